package com.applovin.exoplayer2.a;

import com.code.app.view.download.DownloadListFragment;

import java.util.List;

import app.media.viewer.MediaItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import uikit.MediaItemOverlayBinding;

/**
 * Page listener of the download list's media viewer (kind 3, the only one built): when a page is
 * shown, the overlay's title becomes that item's title.
 */
public final class v_2 implements Function1<Integer, Unit> {
    public final List<MediaItem> mediaItems;
    public final MediaItemOverlayBinding binding;
    public final DownloadListFragment fragment;
    public final int kind;

    public v_2(List<MediaItem> mediaItems, MediaItemOverlayBinding binding, DownloadListFragment fragment, int kind) {
        this.mediaItems = mediaItems;
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer position) {
        if (position >= 0 && position < mediaItems.size()) {
            binding.titleView.setText(mediaItems.get(position).title);
        }
        return Unit.INSTANCE;
    }
}
