/*
 * Adapts many unrelated callbacks and helpers through one class: each instance holds an integer
 * type code and a single key object, and the constructor used decides both. Most methods cast key
 * to the class they need, so a method works only on an instance built for that role. The font
 * helpers score candidates by weight and italic, then load a Typeface through a temporary file.
 * The media helpers collect track groups once every wrapper has prepared, and read ID3 headers.
 * Other methods pass menu, drawer, billing, loader and receiver events to the object held in key.
 */
package app.compat;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.session.d0_2;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.l0_2;
import androidx.appcompat.app.m0_2;
import androidx.appcompat.view.menu.c0_2;
import androidx.appcompat.view.menu.h_2;
import androidx.appcompat.view.menu.i_2;
import androidx.appcompat.view.menu.j_2;
import androidx.appcompat.view.menu.p_2;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.view.i2_2;
import androidx.core.view.n_2;
import androidx.core.view.w1_2;
import androidx.core.view.x1_2;
import androidx.core.view.y1_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import billing.Product;

import callbacks.ValueCallback;

import com.android.billingclient.api.ProxyBillingActivity;
import com.bumptech.glide.d_2;
import com.google.android.exoplayer2.source.hls.m_2;
import com.google.android.exoplayer2.source.hls.s;
import com.google.android.exoplayer2.u_2;
import com.google.android.gms.internal.play_billing.k_2;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzb;

import dispatch.Dispatcher;

import events.Subscriber;

import extractor.ExtractorInput;

import fonts.FontFamilyEntry;
import fonts.FontFileEntry;
import fonts.FontRequestEntry;
import fonts.ProviderHolder;

import fragments.FragmentHost;

import host.ActionBarHost;

import id3.Id3Decoder;

import inputcontent.PlatformContentInfo;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import loader.AssetFetcher;
import loader.CacheStrategy;
import loader.FetcherFactory;
import loader.FetcherSource;
import loader.LoaderRegistry;
import loader.ModelLoader;
import loader.ResourceLoader;
import loader.UriLoader;

import media.ClockSync;
import media.ParsableByteArray;
import media.Sink;

import metadata.Metadata;

import playback.PlaybackController;

import player.PlayerListener;

import pool.PoolItem;

import provider.FontDescriptor;

import records.ContentInfoRecord;

import refs.BackReference;

import results.ResultListener;

import source.Source;
import source.SourceWrapper;

import tracks.MetadataOutput;
import tracks.Timeline;
import tracks.TrackGroup;
import tracks.TrackGroupArray;

import typeface.FontMatcher;
import typeface.TypefaceCompat;

import utils.ObjectUtils;

import app.util.TypedWrapper;

