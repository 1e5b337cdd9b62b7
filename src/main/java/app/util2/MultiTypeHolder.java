/*
 * Lets one object serve many unrelated callback and helper roles: an int kind picks the role and
 * two untyped slots, primary and secondary, hold that role's state. Each constructor sets kind and
 * fills the slots, and each method casts the slots to the types its role expects, so calling a
 * method that belongs to another role fails with a ClassCastException or acts on the wrong data.
 * E, P, zzb and toString switch on kind to choose between roles that share a signature. Some roles
 * keep mutable state in the slots across calls, such as a linked map of value lists, a lazily
 * built cache directory, a snapshot map built on first use and a pair of encoding streams.
 */
package app.util2;

import app.download.helpers.z_2;

import android.content.Context;
import android.content.UriPermission;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.a1_2;
import androidx.appcompat.app.y0_2;
import androidx.core.view.d0_2;
import androidx.core.view.f1_2;
import androidx.core.view.i2_2;
import androidx.core.view.z1_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.code.app.downloader.manager.Checks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.cast.internal.zzap;
import com.google.android.gms.cast.internal.zzaq;
import com.google.android.gms.cast.internal.zzat;
import com.google.android.gms.internal.ads.ni_2;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.zzamk;
import com.google.android.gms.internal.ads.zzbir;
import com.google.android.gms.internal.ads.zzbol;
import com.google.android.gms.internal.ads.zzbpf;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.android.gms.internal.ads.zzcan;
import com.google.android.gms.internal.ads.zzcau;
import com.google.android.gms.internal.ads.zzcaw;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzcse;
import com.google.android.gms.internal.ads.zzcsp;
import com.google.android.gms.internal.ads.zzcss;
import com.google.android.gms.internal.ads.zzdts;
import com.google.android.gms.internal.ads.zzduy;
import com.google.android.gms.internal.ads.zzfya;
import com.google.android.gms.internal.ads.zzfzq;
import com.google.android.gms.internal.ads.zzgfv;
import com.google.android.gms.internal.ads.zzgfw;
import com.google.android.gms.internal.ads.zzgmp;
import com.google.android.gms.internal.ads.zzgmq;
import com.google.android.gms.internal.ads.zzgqi;
import com.google.android.gms.internal.ads.zzgrm;
import com.google.android.gms.internal.ads.zzgsc;
import com.google.android.gms.internal.ads.zzgta;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.assetpacks.s0_2;
import com.google.android.play.core.assetpacks.u0_2;
import com.google.android.play.core.assetpacks.v0_2;

import h2.StorageUtils;

import hc.DocumentFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jc.ClipboardUtils;

import o1.o_2;
import o1.y_2;

import r3.i_2;
import r3.q_2;

import ya.Intrinsics;

import z8.f0_2;
import z8.h0_2;

/**
 * Only the interface methods that match an instance's kind are meaningful for it; the others cast
 * the slots to unrelated types.
 */
