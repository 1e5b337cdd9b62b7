package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.code.app.easybanner.view.BannerViewPager;
import com.videodownloader.imgurvideodownloader.R;

/**
 * View binding of the promotion dialog's banner carousel (layout_promotion_banner), under the
 * short name the app calls it by: c is the root frame, d the banner pager.
 */
public final class e0_2 {
    public final FrameLayout c;
    public final BannerViewPager d;

    private e0_2(FrameLayout root, BannerViewPager pager) {
        this.c = root;
        this.d = pager;
    }

    /** Inflates the layout without a parent. */
    public static e0_2 r(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.layout_promotion_banner, null, false);
        return new e0_2(root, root.findViewById(R.id.bannerViewPager));
    }
}
