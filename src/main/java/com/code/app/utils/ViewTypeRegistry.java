/*
 * Holds the view factory for each banner type: VIDEO gets a default factory, and IMAGE gets one
 * built with the promotion banner image layout.
 */
package com.code.app.utils;

import bannermodel.BannerType;
import bannerview.BannerViewFactory;

import com.videodownloader.imgurvideodownloader.R;

import java.util.HashMap;

public final class ViewTypeRegistry {
    public final HashMap factories = new HashMap();

    {
            factories.put(BannerType.VIDEO, new BannerViewFactory());

            factories.put(BannerType.IMAGE, new BannerViewFactory(R.layout.list_item_promotion_banner_image, 0));
    }
}
