package com.code.app.mediaplayer;

import android.content.Context;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import app.download.helpers.ReportFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Builds per-item lookups for the media of the controller's playlist.
 */
public final class PlaylistMediaLoader implements PlayerNotificationManager.CustomActionReceiver {

    public final PlayerImpl source;
    public final MediaSessionCompat session;
    /**
     * Holds the index from the latest buildMediaMap call; it is -1 until the first call.
     */
    public int index;

    public PlaylistMediaLoader(PlayerImpl source, MediaSessionCompat session) {
        this.source = source;
        this.session = session;
        this.index = -1;
    }

    public final HashMap buildMediaMap(Context context, int index) {
        ya.d_2.n(context, "context");
        this.index = index;
        HashMap map = new HashMap();
        this.source.getClass();
        // The source provides no entries, so the map is returned empty.
        Iterator iterator = new ArrayList().iterator();
        if (iterator.hasNext()) {
            ReportFormatter.requireElement(iterator.next());
            throw null;
        }
        return map;
    }

    /**
     * The returned queue never depends on the player or on the controller.
     */
    public final ArrayList buildMediaQueue(Player player) {
        ya.d_2.n(player, "player");
        this.source.getClass();
        ArrayList arrayList = new ArrayList();
        ArrayList list = new ArrayList(kotlin.collections.k_2.Q(arrayList));
        Iterator iter = arrayList.iterator();
        if (iter.hasNext()) {
            ReportFormatter.requireElement(iter.next());
            throw null;
        }
        return kotlin.collections.n_2.n0(list);
    }

    @Override
    public java.util.Map createCustomActions(Context context, int instanceId) {
        return buildMediaMap(context, instanceId);
    }

    @Override
    public java.util.List getCustomActions(Player player) {
        return buildMediaQueue(player);
    }

    /** The loader defines no custom actions, so none is handled. */
    @Override
    public void onCustomAction(Player player, String action, Intent intent) {
    }
}
