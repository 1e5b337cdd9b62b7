/*
 * Static helpers for the app: matching URLs to platforms, reading and writing little-endian and
 * zlib-compressed bytes, building dialogs and view helpers, finding parent activities, bridging
 * coroutines to database work, and turning constraint chains into equations. Every platform check
 * reads the shared AppNameLoader.appConfig together with a services string. findInteractor and
 * findSelectorForUrl load that string from the include_services resource and try the checks in a
 * fixed order, so the first check that returns true decides the result. readLittleEndianLong and
 * readLittleEndianShort build on readFully, and the write helpers mirror them. Several static
 * fields hold reflection results and shared objects, so every caller in the process sees the same
 * state.
 */
package app.util2;

import app.download.helpers.ReportFormatter;

import interactor.Interactor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.annotation.Nullable;
import androidx.appcompat.app.v0_2;
import androidx.lifecycle.ViewModel;
import com.code.app.downloader.hls.db.RoomDatabase;
import androidx.room.i0_2;

import com.applovin.exoplayer2.e.c0_2;
import com.code.app.downloader.hls.db.dao.DownloadQueryCallable;
import com.code.app.view.main.listinput.ListInputAdapter;
import com.code.app.view.main.listinput.ListInputItem;
import com.code.data.datastore.MultiLogger;
import com.code.data.utils.AppNameLoader;
import com.code.data.utils.DataUtils;
import com.code.data.utils.MediaCodecUtils;
import com.code.domain.app.model.AppConfig;
import com.code.domain.app.model.ContentPattern;
import com.code.domain.app.model.ContentSelector;
import com.code.domain.app.model.RequireLoginInfo;
import com.google.android.gms.internal.auth.u0_2;
import com.videodownloader.imgurvideodownloader.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.zip.Inflater;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.k0_2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.z0_2;

import types.ContentPatternTypeToken;
import types.RequireLoginInfoTypeToken;

public abstract class AppUtils {