public final class MultiTypeHolder implements o_2 , d0_2 , i_2 , q_2 , b7.d_2,
        CustomEventNativeListener ,
        zzat , zzamk , MediationAdLoadCallback ,
        zzfya , zzfzq , com.google.android.gms.internal.measurement.e_2 , u0_2
{
    // Selects which role this holder plays and how primary/secondary are used
    public int kind ;
    /**
     * Role-dependent: the list head node for the linked-map role, the reused Rect for kind 3, the
     * ByteArrayOutputStream for kind 20 and the sample converter for kind 13.
     */
    public Object primary ;
    /**
     * Role-dependent: the key-to-node HashMap for the linked-map role, the Base64OutputStream that
     * writes into primary for kind 20, and the scratch buffer that b fills for kind 13.
     */
    public Object secondary ;


    /**
     * Takes secondary before primary, the reverse of the (primary, secondary, kind) constructors
     * below, so swapping calls between them swaps the slots.
     */
    public MultiTypeHolder(int kind, Object secondary, Object primary)
    {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }


    /**
     * Wraps each string in double quotes (34) and swaps selected characters for escape sequences,
     * keeping the raw strings as primary and the encoded list as secondary under kind 4.
     */
    public static MultiTypeHolder ofEscapedStrings(String... jsonStrings) {
        try {
            tj.j_2[] encodedStrings = new tj.j_2[jsonStrings.length];
            tj.g_2 buffer = new tj.g_2();
            for (int i = 0; i < jsonStrings.length; i++) {
                String string = jsonStrings[i];
                // Characters below 128 with a non-null entry in this table get that entry;
                // characters at 128 or above other than 8232 and 8233 stay as they are.
                String[] replacements = j3.b_2.f;
                buffer.V0(34);
                int length = string.length();
                int index = 0;
                // Copies unchanged runs in bulk: for a"b, where the quote has a table entry, j=1
                // copies "a", writes the replacement and sets index to 2, and the tail copy after
                // the loop adds "b".
                for (int j = 0; j < length; j++) {
                    char charAt = string.charAt(j);
                    String replacement;
                    if (charAt < 128) {
                        replacement = replacements[charAt];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (charAt == 8232) {
                        replacement = "\\u2028";
                    } else if (charAt == 8233) {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    if (index < j) {
                        buffer.a1(index, j, string);
                    }
                    buffer.b1(replacement);
                    index = j + 1;
                }
                if (index < length) {
                    buffer.a1(index, length, string);
                }
                buffer.V0(34);
                // readByte is called after both quotes are written and before O turns the buffer
                // into this string's entry.
                buffer.readByte();
                encodedStrings[i] = buffer.O();
            }
            return new MultiTypeHolder(jsonStrings.clone(), nj.j_2.B(encodedStrings), 4);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }


    /**
     * Kind 22 calls zza on secondary and drops the throwable; kind 23 schedules a zzcsp on the
     * zzcan.e executor before passing the throwable on, the same step zzb takes on success; other
     * kinds do nothing.
     */
    @Override
    public void E(Throwable throwable) {
        switch (kind)
        {
            case 22: // zzcau
                ((zzcau) secondary).zza();
                break;
            case 23:
            {
                zzcss zzcssVar = (zzcss) secondary;

                zzcan.e.execute(new zzcsp(zzcssVar));
                ((zzfya) primary).E(throwable);
                break;
            }
        }
    }



    @Override
    public i2_2 P(View view, i2_2 insetsCompat) {
        switch (kind)
        {
            // Dispatches the insets to the pager, then to each child, and narrows each side to the
            // smallest value any child returns, so one child that uses the whole left inset of 24
            // and another that returns 0 give a left of 0.
            case 3: // e2.h_2
                i2_2 applied = f1_2.l(view,insetsCompat);
                if (!applied.a.m()) {
                    // The Rect is allocated once in the constructor and overwritten on every call,
                    // so its values last only until the next dispatch.
                    Rect rect = (Rect) primary;
                    rect.left = applied.b();
                    rect.top = applied.d();
                    rect.right = applied.c();
                    rect.bottom = applied.a();
                    int childCount = ((e2.h_2)secondary).getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        i2_2 childInsets = f1_2.b(((e2.h_2)secondary).getChildAt(i), applied);
                        rect.left = Math.min(childInsets.b(), rect.left);
                        rect.top = Math.min(childInsets.d(), rect.top);
                        rect.right = Math.min(childInsets.c(), rect.right);
                        rect.bottom = Math.min(childInsets.a(), rect.bottom);
                    }
                    e.a_2 builder = new e.a_2(applied);
                    ((z1_2) builder.c).d(e0.c_2.a(rect.left, rect.top, rect.right, rect.bottom));
                    applied = ((z1_2) builder.c).b();
                }
                return applied;

            default:

                y0_2 sheetCallback = (y0_2) primary;
                j1.b_2 initialPadding = (j1.b_2) secondary;

                // Reads inset types 7 and 32 from the incoming insets; only the first drives
                // padding and margins, and the second feeds m alone.
                e0.c_2 insets = insetsCompat.a.f(7);
                e0.c_2 insets2 = insetsCompat.a.f(32);
                ((BottomSheetBehavior<View>)sheetCallback.c).w = insets.b;
                boolean isRtl = Checks.isLayoutRtl(view);
                int paddingBottom = view.getPaddingBottom();
                int paddingLeft = view.getPaddingLeft();
                int paddingRight = view.getPaddingRight();
                if (((BottomSheetBehavior<View>)sheetCallback.c).o) {
                    ((BottomSheetBehavior<View>)sheetCallback.c).v = insetsCompat.a();
                    paddingBottom = ((BottomSheetBehavior<View>)sheetCallback.c).v + initialPadding.d;
                }
                if (((BottomSheetBehavior<View>)sheetCallback.c).p) {
                    // The start-side initial padding goes on the left in LTR and on the right in
                    // RTL: with a=16, c=8 and a left inset of 10, left padding is 26 in LTR and 18
                    // in RTL.
                    paddingLeft = (isRtl ? initialPadding.c : initialPadding.a) + insets.a;
                }
                if (((BottomSheetBehavior<View>)sheetCallback.c).q) {
                    paddingRight = (isRtl ? initialPadding.a : initialPadding.c) + insets.c;
                }
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                boolean changed = false;
                if (((BottomSheetBehavior<View>)sheetCallback.c).s && layoutParams.leftMargin != insets.a) {
                    layoutParams.leftMargin = insets.a;
                    changed = true;
                }
                if (((BottomSheetBehavior<View>)sheetCallback.c).t && layoutParams.rightMargin != insets.c) {
                    layoutParams.rightMargin = insets.c;
                    changed = true;
                }
                if (((BottomSheetBehavior<View>)sheetCallback.c).u && layoutParams.topMargin != insets.b) {
                    layoutParams.topMargin = insets.b;
                    changed = true;
                }
                // setLayoutParams is called only when a margin actually changed, so repeated
                // dispatches with the same insets do not request a new layout.
                if (changed) {
                    view.setLayoutParams(layoutParams);
                }
                view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                if (sheetCallback.b) {
                    ((BottomSheetBehavior<View>)sheetCallback.c).m = insets2.d;
                }
                if (((BottomSheetBehavior<View>)sheetCallback.c).o || sheetCallback.b) {
                    ((BottomSheetBehavior<View>)sheetCallback.c).J();
                }
                // Returns the insets unchanged, so views further down still receive them after
                // this view applies padding and margins.
                return insetsCompat;
        }
    }




    @Override
    public void a(long l) {
        // A null listener is allowed; the call is then dropped.
        zzat listener = (zzat) primary;
        if (listener != null)
        {
            listener.a(l);
        }
    }


    @Override
    public a1_2 b(b7.m_2 input, long timestampSearchBytes) throws IOException {
        long position = input.getPosition();
        int bytesToSearch = (int) Math.min(20000L, input.l() - position);
        ((z8.w_2) secondary).E(bytesToSearch);
        input.r(((z8.w_2) secondary).a, 0, bytesToSearch);
        z8.w_2 buffer = (z8.w_2) secondary;
        int firstScrValuePosition = -1;
        int lastScrValuePosition = -1;
        // -9223372036854775807 marks "no value yet", both for timeUs and for what t0_2.c returns.
        long timeUs = -9223372036854775807L;
        while (true) {
            int i = buffer.c;
            int i2 = buffer.b;
            // c is treated as the limit and b as the read offset; with fewer than 4 bytes left the
            // scan ends with a -2 result at the last converted time, or a1_2.e if no value was
            // found.
            if (i - i2 < 4) {
                if (timeUs != -9223372036854775807L) {
                    return new a1_2(-2, timeUs, position + firstScrValuePosition);
                }
                return a1_2.e;
            } else if (e7.a_2.d(i2, buffer.a) != 442) {
                buffer.I(1);
            } else {
                buffer.I(4);
                long scr = t0_2.c(buffer);
                if (scr != -9223372036854775807L) {
                    long b = ((f0_2) primary).b(scr);
                    // Example with target 500000: a value of 300000 is kept because 400000 is not
                    // above the target, then 450000 stops the scan because 550000 is above it,
                    // returning the current buffer offset.
                    if (b > timestampSearchBytes) {
                        // A first value already past the target returns a -1 result at the window
                        // start; a later one seeks to where the previous value was taken.
                        return timeUs == -9223372036854775807L ? new a1_2(-1, b, position) : a1_2.b(position + lastScrValuePosition);
                    } else if (100000L + b > timestampSearchBytes) {
                        return a1_2.b(position + buffer.b);
                    } else {
                        lastScrValuePosition = buffer.b;
                        timeUs = b;
                    }
                }
                // Skip the rest of the pack header and the packets that follow it
                int packLimit = buffer.c;
                skip:
                {
                    // Fewer than 10 bytes left means the header cannot be complete, so the offset
                    // jumps to the limit and the scan stops on the next check.
                    if (packLimit - buffer.b < 10) {
                        buffer.H(packLimit);
                    } else {
                        buffer.I(9);
                        // The low 3 bits of this byte give how many further bytes to skip.
                        int stuffingLength = buffer.w() & 7;
                        if (buffer.c - buffer.b < stuffingLength) {
                            buffer.H(packLimit);
                        } else {
                            buffer.I(stuffingLength);
                            int i5 = buffer.c;
                            int i6 = buffer.b;
                            if (i5 - i6 >= 4) {
                                // An optional 443 block is skipped by its length; if that length
                                // runs past the limit, the offset jumps to the limit.
                                if (e7.a_2.d(i6, buffer.a) == 443) {
                                    buffer.I(4);
                                    int headerLength = buffer.B();
                                    if (buffer.c - buffer.b < headerLength) {
                                        buffer.H(packLimit);
                                        break skip;
                                    }
                                    buffer.I(headerLength);
                                }
                                while (true) {
                                    int i7 = buffer.c;
                                    int i8 = buffer.b;
                                    if (i7 - i8 < 4) {
                                        break;
                                    }
                                    int d = e7.a_2.d(i8, buffer.a);
                                    // Packets are skipped until the next 442 or 441 value, or a
                                    // four-byte value whose top three bytes are not 0x000001; each
                                    // skip is clamped to the limit.
                                    if (d == 442 || d == 441 || (d >>> 8) != 1) {
                                        break;
                                    }
                                    buffer.I(4);
                                    if (buffer.c - buffer.b < 2) {
                                        buffer.H(packLimit);
                                        break;
                                    }
                                    int packetLength = buffer.B();
                                    buffer.H(Math.min(buffer.c, buffer.b + packetLength));
                                }
                            } else {
                                buffer.H(packLimit);
                            }
                        }
                    }
                }
                // Records where this pack and its packets ended, which becomes the seek point of a
                // -2 result.
                firstScrValuePosition = buffer.b;
            }
        }
    }

    @Override
    public int c(r3.n_2 options) {
        return ((q_2) secondary).c(options);
    }

    @Override
    public void d(int i , long l , zzap zzapVar) {
        ((zzaq) secondary).g = null;
        zzat listener = (zzat) primary;
        if (listener != null)
        {
            listener.d(i,l,zzapVar);
        }
    }



    @Override
    public boolean e(Preference preference) {
        ((PreferenceGroup) primary).B(Integer.MAX_VALUE);
        y_2 adapter = (y_2) secondary;

        Handler handler = adapter.h;
        androidx.activity.f_2 syncRunnable = adapter.i;
        // Removing the runnable before posting leaves at most one pending run, so several calls in
        // a row cause a single refresh.
        handler.removeCallbacks(syncRunnable);
        handler.post(syncRunnable);

        return true;
    }

    @Override
    public void f() {
        z8.w_2 buffer = (z8.w_2) secondary;
        byte[] empty = h0_2.f;
        // getClass throws a NullPointerException here if the buffer is null, before F resets it
        // with the shared h0_2.f array.
        buffer.getClass();
        buffer.F(empty.length, empty);
    }



    public boolean isSetAt(int position)
    {
        z8.h_2 flags = (z8.h_2) primary;
        // Valid for kind 12, where primary holds the flags copied in the constructor.
        return flags.a.get(position);
    }



    /**
     * Despite the name, returns the most recently added value for key and moves key's node next to
     * the head along the c links, so evictOldest reaches it last.
     */
    public Object removeOldest(u3.j_2 key)
    {
        Map map = (Map) secondary;
        u3.e_2 entry = (u3.e_2) map.get(key);
        if (entry == null) {
            entry = new u3.e_2(key);
            map.put(key, entry);
        } else {
            // An existing node already holds an equal key, so a is called on the key just passed
            // in.
            key.a();
        }

        // Unlinks the node from its neighbours, then splices it between the head and the head's
        // old c neighbour.
        u3.e_2 previous = entry.d;
        previous.c = entry.c;
        entry.c.d = previous;

        entry.d = ((u3.e_2) primary);
        entry.c = entry.d.c;
        entry.c.d = entry;
        entry.d.c = entry;

        ArrayList arrayList = entry.b;
        // Pops the last element of the node's list, or returns null when the list is missing or
        // empty; the node stays linked either way.
        return (arrayList != null ? arrayList.size() : 0) > 0 ? entry.b.remove(entry.b.size() - 1) : null;
    }



    /**
     * Kind 9: primary keeps bucket names in first-seen order without duplicates and secondary maps
     * each name to its entry list; synchronized so both stay consistent.
     */
    public final synchronized List getOrCreateBucket(String bucket) {
        if (!((List) primary).contains(bucket)) {
            ((List) primary).add(bucket);
        }
        List list = (List) ((Map) secondary).get(bucket);
        if (list == null) {
            list = new ArrayList<>();
            ((Map) secondary).put(bucket, list);
        }
        return list;
    }



    /**
     * Walks buckets in their stored order and keeps each entry's b when data of dataClass can be
     * given to it and its b is a resourceClass, so results follow bucket order, then registration
     * order, with duplicates dropped.
     */
    public final synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList<>();
        for (String bucket : (List<String>) primary) {
            List entries = (List) ((Map) secondary).get(bucket);
            // A bucket name with no list in the map is skipped.
            if (entries == null) {
                continue;
            }
            for (e4.c_2 entry : (List<e4.c_2>) entries) {
                if (entry.a.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.b) && !result.contains(entry.b)) {
                    result.add(entry.b);
                }
            }
        }
        return result;
    }



    /**
     * Kind 15: the unmodifiable copy is built on the first call while secondary is null and
     * returned as is afterwards, so it shows primary as it was at that first call.
     */
    public final synchronized Map getSnapshot() {
        if ((Map) secondary == null) {
            secondary = Collections.unmodifiableMap(new HashMap<>((Map) primary));
        }
        return (Map) secondary;
    }



    public void put(u3.j_2 key, Object value) {
        // New keys get a node linked on the head's d side, the opposite end from where
        // removeOldest moves nodes; an existing key only gets a on the key passed in.
        u3.e_2 entry = (u3.e_2) ((Map) secondary).get(key);
        if (entry == null) {
            entry = new u3.e_2(key);
            // These unlink steps run on the fresh node before it is spliced in next to the head.
            u3.e_2 previous = entry.d;
            previous.c = entry.c;
            entry.c.d = previous;
            u3.e_2 head = (u3.e_2) primary;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            ((Map) secondary).put(key, entry);
        } else {
            key.a();
        }
        if (entry.b == null) {
            entry.b = new ArrayList<>();
        }
        // Values pile up per key; removeOldest and evictOldest both take from the end of this
        // list.
        entry.b.add(value);
    }



    /**
     * Starts at the head's d neighbour and walks d links, returning the last value of the first
     * node that still has one; each node found empty is unlinked, removed from the map and has a
     * called on its key.
     */
    public Object evictOldest() {
        u3.e_2 entry = ((u3.e_2) primary).d;
        while (true) {
            // Reaching the head again means every node was empty, so null is returned.
            if (entry.equals((u3.e_2) primary)) {
                return null;
            }
            ArrayList arrayList = entry.b;
            Object remove = (arrayList != null ? arrayList.size() : 0) > 0 ? entry.b.remove(entry.b.size() - 1) : null;
            if (remove != null) {
                return remove;
            }
            u3.e_2 previous = entry.d;
            previous.c = entry.c;
            entry.c.d = previous;
            ((Map) secondary).remove(entry.a);
            ((u3.j_2) entry.a).a();
            entry = entry.d;
        }
    }


    @Override
    public zzg p(com.google.android.gms.internal.measurement.zzap zzapVar) {
        // Works on the value returned by a, not on primary directly, sets the entry for secondary
        // to zzapVar and marks it in d with TRUE.
        zzg copy = ((zzg) primary).a();
        String str = (String) secondary;
        copy.e(str , zzapVar);
        copy.d.put(str , Boolean.TRUE);
        return copy;
    }



    @Override
    public void q(AdError adError) {

        int code = adError.a;
        String domain = null;
        try {
            // The class name is joined to the message with no space between them.
            domain = ((zzbpf) secondary).b.getClass().getCanonicalName();
            String message = adError.b;
            String domain2 = adError.c;
            // After logging, b1, T0 and zzg are called on primary in that order; a RemoteException
            // from any of them skips the remaining calls and is only logged.
            zzcaa.b(domain + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain2);
            ((zzbol) primary).b1(adError.b());
            ((zzbol) primary).T0(code, adError.b);
            ((zzbol) primary).zzg(code);

        } catch (RemoteException e) {
            zzcaa.e("", e);
        }
    }

    /**
     * Kind 26: parses format, checks it with d, creates the key with a, then fills a new zzgmq
     * with the manager's type URL, the created value and its material type.
     */
    public zzgmq createKeyProto(zzgqi format)
            throws GeneralSecurityException {
        try {
            zzgfv factory = ((zzgfw) primary).a();
            zzgta parsed = factory.b(format);
            factory.d(parsed);
            zzgta created = factory.a(parsed);
            zzgrm builder = zzgmq.w();
            String typeUrl = ((zzgfw) primary).d();
            // k is called before each static setter on builder.c, once per field.
            builder.k();
            zzgmq.D((zzgmq) builder.c, typeUrl);
            ni_2 value = created.b();
            builder.k();
            zzgmq.E((zzgmq) builder.c, value);
            zzgmp materialType = ((zzgfw) primary).b();
            builder.k();
            zzgmq.F((zzgmq) builder.c, materialType);
            return (zzgmq) builder.h();
        } catch (zzgsc e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }



    @Override
    public Object zza_3() {
        // For each name in secondary, keeps the state with the largest a among all states in
        // packStates.d; names with no state are absent, and states whose name is not listed are
        // ignored.
        v0_2 packStates = (v0_2) primary;
        List list = (List) secondary;
        packStates.getClass();

        HashMap hashMap = new HashMap();
        for (s0_2 state : (Collection<s0_2>) packStates.d.values())
        {
            String str = state.c.a;
            if (list.contains(str)) {
                s0_2 current = (s0_2) hashMap.get(str);
                // A missing entry counts as -1, so states 2 and 5 for one name leave 5, and a
                // first state with a of 0 is kept.
                if ((current == null ? -1 : current.a) < state.a) {
                    hashMap.put(str, state);
                }
            }
        }
        return hashMap;
    }



    @Override
    public String toString() {
        switch (kind)
        {
            // Closing the Base64 stream first writes its pending bytes into primary, so the text
            // read from primary is complete.
            case 20: // HashManager
                try {
                    ((Base64OutputStream) secondary).close();
                } catch (IOException e10) {
                    zzcaa.e("HashManager: Unable to convert to Base64.", e10);
                }
                try {
                    ((ByteArrayOutputStream) primary).close();
                    return ((ByteArrayOutputStream) primary).toString();
                } catch (IOException e11) {
                    zzcaa.e("HashManager: Unable to convert to Base64.", e11);
                    return "";
                } finally {
                    // Both slots are cleared after the first call, so only that call returns the
                    // encoded text.
                    this.primary = null;
                    this.secondary = null;
                }

            // Lists each node from the head along c links as {key:count}, e.g. "GroupedLinkedMap(
            // {k1:2}, {k2:0} )"; the last ", " is removed only when a node was printed.
            case 7: // u3.e_2

                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                u3.e_2 node = ((u3.e_2)primary).c;
                boolean appended = false;
                while (!node.equals(primary)) {
                    sb.append('{');
                    sb.append(node.a);
                    sb.append(':');
                    ArrayList arrayList = node.b;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                    node = node.c;
                    appended = true;
                }
                if (appended) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();

            default:
                return super.toString();
        }
    }

    @Override
    public boolean w(Object obj, File file, r3.n_2 options) {

        t3.f0_2 resource = (t3.f0_2) obj;
        // Wraps the drawable's bitmap with primary in an a4.e_2 so the encoder in secondary can
        // write it to file.
        return ((q_2) secondary).w(
                new a4.e_2(((BitmapDrawable) resource.get()).getBitmap(), (u3.c_2) primary), file, options);

    }

    /**
     * Opens a stream on the file descriptor from primary, wrapped with secondary, and has parser
     * read from it; on success and on any throwable, the stream is closed with c and c is called
     * on primary again.
     */
    @Override
    public int l(r3.f_2 parser) throws IOException {

        z_2 stream = null;
        int result;
        try {
            stream = new z_2(new FileInputStream(((com.bumptech.glide.load.data.m_2) primary).c().getFileDescriptor()), (u3.g_2) secondary);
            result = parser.d(stream, (u3.g_2) secondary);
        } catch (Throwable th) {
            if (stream != null) {
                stream.c();
            }
            ((com.bumptech.glide.load.data.m_2) primary).c();
            throw th;
        }
        stream.c();
        ((com.bumptech.glide.load.data.m_2) primary).c();
        return result;
    }


    @Override
    public File zza() {

        // Kind 19: the File for the cache subdirectory is built on first use and reused; only the
        // path object is created here.
        if ((File) primary == null) {
            primary = new File(((Context) secondary).getCacheDir(), "volley");
        }
        return (File) primary;
    }


    @Override
    public void zzb(Object obj) {

        switch(kind)
        {
            // Kind 22 passes the result to primary; kind 23 first schedules the same zzcsp as E's
            // failure path, then forwards it.
            case 22: // zzcaw.zza()
                ((zzcaw) primary).zza(obj);
                break;

            case 23: // zzcss
                zzcse zzcseVar = (zzcse) obj;
                zzcss zzcssVar = (zzcss) secondary;

                zzcan.e.execute(new zzcsp(zzcssVar));
                ((zzfya) primary).zzb(zzcseVar);
                break;

            case 24: // zzcfi
                ((zzcfi) obj).l0((String) primary, (zzbir) secondary);
                break;

            // Any kind not listed here takes this branch, sets n on the result and passes primary
            // to secondary.e.c.
            default: // zzduy
                zzdts zzdtsVar = (zzdts) obj;
                zzdtsVar.n = true;
                ((zzduy) secondary).e.c((String) primary);
        }
    }





    /**
     * Stores arguments in (primary, secondary, kind) order.
     */
    public MultiTypeHolder(Object st, Object ol , int kind)
    {
        this.kind = kind;
        primary = st;
        secondary = ol;
    }

    /**
     * Same as the three-argument form; the last int is ignored.
     */
    public MultiTypeHolder(Object st, Object ol , int kind, int unused)
    {
        this.kind = kind;
        primary = st;
        secondary = ol;
    }


    public MultiTypeHolder(Context context)
    {
        kind = 19;
        secondary = context;
        primary = null;
    }


    /**
     * Kind 9: bucket list and map; 11: "" and a list; 15: map with secondary filled by
     * getSnapshot; 18: both null; 20: a 4096-byte output with a Base64 stream over it; any other:
     * a head node and key map.
     */
    public MultiTypeHolder(int kind)
    {
        this.kind = kind;
        if (kind != 9) {
            if (kind != 11) {
                if (kind != 15) {
                    if (kind != 18) {
                        if (kind != 20) {
                            primary = new u3.e_2(null);
                            secondary = new HashMap<>();
                            return;
                        }
                        primary = new ByteArrayOutputStream(4096);
                        secondary = new Base64OutputStream((ByteArrayOutputStream) primary, 10);
                        return;
                    }
                    return;
                }
                primary = new HashMap<>();
                return;
            }
            primary = "";
            secondary = new ArrayList<>();
            return;
        }
        primary = new ArrayList<>();
        secondary = new HashMap<>();
    }


    public MultiTypeHolder(androidx.room.z_2 database)
    {
        kind = 0;
        primary = database;
        // The adapter receives this holder and the database, and kind is 0.
        secondary = new InsertionAdapter(this, database, 3);
    }


    /**
     * The kind argument is ignored; the holder always gets kind 13.
     */
    public MultiTypeHolder(f0_2 sampleStream , int kind)
    {
        this(sampleStream);
    }
    public MultiTypeHolder(f0_2 f0Var)
    {
        kind = 13;
        primary = f0Var;
        // The buffer starts empty; b sizes and fills it before each scan.
        secondary = new z8.w_2();
    }



    public MultiTypeHolder(zzgfw zzgfwVar, Class cls) {
        kind = 26;
        // Only classes in the manager's b keys, or Void, are accepted; any other throws
        // IllegalArgumentException.
        if (zzgfwVar.b.keySet().contains(cls) || Void.class.equals(cls)) {
            primary = zzgfwVar;
            secondary = cls;
        } else {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", new Object[]{zzgfwVar.toString(), cls.getName()}));
        }
    }
    public MultiTypeHolder(e2.h_2 pager)
    {
        kind = 3;
        secondary = pager;
        // A single Rect reused by P for every dispatch.
        primary = new Rect();
    }
    public MultiTypeHolder(z8.h_2 flags, SparseArray extractorMap)
    {
        kind = 12;
        primary = flags;
        SparseArray array = new SparseArray<>(flags.b());
        // Each flag key must have a listener in extractorMap: getClass throws a
        // NullPointerException on a missing one.
        for (int i = 0; i < flags.b(); i++) {
            int key = flags.a(i);
            t6.b_2 listener = (t6.b_2) extractorMap.get(key);
            listener.getClass();
            array.append(key, listener);
        }
        secondary = array;
    }
    public MultiTypeHolder(int st_valueSpan, int ol_indexSpan)
    {
        kind = 1;
        // Two colors with stops at 0 and 1.
        primary = new int[]{st_valueSpan, ol_indexSpan};
        secondary = new float[]{0f, 1f};
    }
    public MultiTypeHolder(int startColor, int centerColor, int endColor)
    {
        kind = 1;
        primary = new int[]{startColor, centerColor, endColor};
        // Stops at 0, 0.5 and 1 put the center color exactly halfway.
        secondary = new float[]{0.0f, 0.5f, 1.0f};
    }
    public MultiTypeHolder(ArrayList colorList, ArrayList stopList)
    {
        kind = 1;
        // Colors and stops are paired by index, so stopList must be at least as long as colorList
        // and hold Floats, with Integers in colorList.
        int colorCount = colorList.size();
        primary = new int[colorCount];
        secondary = new float[colorCount];
        for (int i = 0; i < colorCount; i++) {
            ((int[]) primary)[i] = ((Integer) colorList.get(i)).intValue();
            ((float[]) secondary)[i] = ((Float) stopList.get(i)).floatValue();
        }
    }
    /**
     * Kind 10: resolves pathUri to a storage root and relative path, then looks for a persisted
     * permission covering it; if none matches, both slots stay null.
     */
    public MultiTypeHolder(Context context, String pathUri) {
        kind = 10;
        Intrinsics.n(context, "context");
        String searchPath = StorageUtils.q(context, pathUri);
        HashMap map_mountPointToBase_;
        lookup:
        {
            // With no direct root, each mount-map entry builds a candidate root, and the first one
            // that k0 accepts for pathUri is used.
            if (searchPath == null)
            {
                map_mountPointToBase_ = StorageUtils.G(context);
                Iterator iterator = map_mountPointToBase_.entrySet().iterator();
                String storageRoot;
                do {
                    if (!iterator.hasNext()) {
                        break lookup;
                    }
                    Map.Entry m = (Map.Entry) iterator.next();
                    String uuid  = (String) m.getKey();
                    String sdPath  = (String) m.getValue();
                    storageRoot = j0.d_2.b(kotlin.text.q_2.p0(uuid, "/", uuid), "/", sdPath);
                } while (!kotlin.text.q_2.k0(pathUri, storageRoot, false));
                searchPath = storageRoot;
            } else {
                map_mountPointToBase_ = null;
            }
        }


        if(searchPath != null && searchPath.length() != 0) {
            pi.ParsedPair parsed = StorageUtils.J(searchPath, pathUri);
            String targetVolume = (String)parsed.a();
            String targetPath = (String)parsed.b();
            // An empty relative path becomes the separator, so a volume root can match a
            // permission granted on that root.
            if(targetPath.length() == 0){
                targetPath = File.separator;
            }
            Iterator permissions = StorageUtils.H(context).iterator();
            UriPermission uriPermission;
            String permissionVolume;
            String permissionPath;
            do {
                if(!permissions.hasNext()) {
                    return;
                }
                uriPermission = (UriPermission) permissions.next();
                pi.ParsedPair v_p = StorageUtils.I(uriPermission);
                permissionVolume = (String)v_p.a();
                permissionPath = (String)v_p.b();
                // Three tests run per permission in turn: same volume with n accepting the paths,
                // then n on the path resolved from the permission's tree URI, then the loop
                // condition using the volume looked up for searchPath in the mount map.
                if(ya.Intrinsics.d(permissionVolume , targetVolume) && ClipboardUtils.n(targetPath ,  permissionPath))
                {
                    primary = uriPermission;
                    secondary = StorageUtils.V(searchPath + File.separator + permissionPath);
                    return;
                }
                android.net.Uri searchUri = DocumentFile.h(context, uriPermission.getUri()).l();
                String permissionUri = StorageUtils.w(context, searchUri);
                if(permissionUri != null && ClipboardUtils.n(pathUri, permissionUri)) {
                    primary = uriPermission;
                    secondary = StorageUtils.V(permissionUri);
                    return;
                }

                if(map_mountPointToBase_ == null)
                {
                    // The mount map is fetched only once, and only if the first lookup did not
                    // already load it.
                    map_mountPointToBase_ = StorageUtils.G(context);
                }
            } while (!ya.Intrinsics.d(
                    permissionVolume ,
                    (String) map_mountPointToBase_.get(searchPath) ) || !ClipboardUtils.n(targetPath , permissionPath));
            primary = uriPermission;
            secondary = StorageUtils.V(searchPath + File.separator + permissionPath);
        }
    }



    /**
     * Kind 10: takes the first filtered persisted permission whose URI equals uri and keeps it
     * only when both its volume and its resolved path are non-empty.
     */
    public MultiTypeHolder(Context context, Uri uri) {
        kind = 10;
        Iterator<UriPermission> _persisted;
        Intrinsics.n(context, "context");
        List<UriPermission> persisted = context.getContentResolver().getPersistedUriPermissions();
        Iterable<UriPermission> persistedList = persisted;
        _persisted = ((List<UriPermission>) kotlin.collections.n_2.i0(new n4.PredicateAdapter(androidx.datastore.core.v_2.h, 1), persistedList)).iterator();
        while(true) {
            if(!_persisted.hasNext()) {
                break;
            } else {
                UriPermission src = _persisted.next();
                UriPermission uriPermission = src;
                if (!Intrinsics.d(uriPermission.getUri(), uri)) {
                    continue;
                } else {
                    String ps = (String) StorageUtils.I(src).a();
                    android.net.Uri _uri = DocumentFile.h(context, src.getUri()).l();
                    Intrinsics.m(_uri, "getUri(...)");
                    String rp = StorageUtils.w(context, _uri);
                    if (ps.length() > 0 && rp != null && rp.length() > 0) {
                        primary = src;
                        secondary = StorageUtils.V(rp);
                    }
                    // Only the first permission for this uri is considered
                    break;
                }
            }
        }
    }




}
