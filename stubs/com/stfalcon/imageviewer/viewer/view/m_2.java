// Stand-in for the image viewer library's viewer view (com.stfalcon.imageviewer, which no registry here serves).
package com.stfalcon.imageviewer.viewer.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.code.app.view.download.DownloadListCallbacks;

import java.util.ArrayList;
import java.util.List;

import adapter.ViewHolder;
import galleryconfig.GalleryConfig;
import photoview.PhotoView;
import viewer.ViewHolderFactory;

/**
 * The media viewer's content: a pager of pages, one per item, with the overlay view on top. The
 * page shown is the active one; d() closes the viewer, e() tells whether the page shown is zoomed.
 */
public final class m_2 extends FrameLayout {
    /**
     * The pages sit in a ViewPager2, whereas the library's viewer pages with its own
     * MultiTouchViewPager; this view also has no swipe-to-dismiss gesture and no open or close
     * transition, both of which the library's viewer has.
     */
    public final ViewPager2 pager;
    private final List<?> items;
    private final DownloadListCallbacks imageLoader;
    private final ViewHolderFactory viewHolderFactory;
    private final GalleryConfig config;
    private final ArrayList<Page> pages = new ArrayList<>();

    /** Run by d(); the dialog sets it to close itself. */
    public Runnable onClose;

    public m_2(Context context, List<?> items, DownloadListCallbacks imageLoader, ViewHolderFactory viewHolderFactory, GalleryConfig config) {
        super(context);
        this.items = items;
        this.imageLoader = imageLoader;
        this.viewHolderFactory = viewHolderFactory;
        this.config = config;
        // The background is always black here, while the library's viewer takes its background
        // colour from its builder, with black only as the default.
        setBackgroundColor(Color.BLACK);

        pager = new ViewPager2(context);
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new PageAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        final View overlay = config.overlayView;
        if (overlay != null) {
            if (overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                activate(position);
                if (m_2.this.config.imageChangeListener != null) {
                    m_2.this.config.imageChangeListener.invoke(position);
                }
            }
        });
        final int last = items.size() - 1;
        pager.setCurrentItem(Math.max(0, Math.min(config.startPosition, last)), false);
    }

    public int getCurrentPosition$mediaviewer_release() {
        return pager.getCurrentItem();
    }

    /** Whether the picture of the page shown is zoomed in. */
    public boolean e() {
        final Page page = currentPage();
        return page != null && page.photoView.isZoomed();
    }

    /** Zooms the picture of the page shown back to fit. */
    public void resetScale() {
        final Page page = currentPage();
        if (page != null) {
            final PhotoView photo = page.photoView;
            photo.setScale(photo.getMinimumScale(), photo.getRight() / 2f, photo.getBottom() / 2f, true);
        }
    }

    /** Closes the viewer: every page stops, then onClose runs. */
    public void d() {
        // The viewer closes at once, with no animation, whereas the library's viewer animates its
        // close.
        release();
        if (onClose != null) {
            onClose.run();
        }
    }

    /** Stops every page (a playing video pauses). */
    public void release() {
        for (Page page : pages) {
            page.holder.setActive(false);
        }
    }

    private Page currentPage() {
        final int position = pager.getCurrentItem();
        for (Page page : pages) {
            if (page.holder.position == position) {
                return page;
            }
        }
        return null;
    }

    private void activate(int position) {
        for (Page page : pages) {
            page.holder.setActive(page.holder.position == position);
        }
    }

    /** A page without a factory: just the zoomable picture. */
    private static final class ImagePage extends ViewHolder {
        ImagePage(PhotoView photoView) {
            super(photoView);
        }
    }

    private static final class Page extends RecyclerView.ViewHolder {
        final ViewHolder holder;
        final PhotoView photoView;

        Page(ViewHolder holder, PhotoView photoView) {
            super(holder.itemView);
            this.holder = holder;
            this.photoView = photoView;
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<Page> {
        @NonNull
        @Override
        public Page onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final PhotoView photoView = new PhotoView(parent.getContext());
            final ViewHolder holder = viewHolderFactory != null
                    ? viewHolderFactory.createViewHolder(photoView)
                    : new ImagePage(photoView);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            final Page page = new Page(holder, photoView);
            pages.add(page);
            return page;
        }

        @Override
        public void onBindViewHolder(@NonNull Page page, int position) {
            final Object item = items.get(position);
            page.holder.position = position;
            page.holder.bind(position, item);
            if (viewHolderFactory == null && imageLoader != null) {
                imageLoader.loadImage(page.photoView, item);
            }
            page.holder.setActive(position == pager.getCurrentItem());
        }

        @Override
        public void onViewRecycled(@NonNull Page page) {
            page.holder.setActive(false);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
