/*
 * Acts as a view attach-state listener whose behaviour is chosen by type. Type 0 ties a native
 * ad's lifetime to its view. On detach it destroys the MaxAd held in payload through the
 * NativeAdProvider's loader, unregisters itself and empties the view's parent. Any other type acts
 * only on attach, passing the view and payload to target.
 */
package ads.rewarded;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.internal.ads.zzbxb;
import com.google.android.gms.internal.ads.zzcfp;
import ya.d_2;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int type;
    public final Object target;
    /**
     * This field is not final so type 0 can clear it after destroying the ad, which stops a second
     * detach from destroying it again.
     */
    public Object payload;

    public ViewAttachListener(int i, Object target, Object payload) {
        this.type = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.type) {
            case 0:
                d_2.n(view, "v");
                break;

            default:
                zzcfp webView = (zzcfp)this.target;
                zzbxb listener = (zzbxb)this.payload;
                int i = zzcfp.G;
                webView.P(view, listener, 10);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewParent parent;
        switch (this.type) {
            case 0:
                d_2.n(view, "adView");
                // Releases the native ad and clears the container once the ad view is detached
                MaxAd maxAd = (MaxAd)this.payload;
                if (maxAd != null) {
                    MaxNativeAdLoader maxNativeAdLoader = ((NativeAdProvider)this.target).loader;
                    if (maxNativeAdLoader != null) {
                        maxNativeAdLoader.destroy(maxAd);
                    }
                    this.payload = null;
                }
                // After this, re-attaching or detaching the same view no longer reaches this
                // listener.
                view.removeOnAttachStateChangeListener(this);
                parent = view.getParent();
                // removeAllViews clears every child of the parent, not only this ad view.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup)parent).removeAllViews();
                }
                break;
            default:
                break;
        }
    }
}