public class CompatHelper implements c0_2, MenuItemHoverListener, n_2, ActionBarHost, ValueCallback,
        androidx.activity.result.b_2, ResultListener, CacheStrategy, FetcherSource, UriLoader,
        com.bumptech.glide.manager.n_2, Sink, MetadataOutput {
    /**
     * Role code; the int constructor, createLoader and toString switch on it.
     */
    public int type;
    /**
     * Role-specific state; a method that casts it to a class other than the one its constructor
     * stored fails with ClassCastException.
     */
    public Object key;
    public CompatHelper(Object obj, int i) { this.type = i; this.key = obj; }
    public CompatHelper(Object obj) { this.type = 13; }
    /**
     * Role 11 keeps the group's overlay, not the group itself.
     */
    public CompatHelper(ViewGroup viewGroup) { this.type = 11; this.key = viewGroup.getOverlay(); }
    public CompatHelper(m_2 period) { this(period, 28); }
    /**
     * Builds a fresh key for the given role; any code not listed below gets an empty
     * ConcurrentHashMap, the shape createTypeface writes into.
     */
    public CompatHelper(int type) {
        this.type = type;
        switch (type) {
            case 7:
                // Picks the newest of three implementations the running SDK allows: 30 and up,
                // then 29, then older.
                if (Build.VERSION.SDK_INT >= 30) {
                    this.key = new y1_2();
                } else if (Build.VERSION.SDK_INT >= 29) {
                    this.key = new x1_2();
                } else {
                    this.key = new w1_2();
                }
                return;
            case 22:
                // read only so that ObjectUtils is initialised first
                char[] chars = ObjectUtils.CHARS;
                // Role 22: an empty deque, matching the Queue that recycle offers into.
                this.key = new ArrayDeque(0);
                return;
            case 24:
                this.key = null;
                return;
            case 26:
                // Role 26: a 10-byte scratch buffer, exactly one ID3 header for readId3Metadata.
                this.key = new ParsableByteArray(10);
                return;
            case 29:
                // Role 29: a copy-on-write list, so removeObserver can remove entries while
                // iterating.
                this.key = new CopyOnWriteArrayList();
                return;
            default:
                this.key = new ConcurrentHashMap<>();
                return;
        }
    }
    public CompatHelper(Context context, GestureDetector.SimpleOnGestureListener simpleOnGestureListener) { this.type = 6; this.key = new GestureDetector(context, simpleOnGestureListener, null); }
    /**
     * Same SDK-based choice as role 7 in the int constructor, but seeded from the given insets.
     */
    public CompatHelper(i2_2 insets) {
        this.type = 7;
        if (Build.VERSION.SDK_INT >= 30) {
                this.key = new y1_2(insets);
            } else if (Build.VERSION.SDK_INT >= 29) {
                this.key = new x1_2(insets);
            } else {
                this.key = new w1_2(insets);
            }
    }
    public CompatHelper(FragmentHost fragmentHost) { this(fragmentHost, 25); }
    public CompatHelper() { this.type = 19; this.key = new BackReference(this); }
    public CompatHelper(Uri uri, ClipDescription description, Uri linkUri) {
        this.type = 8;
        // SDK 25 and up wraps the values in PlatformContentInfo; older versions use
        // ContentInfoRecord with the fixed extra arguments 6 and 0.
        if (Build.VERSION.SDK_INT >= 25) {
            this.key = new PlatformContentInfo(uri, description, linkUri);
        } else {
            this.key = new ContentInfoRecord(uri, description, linkUri, 6, 0);
        }
    }

    public CompatHelper(ProviderHolder key) { this.type = 4; this.key = key; }

    /**
     * Returns the candidate with the lowest distance; an empty array gives null. Bit 0 of style
     * targets weight 700 instead of 400, and bit 1 asks for italic. Distance is twice the weight
     * gap plus 1 for an italic mismatch. Example: style 3 targets 700 italic; a 600 italic font
     * scores 200, while a 700 upright font scores 1 and wins.
     */
    public static Object selectBestMatch(Object[] candidates, int style, FontMatcher matcher) {
        int targetWeight = 400;
        if ((style & 1) != 0) {
            targetWeight = 700;
        }
        boolean wantItalic = (style & 2) != 0;
        Object best = null;
        int bestMetric = Integer.MAX_VALUE;
        for (Object candidate : candidates) {
            // A one-unit weight gap already costs 2, so any weight difference outweighs an italic
            // mismatch.
            int metric = (Math.abs(matcher.getWeight(candidate) - targetWeight) * 2)
                    + (matcher.isItalic(candidate) == wantItalic ? 0 : 1);
            // Only a strictly smaller metric replaces best, so ties keep the earlier candidate.
            if (best == null || bestMetric > metric) {
                best = candidate;
                bestMetric = metric;
            }
        }
        return best;
    }

    /**
     * Accepts only case-sensitive "data:image" URLs whose part before the first comma ends in
     * ";base64". Everything after that comma is decoded with default Base64 flags. Other data URLs
     * throw IllegalArgumentException.
     */
    public static ByteArrayInputStream dataUrlToStream(String url) {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaPos = url.indexOf(',');
        if (commaPos == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (url.substring(0, commaPos).endsWith(";base64")) {
            String actualUrl = url.substring(commaPos + 1);
            byte[] decoded = Base64.decode(actualUrl, 0);
            return new ByteArrayInputStream(decoded);
        } else {
            // unsupported
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
    }

    /**
     * Returns false and leaves the drawer alone when DrawerLayout.m rejects the view or h(view)
     * reports 2; otherwise calls b(view) and reports the event handled. The getClass call only
     * throws NullPointerException if key is null.
     */
    @Override
    public final boolean closeDrawer(View view) {
        ((DrawerLayout) key).getClass();
        if (!DrawerLayout.m(view) || ((DrawerLayout) key).h(view) == 2) {
            return false;
        }
        ((DrawerLayout) key).b(view);
        return true;
    }

    /**
     * Handles the result for the ProxyBillingActivity in key. zzb.b reads the response code from
     * the intent, and that code goes to the activity's receiver when one is set, with the extras,
     * or null if there is no intent. The outcome is logged unless the result code is -1 and the
     * response code is 0.
     */
    @Override
    public final void b(Object activityResult) {
        ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) key;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) activityResult;
        int resultCode = result.b;
        Intent intent = result.c;

        proxyBillingActivity.getClass();
        int responseCode = zzb.b(intent, "ProxyBillingActivity").b;
        ResultReceiver resultReceiver = proxyBillingActivity.e;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        if (resultCode != -1 || responseCode != 0) {
            zzb.e("ProxyBillingActivity", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        // Reached on every path, including the logged one.
        proxyBillingActivity.finish();
    }

    /**
     * Picks the family entry closest to style and builds it from its resource, caching it under
     * its resource UID. It then reads the private native_instance handle by reflection and records
     * the family in the key map under that handle. Returns null when the family has no entries or
     * creation fails. Reflection errors are only logged, and a zero handle is never stored.
     */
    public Typeface createTypeface(Context context, FontFamilyEntry family, Resources resources, int style) {
        d0_2 matcher = new d0_2(this, 4);
        FontFileEntry bestFont = (FontFileEntry) selectBestMatch(family.entries, style, matcher);
        if (bestFont == null) {
            return null;
        }
        int resourceId = bestFont.resourceId;
        String fileName = bestFont.fileName;
        Typeface typeface = TypefaceCompat.impl.createTypefaceFromResource(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String uid = TypefaceCompat.createResourceUid(resources, resourceId, fileName, 0, style);
            TypefaceCompat.typefaceCache.put(uid, typeface);
        }
        long ni = 0;
        if (typeface != null) {
            // read the typeface's native_instance handle
            try {
                Field nativeInstance = Typeface.class.getDeclaredField("native_instance");
                nativeInstance.setAccessible(true);
                long nativeInt = ((Number) nativeInstance.get(typeface)).longValue();
                ni = nativeInt;
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // The handle is boxed as a Long, so lookups in this map must use Long keys.
        if (ni != 0L) {
            ((ConcurrentHashMap) key).put(ni, family);
        }
        return typeface;
    }

    /**
     * Returns null for an empty array or on IOException; otherwise opens the best font's URI and
     * delegates to createTypefaceFromStream.
     */
    public Typeface createTypefaceFromFonts(Context context, FontDescriptor[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        InputStream is = null;
        FontDescriptor font = selectBestFont(style, fonts);
        try {
            is = context.getContentResolver().openInputStream(font.uri);
            return createTypefaceFromStream(context, is);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs even when opening failed, so k_2.e may receive null.
            k_2.e(is);
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline) {
        s wrapper = (s) timeline;
        m_2 period = (m_2) key;
        period.t.onTimelineChanged(period);
    }

    @Override
    public final Object createState() {
        return new SourceWrapper((Source) ((FontRequestEntry) key).source, (Dispatcher) ((FontRequestEntry) key).dispatcher);
    }

    /**
     * Copies the stream into a temporary file from k_2.m and loads the Typeface from its path.
     * Returns null if no file is available, if k_2.g reports false, or if creation throws a
     * RuntimeException. The caller keeps ownership of the stream.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream is) {
        File tempFile = k_2.m(context);
        if (tempFile == null) {
            return null;
        }

        try {
            if (k_2.g(is, tempFile)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temporary file is removed on every path once obtained, after createFromFile has
            // returned.
            tempFile.delete();
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) key, uri, 1);
    }

    /**
     * Role 17 builds an AssetFetcher over the AssetManager in key, with this instance as its
     * fetcher source. Role 20 pairs the Resources in key with the registry's Uri-to-InputStream
     * loader. Any other role returns a FetcherFactory around this instance.
     */
    @Override
    public final ModelLoader createLoader(LoaderRegistry loaderRegistry) {
        switch (type) {
            case 17: // AssetFetcher
                return new AssetFetcher((AssetManager) CompatHelper.this.key, CompatHelper.this);
            case 20: // ResourceLoader
                return new ResourceLoader((Resources) CompatHelper.this.key, loaderRegistry.build(Uri.class, InputStream.class));
            default: // FetcherFactory
                return new FetcherFactory(CompatHelper.this);
        }
    }

    @Override
    public final void release() {
        d_2.k.release();
    }

    /**
     * Same temporary-file flow as createTypefaceFromStream, except that k_2.f fills the file from
     * the resource id.
     */
    public Typeface createTypefaceFromResource(Context context, Resources resources, int id, String path, int style) {
        File tempFile = k_2.m(context);
        if (tempFile == null) {
            return null;
        }

        try {
            if (k_2.f(tempFile, resources, id)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Forwards to d_2.k first, then sets the receiver's broadcast result code.
     */
    @Override
    public final void setResult(int resultCode, Object data) {
        d_2.k.setResult(resultCode, data);
        ((ProfileInstallReceiver) key).setResultCode(resultCode);
    }

    /**
     * Closing a submenu is handled by its root menu's panel. For a submenu that panel is first
     * passed to r, then closed with true; a top-level menu closes with allMenusAreClosing. Only
     * the first matching panel is handled, and a null panel array does nothing.
     */
    @Override
    public final void onCloseMenu(p_2 menu, boolean allMenusAreClosing) {
        p_2 rootMenu = menu.k();
        boolean isSubMenu = rootMenu != menu;
        p_2 closedMenu = isSubMenu ? rootMenu : menu;
        l0_2[] panels = ((m0_2) key).M;
        int length = panels != null ? panels.length : 0;
        for (int i = 0; i < length; i++) {
            l0_2 panel = panels[i];
            if (panel != null && panel.h == closedMenu) {
                if (isSubMenu) {
                    ((m0_2) key).r(panel.a, panel, closedMenu);
                    ((m0_2) key).t(panel, true);
                } else {
                    ((m0_2) key).t(panel, allMenusAreClosing);
                }
                return;
            }
        }
    }

    /**
     * Cancels all pending hover actions, then finds the hovered menu's entry in j. An h_2 action
     * carrying the next entry, or null for the last one, is posted 200 ms ahead with the menu as
     * its token, so onItemHoverExit can cancel just that action. A menu missing from j posts
     * nothing.
     */
    @Override
    public final void onItemHoverEnter(p_2 menu, final MenuItem menuItem) {
        ((j_2) key).h.removeCallbacksAndMessages(null);
        int size = ((j_2) key).j.size();
        int index = -1;
        int i = 0;
        while (true) {
            if (i < size) {
                if (menu == ((i_2) ((j_2) key).j.get(i)).b) {
                    index = i;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (index == -1) {
            return;
        }
        i_2 nextItem = null;
        int nextIndex = index + 1;
        if (nextIndex < ((j_2) key).j.size()) {
            nextItem = (i_2) ((j_2) key).j.get(nextIndex);
        }
        ((j_2) key).h.postAtTime(new h_2(this, nextItem, menuItem, menu, 0), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public final void onItemHoverExit(p_2 menu, MenuItem menuItem) {
        ((j_2) key).h.removeCallbacksAndMessages(menu);
    }



    /**
     * Always returns true. Only a root menu, with G set, R clear and a window callback present, is
     * reported through onMenuOpened.
     */
    @Override
    public final boolean onOpenSubMenu(p_2 menu) {
        if (menu != menu.k()) {
            return true;
        }
        if (((m0_2) key).G) {
            Window.Callback callback = ((m0_2) key).C();
            if (callback != null && !((m0_2) key).R) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    /**
     * Scores the fonts as selectBestMatch does, with a role-6 TypedWrapper supplying weight and
     * italic.
     */
    public FontDescriptor selectBestFont(int style, FontDescriptor[] fonts) {
        return (FontDescriptor) selectBestMatch(fonts, style, new TypedWrapper(this, 6));
    }

    @Override
    public final com.bumptech.glide.load.data.j_2 createAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.j_2(assetManager, str, 1);
    }

    /**
     * Reads the ClockSync flag and offset together under its lock. If ClockSync is not
     * initialized, the controller gets the initial constant instead. The value is stored before
     * refresh(true), so the refresh sees it.
     */
    public final void updatePosition() {
        long offset = -9223372036854775807L;
        PlaybackController playbackController = (PlaybackController) key;
        synchronized (ClockSync.lock) {
            if (ClockSync.initialized) {
                offset = ClockSync.offset;
            }
        }
        int mode = PlaybackController.MODE;
        playbackController.clockOffset = offset;
        ((PlaybackController) key).refresh(true);
    }

    /**
     * Counts u down and returns until it reaches zero, so only the last call builds the result.
     * That call concatenates every wrapper's J groups in wrapper order into one TrackGroupArray,
     * stores it in v and notifies t. Example: wrappers holding 2 and 3 groups give 5 slots, and
     * the second fills slots 2 to 4.
     */
    public final void finishPreparing() {
        int remaining = ((m_2) key).u - 1;
        ((m_2) key).u = remaining;
        if (remaining > 0) {
            return;
        }
        int total = 0;
        for (s wrapper : ((m_2) key).w) {
            wrapper.i();
            total += wrapper.J.length;
        }
        TrackGroup[] groups = new TrackGroup[total];
        s[] wrappers = ((m_2) key).w;
        int wrapperIndex = 0;
        int next = 0;
        while (wrapperIndex < wrappers.length) {
            s wrapper = wrappers[wrapperIndex];
            wrapper.i();
            int groupCount = wrapper.J.length;
            int slot = next;
            for (int g = 0; g < groupCount; g++) {
                wrapper.i();
                groups[slot] = wrapper.J.get(g);
                slot++;
            }
            wrapperIndex++;
            next = slot;
        }
        ((m_2) key).v = new TrackGroupArray(groups);
        ((m_2) key).t.onPrepared((m_2) key);
    }


    /**
     * Peeks consecutive ID3 tags, each a 10-byte header plus the body size from readSize. Only the
     * first tag is peeked in full and decoded; later tags are passed over with advancePeek.
     * Reading stops at end of input or at the first non-ID3 header. Example: bodies of 100 and 50
     * give length 170. Returns null when no tag is found.
     */
    public final Metadata readId3Metadata(ExtractorInput extractorInput, u_2 options) throws IOException {
        Metadata metadata = null;
        int length = 0;
        while (true) {
            try {
                extractorInput.peek(((ParsableByteArray) key).data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            ((ParsableByteArray) key).setPosition(0);
            // 0x494433 is the "ID3" tag header
            if (((ParsableByteArray) key).readInt24() != 4801587) {
                break;
            }
            ((ParsableByteArray) key).skip(3);
            // skip(3) stepped over the two version bytes and the flags byte, so the size field
            // comes next.
            int tagSize = ((ParsableByteArray) key).readSize();
            int totalSize = tagSize + 10;
            if (metadata == null) {
                byte[] tagBytes = new byte[totalSize];
                System.arraycopy(((ParsableByteArray) key).data, 0, tagBytes, 0, 10);
                extractorInput.peek(tagBytes, 10, tagSize);
                metadata = new Id3Decoder(options).decode(totalSize, tagBytes);
            } else {
                extractorInput.advancePeek(tagSize);
            }
            length += totalSize;
        }
        extractorInput.resetPeek();
        // Leaves the peek position just past all tags without moving the read position, so the
        // caller can skip them.
        extractorInput.advancePeek(length);
        return metadata;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 23: return super.toString() + "{fragment=" + (com.bumptech.glide.manager.l_2) key + "}";
        }
        return super.toString();
    }

    /**
     * Both references are cleared before queueing, so pooled items don't keep their last contents
     * reachable. Synchronization on this instance serializes access to the queue.
     */
    public final synchronized void recycle(PoolItem poolItem) {
        poolItem.first = null;
        poolItem.second = null;
        ((Queue) key).offer(poolItem);
    }

    /**
     * Every subscriber holding this listener is flagged released and removed. Iteration runs over
     * a snapshot, so duplicates are all removed and the loop never fails mid-way.
     */
    public final void removeObserver(PlayerListener playerListener) {
        Iterator<Subscriber> it = ((CopyOnWriteArrayList<Subscriber>) key).iterator();
        while (it.hasNext()) {
            Subscriber subscriber = it.next();

            if (subscriber.listener == playerListener) {
                subscriber.released = true;
                ((CopyOnWriteArrayList) key).remove(subscriber);
            }
        }
    }

    public final void disableLongPress() {
        ((GestureDetector) key).setIsLongpressEnabled(false);
    }

    /**
     * Requires a non-empty list whose products share one productType, with play_pass_subs left out
     * of the count. Example: types A, A and play_pass_subs pass; A and B throw. On success key is
     * replaced with zzaf.o of the list.
     */
    public final void setProducts(ArrayList productArrayList) {
        if (productArrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        Iterator it = productArrayList.iterator();
        while (it.hasNext()) {
            Product product = (Product) it.next();
            if (!"play_pass_subs".equals(product.productType)) {
                hashSet.add(product.productType);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        key = zzaf.o(productArrayList);
    }
}
