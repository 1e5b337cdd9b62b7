package bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bannermodel.BannerItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.code.app.easybanner.view.BannerPlayerView;

/**
 * Makes the view of one banner page. Made with no layout, it makes a video player page; made with
 * a layout (an ImageView), it inflates that layout and loads the picture into it.
 */
public class BannerViewFactory {
    public final int layoutRes;
    public final int kind;

    /** The video page factory. */
    public BannerViewFactory() {
        this(0, 1);
    }

    public BannerViewFactory(int layoutRes, int kind) {
        this.layoutRes = layoutRes;
        this.kind = kind;
    }

    public View createView(ViewGroup parent, BannerItem item) {
        if (layoutRes == 0) {
            BannerPlayerView player = new BannerPlayerView(parent.getContext(), null);
            player.setScaleType(item.scaleType);
            player.setVideo(item.url);
            return player;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(item.scaleType == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(imageView).load(item.url);
            if (item.cornerRadius > 0) {
                request = request.transform(new RoundedCorners(item.cornerRadius));
            }
            request.into(imageView);
        }
        return view;
    }
}
