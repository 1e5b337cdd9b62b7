/*
 * Pager adapter over a supplied list that tracks the primary page. It marks each tracked PageView
 * as selected or not. setPrimaryItem walks pageViews only when the position changes, so repeated
 * calls for the same page do no work.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.code.app.view.download.DownloadListCallbacks;

import java.util.ArrayList;
import java.util.List;

import pager.DownloadItem;
import pager.PageView;

import runtime.Intrinsics;

import viewer.BasePagerAdapter;

public final class ImagePagerAdapter extends BasePagerAdapter {

    /**
     * Generated once at class load, so every adapter instance shares this view id.
     */
    public static final int pagerId = View.generateViewId();

    public final Context context;
    public final List images;
    public final DownloadListCallbacks imageLoader;
    public final boolean wrapAround;
    public final DownloadItem listener;

    public final ArrayList<PageView> pageViews;
    /**
     * Starts at -1, so the first setPrimaryItem call always updates every page view.
     */
    public int selectedIndex;

    public ImagePagerAdapter(
            Context context,
            List _images,
            DownloadListCallbacks imageLoader,
            boolean wrapAround,
            DownloadItem listener) {
        super();
        this.context = context; this.imageLoader = imageLoader; this.wrapAround = wrapAround; this.listener = listener;
        this.images = _images;
        pageViews = new ArrayList<PageView>();
        selectedIndex = -1;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        super.setPrimaryItem(container, position, object);

        if (position != selectedIndex) {
            selectedIndex = position;
            for (PageView view : pageViews) {
                // A view is primary only if its position matches; all others are cleared.
                view.setPrimary(view.position == selectedIndex);
            }
        }
    }

}