    /**
     * A platform check is gated on the services string first. AppNameLoader.appConfig is dereferenced
     * without a null check, so it must be set before any check passes that gate.
     */
    public static boolean isTriller(String mediaUrl, String services) {
        // The config is read once per call, and each isX method below follows the same shape: the
        // services gate, a built-in default pattern, then an override taken from the platform's
        // ContentSelector when selector, getPat and getPatSupportUrl are all non-null.
        AppConfig remoteConfig = AppNameLoader.appConfig;
        // remoteConfig is not dereferenced until this gate passes, so a false gate returns false
        // without touching the config.
        if (kotlin.text.q_2.K(services, "triller", false)) {
            ContentSelector trill = remoteConfig.getTrill();
            // The default pattern applies when the config has no selector, no pattern or no
            // support URL for this platform.
            String regex = ".*(triller\\.co)+.*";
            if (trill != null) {
                ContentPattern pat = trill.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            // The chosen pattern and the url are passed to c0_2.B; only a true result from it
            // makes the method return true, and every other path falls through to false.
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    public static boolean isTumblr(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        if (kotlin.text.q_2.K(services, "tumblr", false)) {
            // Reads the tbls selector, the same one findSelectorForUrl returns when this check
            // matches.
            ContentSelector tbls = remoteConfig.getTbls();
            // The default pattern has two alternatives, the host text and a "/post/" path segment.
            String regex = ".*(tumblr\\.com|/post/)+.*";
            if (tbls != null) {
                ContentPattern pat = tbls.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    public static boolean isTwitch(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        // Both matchesServices and findInteractor reach this check, and in findInteractor it runs
        // right after isTwitter.
        if (kotlin.text.q_2.K(services, "twitch", false)) {
            // The twchs selector supplies the optional override pattern.
            ContentSelector twchs = remoteConfig.getTwchs();
            String regex = ".*(twitch\\.tv)+.*";
            if (twchs != null) {
                ContentPattern pat = twchs.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    /**
     * Runs before isTwitch in findInteractor and findSelectorForUrl, so a url matching both
     * patterns resolves here.
     */
    public static boolean isTwitter(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        if (kotlin.text.q_2.K(services, "twitter", false)) {
            ContentSelector tws = remoteConfig.getTws();
            // A config pattern replaces this default entirely; it is not combined with it.
            String regex = ".*(twitter\\.com)+.*";
            if (tws != null) {
                ContentPattern pat = tws.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    /**
     * Returns only when exactly totalSize bytes are in the array. read may return fewer bytes than
     * requested, so the loop advances pointer by each partial count. A totalSize of 0 returns an
     * empty array without reading, and a negative one fails at the array allocation.
     */
    public static byte[] readFully(InputStream stream, int totalSize) throws IOException {
        byte[] bytesOut = new byte[totalSize];
        int bytesRead;
        int pointer = 0;
        while (pointer < totalSize) {
            bytesRead = stream.read(bytesOut, pointer, totalSize - pointer);
            // A negative count means the stream ended before totalSize bytes arrived, so the
            // method throws instead of returning a partly filled array.
            if (bytesRead < 0) {
                throw new IllegalStateException(ReportFormatter.format("Not enough bytes to read: ", totalSize));
            }
            pointer += bytesRead;
        }
        return bytesOut;
    }

    /**
     * Inflates compressed data from the stream into a buffer of exactly uncompressedSize bytes.
     * endOfImageStart is the number of compressed bytes the caller expects to be consumed, and
     * both that count and the inflater's finished state are checked before returning.
     */
    public static byte[] inflateStream(FileInputStream stream, int endOfImageStart, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();

        try {
            byte[] decompressedData = new byte[uncompressedSize];
            int amountOfBytesWritten = 0;
            int totalAmountRead = 0;

            // Input is read in chunks of up to 2048 bytes, and each chunk goes to the inflater
            // whole. totalAmountRead therefore grows by whatever read returned, not by what the
            // inflater used.
            byte[] compressedDataChunk = new byte[2048];

            // The loop stops at the end of the compressed data, on a dictionary request, or once
            // the read count reaches the expected size. No dictionary is ever supplied here, so a
            // dictionary request always ends in one of the exceptions below.
            while (!inflater.finished() && !inflater.needsDictionary() && totalAmountRead < endOfImageStart) {
                int bytesRead = stream.read(compressedDataChunk);
                if (bytesRead < 0)
                    throw new IllegalStateException(
                            "Invalid zip data. " + "Stream ended after " + totalAmountRead + " bytes. " +
                                    "Expected " + endOfImageStart + " bytes");

                // setInput points the inflater at this chunk only. The single inflate call that
                // follows writes from amountOfBytesWritten onward, limited to the space left in
                // decompressedData.
                inflater.setInput(compressedDataChunk, 0, bytesRead);
                try {
                    int amountInflated =
                            inflater.inflate(decompressedData, amountOfBytesWritten, uncompressedSize - amountOfBytesWritten);
                    amountOfBytesWritten += amountInflated;
                    totalAmountRead += bytesRead;
                } catch (java.util.zip.DataFormatException e) {
                    // DataFormatException is checked, so it is rethrown as IllegalStateException
                    // carrying only its message, not the original exception as cause.
                    throw new IllegalStateException(e.getMessage());
                }
            }

            // Example: with endOfImageStart 3000 and a stream holding exactly 3000 bytes, the
            // reads return 2048 and 952 and the total of 3000 passes; if the stream went on, the
            // second read could return 2048 and a total of 4096 would fail here.
            if (totalAmountRead != endOfImageStart) {
                throw new IllegalStateException(
                        "Didn't read enough bytes during decompression. " +
                                "expected=" + endOfImageStart + " actual=" + totalAmountRead);
            }

            // Data that stops before the end of the compressed stream leaves the inflater
            // unfinished and is rejected, even when the byte count matches.
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
            return decompressedData;
        } finally {
            // end releases the inflater's native memory on every path, including each exception
            // thrown above.
            inflater.end();
        }
    }

    /**
     * Builds the value from byteCount bytes, least significant first. Example: bytes 0x34, 0x12
     * with byteCount 2 give 0x34 + (0x12 << 8) = 0x1234 = 4660. Each byte is masked with 0xFF, so
     * bytes of 0x80 and above are not sign-extended; up to 8 bytes fit in the long.
     */
    public static long readLittleEndianLong(InputStream stream, int byteCount) throws IOException {
        byte[] bytesOut = readFully(stream, byteCount);
        long output = 0;
        int i = 0, scale = 1;
        while (i < byteCount) {
            output += ((long) (bytesOut[i] & 0xFF)) << (i * 8);
            i += scale;
        }
        return output;
    }

    /**
     * Two unsigned bytes give a result from 0 to 65535, so the cast to int loses nothing.
     */
    public static int readLittleEndianShort(InputStream stream) throws IOException {
        return (int) readLittleEndianLong(stream, 2);
    }

    /**
     * Stores the owner as a view tag under R.id.view_tree_on_back_pressed_dispatcher_owner; a
     * later call on the same view replaces it.
     */
    public static final void setBackPressedDispatcherOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    /**
     * Builds a single-line text prompt with submit and cancel buttons and reports through
     * onResult. A zero title, message or hint resource id leaves that part out. The method does
     * nothing when context is null or is an Activity that is finishing.
     */
    public static void showInputDialog(
            Context context,
            int title, int message, int hint,
            int inputType,
            String value,
            kotlin.jvm.functions.Function1<String, ?> onResult) {
        if (context == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // A one-slot array lets the editor-action lambda, which is created before the dialog
        // exists, reach the dialog once it is stored at the end; until then the Done action is not
        // handled.
        final androidx.appcompat.app.o_2[] dialogHolder = new androidx.appcompat.app.o_2[1];

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The left and right margins come from R.dimen.text_margin, which insets the field inside
        // its FrameLayout container.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.text_margin);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;

        EditText editText = new EditText(context);
        editText.setLayoutParams(layoutParams);
        editText.setSingleLine(true);
        editText.setInputType(inputType);
        editText.setText(value);
        // API 23 and above use the getColor overload that takes a theme, passed as null; older
        // levels use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText.setTextColor(context.getResources().getColor(R.color.colorTextPrimary, null));
        } else {
            editText.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
        }
        if (hint != 0) {
            editText.setHint(hint);
        }

        // Done, once the dialog is stored, passes the current text and then dismisses. Any other
        // action, or Done before the dialog is stored, returns false so the default handling runs.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && dialogHolder[0] != null) {
                if (onResult != null) {
                    onResult.invoke(editText.getText().toString());
                }
                dialogHolder[0].dismiss();
                return true;
            }
            return false;
        });

        FrameLayout container = new FrameLayout(context);
        container.addView(editText);

        androidx.appcompat.app.n_2 builder = new androidx.appcompat.app.n_2(context, R.style.AppTheme_Alert);
        builder.setView(container);
        // Submit passes the text to onResult. The cancel listener is empty, so a cancel is
        // reported only through the dismiss listener set below.
        builder.setPositiveButton(R.string.btn_submit, (dialog, which) -> {
            if (onResult != null) {
                onResult.invoke(editText.getText().toString());
            }
        });
        builder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
        });
        // The title and message are written straight into builder.a, each only for a nonzero
        // resource id.
        if (title != 0) {
            androidx.appcompat.app.j_2 alertParams = builder.a;
            alertParams.d = alertParams.a.getText(title);
        }
        if (message != 0) {
            androidx.appcompat.app.j_2 alertParams = builder.a;
            alertParams.f = alertParams.a.getText(message);
        }

        // The dialog is stored in dialogHolder before the dismiss listener is added, and that
        // stored value is what lets the Done handler dismiss it.
        final androidx.appcompat.app.o_2 dialog = builder.b();
        dialogHolder[0] = dialog;
        // The dismiss listener calls onResult with null, so after Done or Submit a caller may get
        // the entered text followed by null and should not take the null as a replacement.
        dialog.setOnDismissListener(dialogInterface -> {
            if (onResult != null) {
                onResult.invoke(null);
            }
        });
    }

    /**
     * The inverse of readLittleEndianLong: writes the low byteCount bytes of input, least
     * significant first. Higher bytes are dropped, so 70000 (0x11170) with byteCount 2 writes
     * 0x70, 0x11 and reads back as 4464.
     */
    public static void writeLittleEndianLong(ByteArrayOutputStream stream, long input, int byteCount) throws IOException {
        byte[] output = new byte[byteCount];
        int i = 0;
        while (i < byteCount) {
            output[i] = (byte) ((input >> (i * 8)) & 0xFFL);
            i++;
        }
        stream.write(output);
    }

    /**
     * Only the low 16 bits are written, so 65536 becomes two zero bytes.
     */
    public static void writeLittleEndianShort(ByteArrayOutputStream stream, int input) throws IOException {
        writeLittleEndianLong(stream, input, 2);
    }

    /**
     * Inserts content at the top of the adapter's list unless an item with an equal title is
     * already there. adapter.items is changed in place, so it must be a mutable list owned by that
     * adapter.
     */
    public static void addItemIfAbsent(String content, ListInputAdapter adapter) {
        List<ListInputItem> input = adapter.items;

        // Prevent duplicate
        boolean exists = false;
        // Linear scan that stops at the first equal title.
        for (ListInputItem item : input) {
            if (Objects.equals(item.title, content)) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            ListInputItem newItem = new ListInputItem(kotlin.text.q_2.q0(content).toString());
            // Inserting at index 0 and notifying position 0 keep the adapter in step with its
            // data. onDataSizeChanged receives 1 for the one new item.
            input.add(0, newItem);
            adapter.notifyItemInserted(0);
            adapter.onDataSizeChanged(1);
        }
    }

    public static final z7.c_2 emptyResult = new z7.c_2(null, null, null, 0);

    public static final u0_2 blockingPool = new u0_2(10);

    public static final v0_2 workerPool = new v0_2(2);

    public static final v0_2 taskPool = new v0_2(3);

    public static final j6.m_2 pendingTasks = new j6.m_2(1);

    public static z7.c_2 cache;

    /**
     * Turns each chain of the container in one orientation into equations on system. Orientation 0
     * reads the C0 chains (count z0) and anchor slots 0 and 1; any other value reads the B0 chains
     * (count A0) and slots 2 and 3. Each chain is walked once to fill its bookkeeping fields;
     * constraints are added when list is null or holds the chain's first widget.
     */
    public static void applyChainConstraints(t.f_2 constraintWidgetContainer, r.d_2 system, ArrayList<t.e_2> list, int orientation) {
        int offset;
        int chainsSize;
        // offset selects the anchor pair, with the begin anchor at Q[offset] and the end anchor at
        // Q[offset + 1].
        if (orientation == 0) {
            offset = 0;
            chainsSize = constraintWidgetContainer.z0;
        } else {
            offset = 2;
            chainsSize = constraintWidgetContainer.A0;
        }

        // Iterate chains
        for (int chainIndex = 0; chainIndex < chainsSize; chainIndex++) {
            t.b_2 chain = (orientation == 0) ? constraintWidgetContainer.C0[chainIndex] : constraintWidgetContainer.B0[chainIndex];
            t.e_2 begin = chain.a;

            // chain.q marks the walk as done, so a chain walked on an earlier call keeps its
            // collected fields and goes straight to adding constraints. The walk picks its anchor
            // slots from chain.l, not from orientation.
            if (!chain.q) {
                int dimensionIndex = chain.l;
                int chainOffset = dimensionIndex * 2;

                t.e_2 widget = begin;
                t.e_2 previous = widget;

                // Walk the chain and collect its widgets
                boolean found = false;
                while (!found) {
                    // chain.i counts every visited widget, including those with g0 equal to 8. It
                    // is later compared with chain.j, the number of counted match widgets.
                    chain.i++;
                    // The m0 and l0 links for this dimension are cleared before they are rebuilt,
                    // so links from an earlier walk do not remain.
                    widget.m0[dimensionIndex] = null;
                    widget.l0[dimensionIndex] = null;
                    t.d_2[] anchors = widget.Q;
                    // Widgets with g0 equal to 8 skip all bookkeeping but are still linked and
                    // walked through.
                    if (widget.g0 != 8) {
                        widget.k(dimensionIndex);

                        anchors[chainOffset].e();
                        anchors[chainOffset + 1].e();
                        anchors[chainOffset].e();
                        anchors[chainOffset + 1].e();

                        // chain.b ends as the first widget that passed the g0 check, and chain.d
                        // as the last one.
                        if (chain.b == null) {
                            chain.b = widget;
                        }

                        chain.d = widget;

                        int dimensionBehaviour = widget.p0[dimensionIndex];
                        // Only dimension behaviour 3 with match behaviour 0, 3 or 2 adds to
                        // chain.j, and only positive weights add to chain.k, so a weight of -1
                        // counts toward j but not toward k.
                        if (dimensionBehaviour == 3) {
                            int matchBehaviour = widget.t_3[dimensionIndex];
                            if (matchBehaviour == 0 || matchBehaviour == 3 || matchBehaviour == 2) {
                                chain.j++;
                                float weight = widget.k0[dimensionIndex];
                                if (weight > 0.0f) {
                                    chain.k += weight;
                                }
                                // Of those widgets, only match behaviour 0 or 3 joins chain.h;
                                // chain.n records that some joined weight was negative and chain.o
                                // that some was zero or more.
                                if ((widget.g0 != 8)
                                        && (dimensionBehaviour == 3)
                                        && ((matchBehaviour == 0) || (matchBehaviour == 3))) {
                                    if (weight < 0f) {
                                        chain.n = true;
                                    } else {
                                        chain.o = true;
                                    }
                                    if (chain.h == null) {
                                        chain.h = new ArrayList<>();
                                    }
                                    chain.h.add(widget);
                                }

                                // chain.f keeps the first counted widget and chain.g the latest
                                // one, and l0 links each counted widget to the next counted one.
                                if (chain.f == null) {
                                    chain.f = widget;
                                }

                                if (chain.g != null) {
                                    chain.g.l0[dimensionIndex] = widget;
                                }

                                chain.g = widget;
                            }
                        }
                    } // visible check
                    // m0 links each widget to the next visited one. On the first step previous
                    // equals widget, so no widget is linked to itself.
                    if (previous != widget) {
                        previous.m0[dimensionIndex] = widget;
                    }

                    // The next widget is the owner of this widget's end target, accepted only when
                    // that widget's begin anchor points back here. A missing target or a one-way
                    // link ends the walk.
                    t.d_2 nextTarget = anchors[chainOffset + 1].f;
                    t.e_2 next = null;
                    if (nextTarget != null) {
                        next = nextTarget.d;
                        t.d_2 backTarget = next.Q[chainOffset].f;
                        if (backTarget == null || backTarget.d != widget) {
                            next = null;
                        }
                    }
                    // At the end next is set to widget itself, so widget still holds the chain's
                    // last widget when the loop exits.
                    if (next == null) {
                        next = widget;
                        found = true;
                    }
                    previous = widget;
                    widget = next;
                } // while

                if (chain.b != null) {
                    chain.b.Q[chainOffset].e();
                }

                if (chain.d != null) {
                    chain.d.Q[chainOffset + 1].e();
                }

                // chain.c is the last widget of the walk, whether visible or not.
                chain.c = widget;

                // chain.e becomes the last widget only for dimension 0 with chain.m set, and the
                // first widget otherwise. The chain style and bias below are read from chain.e.
                if ((dimensionIndex == 0) && (chain.m)) {
                    chain.e = widget;
                } else {
                    chain.e = begin;
                }
                // chain.p is true only when chain.h holds both negative and non-negative weights.
                chain.p = chain.o && chain.n;
            }

            // Set even when list filters this chain out, so a later call reuses the walk.
            chain.q = true;

            // A null list means every chain; otherwise only chains whose first widget is in list
            // get constraints.
            if (list == null || list.contains(begin)) {
                t.e_2 lastWidget = chain.c;
                t.e_2 firstVisible = chain.b;
                t.e_2 lastVisible = chain.d;
                t.e_2 head = chain.e;
                float totalWeights = chain.k;

                // Container behaviour 2 in this orientation adds the extra container constraints
                // inside the loop and after it.
                boolean isWrapContent = constraintWidgetContainer.p0[orientation] == 2;

                // Determine chain strategy
                boolean isChainSpread;
                boolean isChainSpreadInside;
                boolean isChainPacked;
                // The style is read from head, i0 for orientation 0 and j0_3 otherwise. Values 0,
                // 1 and 2 select the three branches below, and any other value leaves all three
                // flags false.
                if (orientation == 0) {
                    isChainSpread = head.i0 == 0;
                    isChainSpreadInside = head.i0 == 1;
                    isChainPacked = head.i0 == 2;
                } else {
                    isChainSpread = head.j0_3 == 0;
                    isChainSpreadInside = head.j0_3 == 1;
                    isChainPacked = head.j0_3 == 2;
                }

                t.e_2 widget = begin;
                boolean done = false;
                t.d_2[] containerAnchors;
                while (true) {
                    containerAnchors = constraintWidgetContainer.Q;
                    if (done) {
                        break;
                    }
                    t.d_2 beginAnchor = widget.Q[offset];
                    // Strength starts at 1 for packed chains and at 4 otherwise. Packed chains
                    // raise it to 8 for widgets that are neither begin nor firstVisible, a
                    // spread-only widget in a non-packed chain uses 5, and the first visible
                    // widget of a packed chain uses 5 when its S flag for this orientation is set.
                    // Example: the third widget of a packed chain gets 8.
                    int strength = isChainPacked ? 1 : 4;
                    int margin = beginAnchor.e();
                    int[] behaviours = widget.p0;
                    boolean isSpreadOnly = behaviours[orientation] == 3 && widget.t_3[orientation] == 0;

                    // After the first widget, the target anchor's e() value is added to this
                    // anchor's own, so the margin takes both ends of the link.
                    if (beginAnchor.f != null && widget != begin) {
                        margin = beginAnchor.f.e() + margin;
                    }

                    if (isChainPacked && widget != begin && widget != firstVisible) {
                        strength = 8;
                    }

                    t.d_2 beginTarget = beginAnchor.f;
                    if (beginTarget != null) {
                        if (widget == firstVisible) {
                            system.f(beginAnchor.i, beginTarget.i, margin, 6);
                        } else {
                            system.f(beginAnchor.i, beginTarget.i, margin, 8);
                        }
                        if (isSpreadOnly && !isChainPacked) {
                            strength = 5;
                        }
                        int useStrength = widget == firstVisible && isChainPacked && widget.S[orientation] ? 5 : strength;
                        system.e(beginAnchor.i, beginAnchor.f.i, margin, useStrength);
                    }

                    t.d_2[] anchors = widget.Q;
                    // Under wrap content every widget's begin is tied to the container's begin
                    // anchor, and a widget that passes the g0 check with behaviour 3 also ties its
                    // own end to its begin.
                    if (isWrapContent) {
                        if (widget.g0 != 8 && behaviours[orientation] == 3) {
                            system.f(anchors[offset + 1].i, anchors[offset].i, 0, 5);
                        }
                        system.f(anchors[offset].i, containerAnchors[offset].i, 0, 8);
                    }

                    // Move to the next widget of the chain
                    t.d_2 nextTarget = anchors[offset + 1].f;
                    // The same back-link test as in the walk, now using offset derived from
                    // orientation.
                    t.e_2 next = null;
                    if (nextTarget != null) {
                        next = nextTarget.d;
                        t.d_2 backTarget = next.Q[offset].f;
                        if (backTarget == null || backTarget.d != widget) {
                            next = null;
                        }
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                } // while

                // End constraints for the last visible widget run only when the chain's last
                // widget has an end target.
                if (lastVisible != null) {
                    if (lastWidget.Q[offset + 1].f != null) {
                        t.d_2 endAnchor = lastVisible.Q[offset + 1];
                        t.d_2 endTarget;
                        // endTarget is assigned inside the condition, only after the first three
                        // tests pass, and only that branch reads it; that branch also needs the
                        // target to belong to the container itself.
                        if (lastVisible.p0[orientation] == 3 && lastVisible.t_3[orientation] == 0 && !isChainPacked
                                && (endTarget = endAnchor.f).d == constraintWidgetContainer) {
                            system.e(endAnchor.i, endTarget.i, -endAnchor.e(), 5);
                        } else if (isChainPacked) {
                            t.d_2 packedTarget = endAnchor.f;
                            if (packedTarget.d == constraintWidgetContainer) {
                                system.e(endAnchor.i, packedTarget.i, -endAnchor.e(), 4);
                            }
                        }
                        // This call runs whenever lastWidget has an end target, after whichever
                        // optional call above applied.
                        system.g(endAnchor.i, lastWidget.Q[offset + 1].f.i, -endAnchor.e(), 6);
                    }
                }

                // Wrap content also ties the container's end to the last widget's end, using that
                // anchor's e() value.
                if (isWrapContent) {
                    r.i_2 containerEnd = containerAnchors[offset + 1].i;
                    t.d_2 lastEnd = lastWidget.Q[offset + 1];
                    system.f(containerEnd, lastEnd.i, lastEnd.e(), 8);
                }

                // Distribute weighted widgets
                ArrayList weighted = chain.h;
                // Distribution needs at least two weighted widgets; with one or none, nothing is
                // added.
                if (weighted != null) {
                    int count = weighted.size();
                    if (count > 1) {
                        // When every weight in chain.h is negative, n is set and p is not, so the
                        // total becomes chain.j and each negative weight below counts as 1.
                        if (chain.n && !chain.p) {
                            totalWeights = chain.j;
                        }
                        t.e_2 lastMatch = null;
                        float lastWeight = 0.0f;
                        for (int index = 0; index < count; index++) {
                            t.e_2 match = (t.e_2) weighted.get(index);
                            float weight = match.k0[orientation];
                            t.d_2[] matchAnchors = match.Q;
                            // In a chain that mixes signs (chain.p), a negative weight gets one
                            // equation on its own two anchors and stays out of the ratio rows;
                            // otherwise it counts as weight 1.
                            if (weight < 0.0f) {
                                if (chain.p) {
                                    system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 4);
                                    continue;
                                }
                                weight = 1.0f;
                            }
                            // A zero weight gets its own strength-8 equation and does not become
                            // lastMatch, so the next ratio row pairs with the previous non-zero
                            // widget.
                            if (weight == 0.0f) {
                                system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 8);
                            } else {
                                if (lastMatch != null) {
                                    t.d_2[] lastAnchors = lastMatch.Q;
                                    r.i_2 lastBegin = lastAnchors[offset].i;
                                    r.i_2 lastEnd = lastAnchors[offset + 1].i;
                                    r.i_2 matchBegin = matchAnchors[offset].i;
                                    r.i_2 matchEnd = matchAnchors[offset + 1].i;
                                    r.c_2 row = system.l();
                                    row.b = 0.0f;
                                    // Each row relates the sizes of two consecutive weighted
                                    // widgets. Equal weights, or a zero total, give coefficients
                                    // 1, -1, 1, -1, which sets the two sizes equal.
                                    if (totalWeights != 0.0f && lastWeight != weight) {
                                        if (lastWeight == 0.0f) {
                                            row.d.h(lastBegin, 1.0f);
                                            row.d.h(lastEnd, -1.0f);
                                        } else if (weight == 0.0f) {
                                            row.d.h(matchBegin, 1.0f);
                                            row.d.h(matchEnd, -1.0f);
                                        } else {
                                            // The totals cancel, so ratio equals lastWeight /
                                            // weight. Example: weights 1 then 2 with total 3 give
                                            // (1/3) / (2/3) = 0.5, so the row holds lastBegin 1,
                                            // lastEnd -1, matchEnd 0.5 and matchBegin -0.5.
                                            float ratio = lastWeight / totalWeights / (weight / totalWeights);
                                            row.d.h(lastBegin, 1.0f);
                                            row.d.h(lastEnd, -1.0f);
                                            row.d.h(matchEnd, ratio);
                                            row.d.h(matchBegin, -ratio);
                                        }
                                    } else {
                                        row.d.h(lastBegin, 1.0f);
                                        row.d.h(lastEnd, -1.0f);
                                        row.d.h(matchEnd, 1.0f);
                                        row.d.h(matchBegin, -1.0f);
                                    }
                                    system.c(row);
                                }
                                // lastWeight and lastMatch advance only past non-zero weights.
                                lastWeight = weight;
                                lastMatch = match;
                            }
                        }
                    }
                }

                // A single visible widget, or any packed chain, is placed with one biased
                // constraint between the chain's outer targets; the bias is head.d0 for
                // orientation 0 and head.e0 otherwise.
                if (firstVisible != null && (firstVisible == lastVisible || isChainPacked)) {
                    // Apply bias
                    t.d_2 headAnchor = begin.Q[offset];
                    t.d_2 endAnchor = lastWidget.Q[offset + 1];
                    r.i_2 beginTargetVar = headAnchor.f != null ? headAnchor.f.i : null;
                    r.i_2 endTargetVar = endAnchor.f != null ? endAnchor.f.i : null;
                    t.d_2 beginAnchor = firstVisible.Q[offset];
                    if (lastVisible != null) {
                        endAnchor = lastVisible.Q[offset + 1];
                    }
                    // If either outer target is missing, no bias constraint is added.
                    if (beginTargetVar != null && endTargetVar != null) {
                        float bias = orientation == 0 ? head.d0 : head.e0;
                        int beginMargin = beginAnchor.e();
                        int endMargin = endAnchor.e();
                        system.b(beginAnchor.i, beginTargetVar, beginMargin, bias, endTargetVar, endAnchor.i, endMargin, 7);
                    }
                } else if (isChainSpread && firstVisible != null) {
                    // applyFixedEquality holds when every visited widget was a counted match
                    // widget, for example chain.i 3 and chain.j 3; strength 8 then replaces 5.
                    int matchCount = chain.j;
                    boolean applyFixedEquality = matchCount > 0 && chain.i == matchCount;
                    t.e_2 previousVisible = firstVisible;
                    t.e_2 next;
                    for (t.e_2 current = previousVisible; current != null; current = next) {
                        // Skip gone widgets
                        for (next = current.m0[orientation]; next != null && next.g0 == 8; next = next.m0[orientation]) {
                        }
                        // A widget is constrained only when a visible successor exists or when it
                        // is the last visible widget. Its begin target is the previous visible
                        // widget's end, or the head's target for the first visible widget.
                        if (next != null || current == lastVisible) {
                            t.d_2[] anchors = current.Q;
                            t.d_2 beginAnchor = anchors[offset];
                            r.i_2 beginVar = beginAnchor.i;
                            r.i_2 beginTargetVar = beginAnchor.f != null ? beginAnchor.f.i : null;
                            if (previousVisible != current) {
                                beginTargetVar = previousVisible.Q[offset + 1].i;
                            } else if (current == firstVisible) {
                                t.d_2 headTarget = begin.Q[offset].f;
                                beginTargetVar = headTarget != null ? headTarget.i : null;
                            }
                            int beginMargin = beginAnchor.e();
                            int endMargin = anchors[offset + 1].e();
                            t.d_2 nextAnchor;
                            r.i_2 endTargetVar;
                            // Without a visible successor, the end target is the chain's outer end
                            // target, and its e() value is added to endMargin when it exists.
                            if (next != null) {
                                nextAnchor = next.Q[offset];
                                endTargetVar = nextAnchor.i;
                            } else {
                                nextAnchor = lastWidget.Q[offset + 1].f;
                                endTargetVar = nextAnchor != null ? nextAnchor.i : null;
                            }
                            r.i_2 endVar = anchors[offset + 1].i;
                            if (nextAnchor != null) {
                                endMargin = nextAnchor.e() + endMargin;
                            }
                            int margin = previousVisible.Q[offset + 1].e() + beginMargin;
                            if (beginVar != null && beginTargetVar != null && endTargetVar != null && endVar != null) {
                                // The first and last visible widgets replace the summed margins
                                // with their own outer anchor values.
                                if (current == firstVisible) {
                                    margin = firstVisible.Q[offset].e();
                                }
                                if (current == lastVisible) {
                                    endMargin = lastVisible.Q[offset + 1].e();
                                }
                                system.b(beginVar, beginTargetVar, margin, 0.5f,
                                        endTargetVar, endVar, endMargin, applyFixedEquality ? 8 : 5);
                            }
                        }
                        // previousVisible moves forward only past widgets whose g0 is not 8.
                        if (current.g0 != 8) {
                            previousVisible = current;
                        }
                    }
                } else if (isChainSpreadInside && firstVisible != null) {
                    // Only inner visible widgets, neither first nor last, get a centred constraint
                    // between their neighbours; the first and last are pinned to the chain's ends
                    // after the loop.
                    int matchCount = chain.j;
                    boolean applyFixedEquality = matchCount > 0 && chain.i == matchCount;
                    t.e_2 current = firstVisible;
                    t.e_2 previousVisible = current;
                    t.e_2 next;
                    for (; current != null; current = next) {
                        // Skip gone widgets
                        for (next = current.m0[orientation]; next != null && next.g0 == 8; next = next.m0[orientation]) {
                        }
                        if (current != firstVisible && current != lastVisible && next != null) {
                            // When the next visible widget is the last one, next is cleared so the
                            // end side uses lastVisible's begin anchor.
                            if (next == lastVisible) {
                                next = null;
                            }
                            t.d_2[] anchors = current.Q;
                            t.d_2 beginAnchor = anchors[offset];
                            r.i_2 beginVar = beginAnchor.i;
                            r.i_2 beginTargetVar = previousVisible.Q[offset + 1].i;
                            int beginMargin = beginAnchor.e();
                            int endMargin = anchors[offset + 1].e();
                            t.d_2 nextAnchor;
                            r.i_2 endTargetVar;
                            r.i_2 endVar;
                            if (next != null) {
                                nextAnchor = next.Q[offset];
                                endTargetVar = nextAnchor.i;
                                endVar = nextAnchor.f != null ? nextAnchor.f.i : null;
                            } else {
                                nextAnchor = lastVisible.Q[offset];
                                endTargetVar = nextAnchor != null ? nextAnchor.i : null;
                                endVar = anchors[offset + 1].i;
                            }
                            int nextMargin = nextAnchor != null ? nextAnchor.e() + endMargin : endMargin;
                            int margin = previousVisible.Q[offset + 1].e() + beginMargin;
                            // Strength is 8 when every visited widget is a counted match widget
                            // and 4 otherwise.
                            int strength = applyFixedEquality ? 8 : 4;
                            if (beginVar != null && beginTargetVar != null && endTargetVar != null && endVar != null) {
                                system.b(beginVar, beginTargetVar, margin, 0.5f, endTargetVar, endVar, nextMargin, strength);
                            }
                        }
                        if (current.g0 != 8) {
                            previousVisible = current;
                        }
                    }
                    // lastVisible is non-null here, because this branch needs a non-null
                    // firstVisible and the walk sets chain.d whenever it sets chain.b.
                    t.d_2 firstAnchor = firstVisible.Q[offset];
                    t.d_2 headTarget = begin.Q[offset].f;
                    t.d_2 lastAnchor = lastVisible.Q[offset + 1];
                    t.d_2 tailTarget = lastWidget.Q[offset + 1].f;
                    if (headTarget != null) {
                        // With several visible widgets the first is pinned to the head target;
                        // with only one, it is centred between the head and tail targets at 0.5.
                        if (firstVisible != lastVisible) {
                            system.e(firstAnchor.i, headTarget.i, firstAnchor.e(), 5);
                        } else if (tailTarget != null) {
                            system.b(firstAnchor.i, headTarget.i, firstAnchor.e(), 0.5f,
                                    lastAnchor.i, tailTarget.i, lastAnchor.e(), 5);
                        }
                    }
                    // With several visible widgets, the last one is pinned to the tail target
                    // using its negated e() value.
                    if (tailTarget != null && firstVisible != lastVisible) {
                        system.e(lastAnchor.i, tailTarget.i, -lastAnchor.e(), 5);
                    }
                }

                // For both spread styles with more than one visible widget, a centring constraint
                // at bias 0.5 and strength 5 spans from the first visible widget's begin target to
                // the chain's end target.
                if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    t.d_2[] firstAnchors = firstVisible.Q;
                    t.d_2 beginAnchor = firstAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    t.d_2 endAnchor = lastVisible.Q[offset + 1];
                    r.i_2 beginTargetVar = beginAnchor.f != null ? beginAnchor.f.i : null;
                    r.i_2 lastVisibleTargetVar = endAnchor.f != null ? endAnchor.f.i : null;
                    r.i_2 endTargetVar = null;
                    // When widgets with g0 equal to 8 follow the last visible one, the end target
                    // is taken from the chain's last widget.
                    if (lastWidget != lastVisible) {
                        t.d_2 lastTarget = lastWidget.Q[offset + 1].f;
                        if (lastTarget != null) {
                            endTargetVar = lastTarget.i;
                        }
                    } else {
                        endTargetVar = lastVisibleTargetVar;
                    }
                    if (firstVisible == lastVisible) {
                        endAnchor = firstAnchors[offset + 1];
                    }
                    if (beginTargetVar != null && endTargetVar != null) {
                        int beginMargin = beginAnchor.e();
                        int endMargin = lastVisible.Q[offset + 1].e();
                        system.b(beginAnchor.i, beginTargetVar, beginMargin, 0.5f,
                                endTargetVar, endAnchor.i, endMargin, 5);
                    }
                }
            }
        } // over for iterator
    }

    /**
     * Compresses data at Deflater.BEST_SPEED into a new array in zlib format. Closing the
     * DeflaterOutputStream at the end of the try-with-resources block writes the remaining
     * compressed bytes before toByteArray reads bos.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        java.util.zip.Deflater deflater = new java.util.zip.Deflater(
                java.util.zip.Deflater.BEST_SPEED
        );
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream zos = new java.util.zip.DeflaterOutputStream(bos, deflater)) {
                zos.write(data);
            }
            return bos.toByteArray();
        } finally {
            // Because the Deflater is supplied from outside, closing the stream does not end it,
            // so end is called here to free its native memory, even when write throws.
            deflater.end();
        }
    }

    /**
     * Returns min for values below min, otherwise the smaller of value and max. Example: clamp(15,
     * 0, 10) gives 10 and clamp(-3, 0, 10) gives 0. If min is greater than max the result depends
     * on value: clamp(5, 8, 3) gives 8 but clamp(9, 8, 3) gives 3.
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /**
     * Returns a Handler on looper whose messages are asynchronous where possible; API 28 and above
     * use the public Handler.createAsync.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }

        // Invoke the async Handler(Looper, Callback, boolean) constructor via reflection.
        try {
            Constructor<Handler> constructor =
                    Handler.class.getDeclaredConstructor(
                            new Class[]{Looper.class, Handler.Callback.class, boolean.class});
            // A null callback keeps normal message dispatch, so the only difference from new
            // Handler(looper) is the async flag.
            return constructor.newInstance(looper, /* callback= */ null, /* async= */ true);
        } catch (IllegalAccessException
                 | InstantiationException
                 | NoSuchMethodException e) {
            // Failures to find or access the constructor are only logged; control falls through to
            // the plain Handler below, whose messages are not asynchronous.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the constructor itself are not swallowed: unchecked exceptions
            // and Errors are rethrown as they are, and checked ones are wrapped in
            // RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }

        // Fall back to a regular Handler.
        return new Handler(looper);
    }

    /**
     * Whether url belongs to one of the live-streaming services (Twitch, Kick, Booyah, Nimo TV,
     * Omlet) named in services, the comma-separated list of included services.
     */
    public static boolean matchesServices(String url, String services) {
        // Stops at the first check that returns true, in the order written; each check reads
        // AppNameLoader.appConfig once its services gate passes.
        return isTwitch(url, services) || isKick(url, services) || isBooyah(url, services)
                || isNimoTv(url, services) || isOmlet(url, services);
    }

    /**
     * Picks the Interactor for url from interactorHashMap by platform key, or returns null. The
     * services list comes from the include_services string resource looked up by name, and a
     * missing resource gives an id of 0 and leaves services unset.
     */
    public static Interactor findInteractor(Context context, String url, HashMap<String, Interactor> interactorHashMap) {
        String services = null;

        try {
            String pkg = context.getPackageName();
            int resId = context.getResources().getIdentifier("include_services", "string", pkg);
            if (resId != 0) services = context.getString(resId);
        } catch (Exception ex) {
            MultiLogger.log();
        }
        // Every check gets an empty services string rather than null.
        if (services == null) {
            services = "";
        }

        // The first true check picks the key, so the earlier check wins when two patterns both
        // match. findSelectorForUrl uses a different order, with isFacebook and isTiktok in
        // swapped places.
        String key = null;
        if (isInstagram(url, services)) {
            key = "instagram";
        } else if (isTiktok(url, services)) {
            key = "tiktok";
        } else if (isPinterest(url, services)) {
            key = "pinterest";
        } else if (isFacebook(url, services)) {
            key = "facebook";
        } else if (isTwitter(url, services)) {
            key = "twitter";
        } else if (isTwitch(url, services)) {
            key = "twitch";
        } else if (isReddit(url, services)) {
            key = "reddit";
        } else if (isTumblr(url, services)) {
            key = "tumblr";
        } else if (isBooyah(url, services)) {
            key = "booyah";
        } else if (isNimoTv(url, services)) {
            key = "nimotv";
        } else if (isOmlet(url, services)) {
            key = "omlet";
        } else if (isImgur(url, services)) {
            key = "imgur";
        } else if (isTriller(url, services)) {
            key = "triller";
        } else if (isKick(url, services)) {
            key = "kick";
        }
        // A key with no map entry returns null, the same as no match.
        return (key != null) ? interactorHashMap.get(key) : null;
    }

    /**
     * Resolves the Up intent for activity, trying the platform's getParentActivityIntent first and
     * then the manifest through getParentActivityName.
     */
    public static Intent getParentActivityIntent(Activity activity) {
        Intent upIntent = activity.getParentActivityIntent();
        if (upIntent != null) {
            return upIntent;
        } else {
            String parentActivity;
            try {
                // If the activity's own component cannot be found, it is treated as a caller error
                // and rethrown as IllegalArgumentException.
                parentActivity = getParentActivityName(activity, activity.getComponentName());
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
            if (parentActivity == null) {
                return null;
            } else {
                ComponentName target = new ComponentName(activity, parentActivity);

                try {
                    // A parent that declares no parent of its own gets Intent.makeMainActivity;
                    // otherwise it gets a plain intent naming the component. A parent missing from
                    // the manifest is logged and yields null.
                    return getParentActivityName(activity, target) == null ? Intent.makeMainActivity(target) : new Intent().setComponent(target);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName \'" + parentActivity + "\' in manifest");
                    return null;
                }
            }
        }
    }

    /**
     * Makes the same choice as getParentActivityIntent but for any component: the parent is
     * resolved within componentName's package, and NameNotFoundException reaches the caller.
     */
    public static Intent getParentIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivity = getParentActivityName(context, componentName);
        if (parentActivity == null) {
            return null;
        } else {
            ComponentName target = new ComponentName(componentName.getPackageName(), parentActivity);
            return getParentActivityName(context, target) == null ? Intent.makeMainActivity(target) : (new Intent()).setComponent(target);
        }
    }

    /**
     * Returns the parent activity class name declared for componentName, or null when none is
     * declared. The parentActivityName attribute is used first, then the metadata value under
     * android.support.PARENT_ACTIVITY.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        // The getActivityInfo flags depend on the SDK level: one value for 29 and above, another
        // for 24 through 28, and 640 below that.
        int flags = 640;
        if (Build.VERSION.SDK_INT >= 29) {
            flags = 269222528;
        } else if (Build.VERSION.SDK_INT >= 24) {
            flags = 787072;
        }

        ActivityInfo info = context.getPackageManager().getActivityInfo(componentName, flags);
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        } else if (info.metaData == null) {
            return null;
        } else {
            String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
            if (parentActivity == null) {
                return null;
            } else if (parentActivity.charAt(0) == '.') {
                parentActivity = context.getPackageName() + parentActivity;
            }

            return parentActivity;
        }
    }

    /**
     * Decodes the selector's encoded RequireLoginInfo and ContentPattern strings and stores the
     * deserialized objects back on it. A null selector is left alone, because both blocks check
     * for it.
     */
    public static void checkNewPatterns(
            DataUtils dataUtils,
            ContentSelector selector
    ) {
        ContentPattern contentPattern = null;
        if (selector != null) {
            String jsonRlgn = selector.getRlgnIf();
            RequireLoginInfo rlgn = null;
            if (jsonRlgn != null) {
                // Each string goes through MediaCodecUtils.decode with two null arguments, then
                // dataUtils deserializes it with the type from its TypeToken subclass.
                String jsonUnwrapped = MediaCodecUtils.decode(jsonRlgn, null, null);
                Type rTy = new RequireLoginInfoTypeToken().getType();
                rlgn = (RequireLoginInfo) dataUtils.deserialize$data_release(jsonUnwrapped, rTy);
            }
            // setRlgnInfo runs for every non-null selector, so when getRlgnIf is null any earlier
            // value is cleared to null.
            selector.setRlgnInfo(rlgn);
        }

        String patIfValue = selector != null ? selector.getPatIf() : null;
        boolean patIfEmpty = patIfValue == null || patIfValue.length() == 0;
        // The pattern is replaced only when getPatIf is non-empty; a null or empty string keeps
        // the existing pattern, unlike the RequireLoginInfo above.
        if (!patIfEmpty) {
            if (selector != null) {
                String patIf = selector.getPatIf();
                if (patIf != null) {
                    String jsonUnwrapped2 = MediaCodecUtils.decode(patIf, null, null);
                    Type patTy = new ContentPatternTypeToken().getType();
                    contentPattern = (ContentPattern) dataUtils.deserialize$data_release(jsonUnwrapped2, patTy);
                }
            }
            // This call is reached only with a non-empty getPatIf, which requires a non-null
            // selector.
            selector.setPat(contentPattern);
        }
    }

    /**
     * Returns the ContentSelector from appConfig for the first platform check that matches
     * mediaUrl, falls back to the first generic selector whose pattern matches, and returns null
     * otherwise.
     */
    public static ContentSelector findSelectorForUrl(Context context, AppConfig appConfig, String mediaUrl) {
        String services = null;

        try {
            String pkg = context.getPackageName();
            int resId = context.getResources().getIdentifier("include_services", "string", pkg);
            // services is read exactly as in findInteractor; a missing resource or a failed lookup
            // leaves an empty string.
            if (resId != 0) services = context.getString(resId);
        } catch (Exception ex) {
            MultiLogger.log();
        }
        if (services == null) {
            services = "";
        }

        ContentSelector selector = null;
        // The selectors come from the appConfig argument, while the checks read
        // AppNameLoader.appConfig; if the two differ, a match on one config's pattern returns the
        // other config's selector.
        if (isInstagram(mediaUrl, services)) {
            selector = appConfig.getIns();
        } else if (isFacebook(mediaUrl, services)) {
            selector = appConfig.getFbs();
        } else if (isTiktok(mediaUrl, services)) {
            selector = appConfig.getTiks();
        } else if (isPinterest(mediaUrl, services)) {
            selector = appConfig.getPis();
        } else if (isTwitter(mediaUrl, services)) {
            selector = appConfig.getTws();
        } else if (isTwitch(mediaUrl, services)) {
            selector = appConfig.getTwchs();
        } else if (isReddit(mediaUrl, services)) {
            selector = appConfig.getRits();
        } else if (isTumblr(mediaUrl, services)) {
            selector = appConfig.getTbls();
        } else if (isBooyah(mediaUrl, services)) {
            selector = appConfig.getBya();
        } else if (isNimoTv(mediaUrl, services)) {
            selector = appConfig.getNimtv();
        } else if (isOmlet(mediaUrl, services)) {
            selector = appConfig.getOml();
        } else if (isImgur(mediaUrl, services)) {
            selector = appConfig.getImgr();
        } else if (isTriller(mediaUrl, services)) {
            selector = appConfig.getTrill();
        } else if (isKick(mediaUrl, services)) {
            selector = appConfig.getKik();
        } else if (isGenericMedia(mediaUrl)) {
            // Pick the first generic selector whose pattern matches the url
            AppConfig remoteConfig = AppNameLoader.appConfig;
            // The generic list is read from AppNameLoader.appConfig, not from the appConfig
            // argument, and is scanned again after isGenericMedia has already found a match.
            List<ContentSelector> genericSelectors = remoteConfig.getGenps();
            if (genericSelectors == null) {
                genericSelectors = kotlin.collections.p_2.b;
            }
            for (ContentSelector s : genericSelectors) {
                ContentPattern pat = s.getPat();
                String patternStr = (pat != null) ? pat.getPatSupportUrl() : null;
                // Selectors with no pattern or no support URL are skipped, and the first match in
                // list order wins.
                if ((patternStr != null) && c0_2.B(patternStr, mediaUrl)) {
                    selector = s;
                    break;
                }
            }
        }

        return selector;
    }

    /**
     * Returns the coroutine scope stored on viewModel under the JOB_KEY tag, creating and storing
     * one on first use.
     */
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        CoroutineScope scope = androidx.lifecycle.ViewModelTags.get(viewModel, "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope != null) {
            return scope;
        }
        CompletableJob job = b0_2.e();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = k0_2.a;
        // A new scope combines a fresh job from b0_2.e() with
        // Dispatchers.getMain().getImmediate(), wrapped in CloseableCoroutineScope.
        kotlin.coroutines.CoroutineContext context = job.plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate());
        // The method returns what setIfAbsent hands back, not the newly built scope, so callers
        // get whatever value the tag holds after the call.
        Object tag = androidx.lifecycle.ViewModelTags.setIfAbsent(viewModel, "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                new androidx.lifecycle.CloseableCoroutineScope(context));
        return (CoroutineScope) tag;
    }

    public static boolean isBooyah(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        // matchesServices, findInteractor and findSelectorForUrl all call this check.
        if (kotlin.text.q_2.K(services, "booyah", false)) {
            // The bya selector supplies the optional override pattern.
            ContentSelector bya = remoteConfig.getBya();
            String regex = ".*(booyah\\.live)+.*";
            if (bya != null) {
                ContentPattern pat = bya.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    public static boolean isFacebook(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        if (kotlin.text.q_2.K(services, "facebook", false)) {
            ContentSelector fbs = remoteConfig.getFbs();
            // The default lists two host alternatives, and a config pattern replaces both.
            String regex = ".*(facebook\\.com|fb\\.watch)+.*";
            if (fbs != null) {
                ContentPattern pat = fbs.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    public static boolean isImgur(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        if (kotlin.text.q_2.K(services, "imgur", false)) {
            // The imgr selector's pattern, when present, replaces the single-host default.
            ContentSelector imgr = remoteConfig.getImgr();
            String regex = ".*(imgur\\.com)+.*";
            if (imgr != null) {
                ContentPattern pat = imgr.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    public static boolean isInstagram(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        if (kotlin.text.q_2.K(services, "instagram", false)) {
            ContentSelector ins = remoteConfig.getIns();
            // The default holds two host alternatives; findInteractor and findSelectorForUrl run
            // this check first.
            String regex = ".*(instagram\\.com|instagr\\.am)+.*";
            if (ins != null) {
                ContentPattern pat = ins.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    public static boolean isKick(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        // Tried last in findInteractor and findSelectorForUrl, and second in matchesServices.
        if (kotlin.text.q_2.K(services, "kick", false)) {
            ContentSelector kik = remoteConfig.getKik();
            String regex = ".*(kick\\.com)+.*";
            if (kik != null) {
                ContentPattern pat = kik.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    public static boolean isNimoTv(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        if (kotlin.text.q_2.K(services, "nimotv", false)) {
            // The nimtv selector supplies the optional override pattern.
            ContentSelector nimtv = remoteConfig.getNimtv();
            String regex = ".*(nimo\\.tv)+.*";
            if (nimtv != null) {
                ContentPattern pat = nimtv.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    public static boolean isOmlet(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        if (kotlin.text.q_2.K(services, "omlet", false)) {
            // The oml selector supplies the optional override pattern.
            ContentSelector oml = remoteConfig.getOml();
            String regex = ".*(omlet\\.gg)+.*";
            if (oml != null) {
                ContentPattern pat = oml.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    public static boolean isPinterest(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        if (kotlin.text.q_2.K(services, "pinterest", false)) {
            ContentSelector pis = remoteConfig.getPis();
            // The default lists two host alternatives, and a config pattern replaces both.
            String regex = ".*(pinterest\\.com|pin\\.it)+.*";
            if (pis != null) {
                ContentPattern pat = pis.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    public static boolean isReddit(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        if (kotlin.text.q_2.K(services, "reddit", false)) {
            ContentSelector rits = remoteConfig.getRits();
            // The default lists two host alternatives; the override comes from the rits selector.
            String regex = ".*(reddit\\.com|redd\\.it)+.*";
            if (rits != null) {
                ContentPattern pat = rits.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    /**
     * Unlike the other checks there is no services gate: the result depends only on the generic
     * selectors in AppNameLoader.appConfig, and it is true for the first selector whose support
     * URL pattern c0_2.B accepts for mediaUrl.
     */
    public static boolean isGenericMedia(String mediaUrl) {
        List<ContentSelector> genericSelectors = AppNameLoader.appConfig.getGenps();
        if (genericSelectors == null) {
            genericSelectors = kotlin.collections.p_2.b;
        }
        for (ContentSelector selector : genericSelectors) {
            ContentPattern pat = selector.getPat();
            String patSupportUrl = (pat != null) ? pat.getPatSupportUrl() : null;
            if (patSupportUrl != null && c0_2.B(patSupportUrl, mediaUrl)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTiktok(String mediaUrl, String services) {
        AppConfig remoteConfig = AppNameLoader.appConfig;
        if (kotlin.text.q_2.K(services, "tiktok", false)) {
            ContentSelector tiks = remoteConfig.getTiks();
            // The tiks selector supplies the optional override pattern.
            String regex = ".*(tiktok\\.com)+.*";
            if (tiks != null) {
                ContentPattern pat = tiks.getPat();
                if (pat != null) {
                    String patSupportUrl = pat.getPatSupportUrl();
                    if (patSupportUrl != null) {
                        regex = patSupportUrl;
                    }
                }
            }
            if (c0_2.B(regex, mediaUrl)) return true;
        }
        return false;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: T is inferred as an unchecked
     * type at the call site, and the cast is erased at run time. The RuntimeException return type
     * lets callers write throw rethrowUnchecked(...), which ends the path for the compiler's flow
     * checks.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw ((T) throwable);
    }

    /**
     * Runs query for a suspending caller. When database.p() and database.k() both return true, the
     * query runs on the calling thread and its result is returned directly; otherwise the work is
     * launched through b0_2.u on a dispatcher, and the value from continuation.s() is returned.
     */
    public static final Object executeQueryCoroutine(
            final RoomDatabase database,
            final CancellationSignal cancellationSignal,
            final DownloadQueryCallable query,
            kotlin.coroutines.Continuation frame
    ) {
        if (database.p() && database.k()) {
            return query.call();
        } else {
            // A dispatcher carried in the coroutine context under i0_2.d takes precedence over the
            // one kept per database.
            i0_2 transactionElement = frame.getContext().get(i0_2.d);
            kotlin.coroutines.ContinuationInterceptor dispatcher = null;
            if (transactionElement != null) {
                dispatcher = transactionElement.b;
            }
            if (dispatcher == null) {
                // The dispatcher built from database.b is cached in database.k under
                // "QueryDispatcher", so later calls on the same database reuse it.
                Map<String, Object> map = database.k;
                Object obj = map.get("QueryDispatcher");
                if (obj == null) {
                    Executor executor = database.b;
                    obj = b0_2.n(executor);
                    map.put("QueryDispatcher", obj);
                }
                dispatcher = (kotlinx.coroutines.CoroutineDispatcher) obj;
            }
            final kotlinx.coroutines.h_2 continuation = new kotlinx.coroutines.h_2(1, ya.d_2.D(frame));
            continuation.u();
            final Job job =
                    b0_2.u(z0_2.b, dispatcher, 0, new androidx.room.d_2(query, continuation, (kotlin.coroutines.Continuation) null), 2);
            continuation.w(new androidx.room.c_2(cancellationSignal, job));
            Object result = continuation.s();
            return result;
        }
    }

    /**
     * The transaction counterpart of executeQueryCoroutine, with the same direct path and
     * dispatcher choice; the cached dispatcher is kept under "TransactionDispatcher" and built
     * from database.c, and the work goes through b0_2.E with frame.
     */
    public static final Object executeTransactionCoroutine(
            final RoomDatabase database,
            final Callable<Object> callable,
            kotlin.coroutines.Continuation frame
    ) {
        try {
            if (database.p() && database.k()) {
                return callable.call();
            } else {
                i0_2 transactionElement = frame.getContext().get(i0_2.d);
                kotlin.coroutines.ContinuationInterceptor dispatcher = null;
                if (transactionElement != null) {
                    dispatcher = transactionElement.b;
                }
                if (dispatcher == null) {
                    Map<String, Object> map = database.k;
                    Object obj = map.get("TransactionDispatcher");
                    if (obj == null) {
                        androidx.appcompat.app.u0_2 executor = database.c;
                        obj = b0_2.n(executor);
                        map.put("TransactionDispatcher", obj);
                    }
                    dispatcher = (kotlinx.coroutines.CoroutineDispatcher) obj;
                }

                Object result = b0_2.E(frame, dispatcher, new androidx.room.b_2(callable, (kotlin.coroutines.Continuation) null));
                return result;
            }
        } catch (Throwable throwable) {
            // Any Throwable from the direct call or the dispatch, checked ones included, is
            // rethrown unchanged through rethrowUnchecked, since this method declares no checked
            // exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Holds the field found by the reflective lookup in getButtonDrawable; it is null when the
     * lookup failed or a later read through it failed.
     */
    @Nullable
    public static Field buttonDrawableField;
    /**
     * Set after the first lookup attempt whether it succeeded or not, so later calls skip the
     * lookup.
     */
    public static boolean buttonDrawableFieldFetched;

    /**
     * Returns the button drawable of a CompoundButton. API 23 and above use the public getter;
     * older levels read the mButtonDrawable field by reflection and return null when that fails.
     */
    @Nullable
    public static Drawable getButtonDrawable(CompoundButton button) {
        if (Build.VERSION.SDK_INT >= 23) {
            return button.getButtonDrawable();
        } else {
            // If the field cannot be found, only the log line records it; buttonDrawableField
            // stays null and the code below returns null.
            if (!buttonDrawableFieldFetched) {
                try {
                    buttonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                    buttonDrawableField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
                }
                buttonDrawableFieldFetched = true;
            }

            if (buttonDrawableField != null) {
                try {
                    return (Drawable) buttonDrawableField.get(button);
                } catch (IllegalAccessException e) {
                    Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e);
                    // After an access failure the cached field is dropped, so later calls return
                    // null without trying reflection again.
                    buttonDrawableField = null;
                }
            }

            return null;
        }
    }

}
