/*
 * Wraps one delegate object together with an integer type code and exposes many unrelated
 * operations over it, most of which cast the delegate to the class they need. Each constructor
 * sets both the code and the delegate, often choosing an implementation by API level, so a method
 * only works on a wrapper built by a matching constructor; otherwise the cast throws
 * ClassCastException. The type code switches behavior in create(), createLoader() and toString().
 * The method groups cover a media metadata Bundle, a big-endian ByteBuffer reader, cache files
 * under the app cache directory, window inset handling, stream-to-file encoding and field writes
 * forwarded to a p_2 output.
 */
package app.util;

import attributes.Api26AttributesBuilder;

import audio.AudioApi29;
import audio.AudioApi32;
import audio.AudioSettings;

import boundary.ReflectionUtil;

import bridge.BridgeAd;

import cache.FetchCallback;

import checks.Intrinsics;

import chrome.ChromeClientDelegate;

import collection.LookupMap;

import app.compat.CompatHelper;

import content.ColorResolver;

import engine.JobListener;
import engine.LoadJob;
import engine.ResourceListener;

import executor.TaskExecutor;

import factory.ObjectFactory;

import fullscreen.FullscreenDelegate;

import graphics.FontStyleReader;
import graphics.InsetValues;

import app.download.helpers.ReportFormatter;

import holders.ObjectHolder;

import load.EncodeOptions;
import load.FileEncoder;

import media.Platform;

import model.ByteConverter;
import model.Loader;
import model.LoaderFactory;
import model.MultiLoaderFactory;
import model.UriDataLoader;
import model.UriFetcherFactory;
import model.WrappedLoader;

import pools.ObjectPool;

import provider.FontEntry;
import provider.FontQuery;

import recycle.DataStore;

import signing.SignatureSource;

import webkit.ProviderFactory;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.i0_2;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.m0_2;
import androidx.appcompat.widget.ViewUtils;
import androidx.core.view.d0_2;
import androidx.core.view.e_2;
import androidx.core.view.f1_2;
import androidx.core.view.g_2;
import androidx.core.view.i2_2;
import androidx.core.view.i_2;
import androidx.core.view.j2_2;
import androidx.core.view.k2_2;
import androidx.core.view.l2_2;
import androidx.core.view.m2_2;
import androidx.core.view.o0_2;
import androidx.core.view.u0_2;
import androidx.core.view.v0_2;
import androidx.core.view.z1_2;
import androidx.datastore.preferences.protobuf.g0_2;
import androidx.datastore.preferences.protobuf.l1_2;
import androidx.datastore.preferences.protobuf.p_2;
import androidx.datastore.preferences.protobuf.z0_2;
import androidx.media.AudioAttributesCompat;
import androidx.work.impl.WorkDatabase;

import com.quatera.lib.AdSourceConfig;
import com.bumptech.glide.manager.n_2;
import com.bumptech.glide.manager.u_2;
import com.videodownloader.imgurvideodownloader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.xmlpull.v1.XmlPullParserException;

public final class TypedWrapper implements d0_2, e_2, FontStyleReader, ProviderFactory, ObjectFactory, ByteConverter,
        LoaderFactory, FileEncoder, UriFetcherFactory, n_2 {
    /**
     * Code set by the constructor; create() checks for 18, createLoader() for 21 and toString()
     * for 24, and every other value takes the default branch. The field is public and not final,
     * so callers can change which branch runs.
     */
    public int type;
    /**
     * Its runtime class depends on which constructor ran, and each method that uses it casts it to
     * the class it expects.
     */
    public final Object delegate;

    /**
     * Stores any object under a caller-chosen code; the BridgeAd, ChromeClientDelegate and
     * FullscreenDelegate constructors route through here with 26, 27 and 28.
     */
    public TypedWrapper(Object criteria, int type) {
        this.type = type;
        this.delegate = criteria;
    }

    public TypedWrapper(WorkDatabase workDatabase) {
        this.type = 16;
        // The null check runs before the field is assigned, so a null database never gets stored.
        Intrinsics.checkNotNull(workDatabase, "workDatabase");
        this.delegate = workDatabase;
    }

    public TypedWrapper(AudioSettings settings, int variant) {
        // The variant argument is ignored; the result is the same as the single-argument
        // constructor (type 25).
        this(settings);
    }

    public TypedWrapper(AudioSettings settings) {
        this.type = 25;
        // Content type, flags and usage are always copied; the two optional settings below are
        // applied only on API levels that support them and are dropped otherwise.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(settings.contentType)
                .setFlags(settings.flags).setUsage(settings.usage);
        // The level comes from Platform.sdkInt rather than Build.VERSION.SDK_INT; on level 30, for
        // example, the capture policy is applied but the spatialization behavior is not.
        int sdkInt = Platform.sdkInt;
        if (sdkInt >= 29) {
            AudioApi29.setAllowedCapturePolicy(builder, settings.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            AudioApi32.setSpatializationBehavior(builder, settings.spatializationBehavior);
        }
        this.delegate = builder.build();
    }

    public TypedWrapper(p_2 output) {
        this.type = 10;
        Charset charset = g0_2.a;
        // Null is rejected before anything is stored, so no wrapper is ever linked to a missing
        // output.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.delegate = output;
        // The output keeps a back-reference to this wrapper in c; writeGroup passes output.c to
        // the schema, so nested fields are written back through this wrapper's methods.
        output.c = this;
    }

    public TypedWrapper() {
        this.type = 11;
        final int sdkInt = Build.VERSION.SDK_INT;
        // API 28 and above get d_2; older levels get c_2.
        this.delegate = ((sdkInt >= 28) ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2());
    }

    public TypedWrapper(Window window, View view) {
        this.type = 9;
        new android.support.v4.media.session.d0_2(view);
        // Window implementations are chosen by API tier: 30+ uses m2_2, 26–29 uses l2_2, 23–25
        // uses k2_2 and anything lower uses j2_2. On level 27, for example, l2_2 is chosen.
        if (Build.VERSION.SDK_INT >= 30) {
            this.delegate = new m2_2(window);
        } else if (Build.VERSION.SDK_INT >= 26) {
            this.delegate = new l2_2(window);
        } else if (Build.VERSION.SDK_INT >= 23) {
            this.delegate = new k2_2(window);
        } else {
            this.delegate = new j2_2(window);
        }
    }

    public TypedWrapper(ByteBuffer delegate) {
        this.type = 12;
        this.delegate = delegate;
        // This sets the order on the caller's own buffer object, so readUnsignedInt reads the most
        // significant byte first and the caller's later reads use big-endian too.
        delegate.order(ByteOrder.BIG_ENDIAN);
    }

    public TypedWrapper(Context context, GestureDetector.SimpleOnGestureListener simpleOnGestureListener, int variant) {
        // The variant argument is ignored; the result matches the two-argument constructor (type
        // 8).
        this(context, simpleOnGestureListener);
    }

    public TypedWrapper(ClipData clipData, int flags) {
        this.type = 7;
        // From API 31 the clip data goes to g_2; older levels use i_2. Both receive the same clip
        // data and flags.
        if (Build.VERSION.SDK_INT >= 31) {
            this.delegate = new g_2(clipData, flags);
        } else {
            this.delegate = new i_2(clipData, flags);
        }
    }

    public TypedWrapper(Context context, GestureDetector.SimpleOnGestureListener simpleOnGestureListener) {
        this.type = 8;
        this.delegate = new CompatHelper(context, simpleOnGestureListener);
    }

    /**
     * The code chooses the delegate: 3 gives an ArrayDeque, 13 gives an attributes builder chosen
     * by API level, 21 gives a CompatHelper built with this wrapper and 18, 29 gives a
     * SparseArray, and any other code gives an empty Bundle. For example, new TypedWrapper(5)
     * holds a Bundle, so build() and the put methods work on it.
     */
    public TypedWrapper(int type) throws XmlPullParserException {
        this.type = type;
        if (type != 3) {
            if (type == 13) {
                int attributesFlag = AudioAttributesCompat.b;
                // From API 26 the builder is Api26AttributesBuilder; below that a d0_2 built with
                // 10 is used, and both branches return early.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.delegate = new Api26AttributesBuilder();
                    return;
                } else {
                    this.delegate = new android.support.v4.media.session.d0_2(10);
                    return;
                }
            } else if (type != 21) {
                if (type != 29) {
                    this.delegate = new Bundle();
                } else {
                    this.delegate = new SparseArray<>();
                }
            } else {
                this.delegate = new CompatHelper(this, 18);
            }
        } else {
            this.delegate = new ArrayDeque<>();
        }
    }

    public TypedWrapper(MediaMetadataCompat mediaMetadataCompat) {
        this.type = 1;
        // The Bundle copy constructor copies the mappings, so puts through this wrapper do not add
        // entries to the source metadata's bundle.
        Bundle bundle = new Bundle(mediaMetadataCompat.b);
        this.delegate = bundle;
        i0_2.a(bundle);
    }

    public TypedWrapper(BridgeAd bridgeAd) {
        // Code 26 is stored with the ad through the generic constructor.
        this(bridgeAd, 26);
    }

    public TypedWrapper(FullscreenDelegate fullscreenDelegate) {
        // Code 28 is stored with the delegate through the generic constructor.
        this(fullscreenDelegate, 28);
    }

    public TypedWrapper(ChromeClientDelegate client) {
        // Code 27 is stored with the client through the generic constructor.
        this(client, 27);
    }

    // Builds a cache file name from the url; names that are too long are replaced by their MD5 hex digest.
    public static String createCacheFileName(String url, FileExtension extension, boolean isTemp) {
        String suffix;
        // Temp names put ".temp" before the real suffix, so a temp JSON file ends in ".temp.json".
        if (isTemp) {
            suffix = ".temp" + extension.extension;
        } else {
            suffix = extension.extension;
        }
        String name = url.replaceAll("\\W+", "");
        // The name and suffix together are held to 242 characters; with ".temp.zip" (9
        // characters), for example, names longer than 233 characters are hashed.
        int maxLength = 242 - suffix.length();
        if (name.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the name is cut to the allowed length instead, so very long URLs
                // that share a prefix map to the same file.
                name = name.substring(0, maxLength);
                return ReportFormatter.concat("lottie_cache_", name, suffix);
            }
            // String.getBytes uses the platform default charset; the 16-byte MD5 digest becomes 32
            // hex characters.
            byte[] hash = digest.digest(name.getBytes());
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < hash.length; index++) {
                // "%02x" prints each byte as two lowercase hex digits, with negative bytes shown
                // unsigned: -1 becomes "ff" and 10 becomes "0a".
                builder.append(String.format("%02x", Byte.valueOf(hash[index])));
            }
            name = builder.toString();
        }
        return ReportFormatter.concat("lottie_cache_", name, suffix);
    }

    /**
     * Copies the whole stream into a temp-named file in the network cache directory, 1024 bytes at
     * a time, and replaces any file of the same name. The delegate must be an ObjectHolder whose
     * value is a Context. The input stream is closed on success and on every failure, including
     * when the file cannot be opened.
     */
    public final File writeTempCacheFile(String url, InputStream stream, FileExtension extension) throws IOException {
        String fileName = createCacheFileName(url, extension, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    public final File getNetworkCacheDir() {
        // The cache root comes from the Context inside the ObjectHolder delegate, so any other
        // delegate causes a ClassCastException here.
        Context context = (Context) ((ObjectHolder) delegate).value;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted first, because mkdirs cannot create a
        // directory where a file already exists.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    // Positions the status guard view and consumes the top inset when it is shown.
    @Override
    public final i2_2 P(View view, i2_2 insets) {
        // The original top is kept so that the insets are rebuilt only if the status guard
        // consumes it.
        int originalTop = insets.d();
        m0_2 delegateImpl = (m0_2) this.delegate;
        int top = insets.d();
        View actionModeView = delegateImpl.w;
        boolean showStatusGuard = false;
        // All margin and guard work happens only when the action mode view exists and has margin
        // layout params; otherwise showStatusGuard stays false and the guard is hidden below.
        if (actionModeView != null && (actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegateImpl.w.getLayoutParams();
            boolean changed;
            if (delegateImpl.w.isShown()) {
                // The two rects are created on first use and then reused on later calls, which
                // avoids allocating on every insets pass.
                if (delegateImpl.d0 == null) {
                    delegateImpl.d0 = new Rect();
                    delegateImpl.e0 = new Rect();
                }
                Rect rect = delegateImpl.d0;
                Rect tempRect = delegateImpl.e0;
                rect.set(insets.b(), insets.d(), insets.c(), insets.a());
                // The adjusted rect's top, left and right become the candidate margins for the
                // action mode view.
                ViewUtils.computeFitSystemWindows(delegateImpl.B, rect, tempRect);
                int marginTop = rect.top;
                int marginLeft = rect.left;
                int marginRight = rect.right;
                ViewGroup viewGroup = delegateImpl.B;
                WeakHashMap weakHashMap = f1_2.a;
                // Root insets of B come from v0_2 on API 23+ and from u0_2 below that; when none
                // are available the guard's side margins are 0.
                i2_2 rootInsets = Build.VERSION.SDK_INT >= 23 ? v0_2.a(viewGroup) : u0_2.j(viewGroup);
                int rootLeft = rootInsets == null ? 0 : rootInsets.b();
                int rootRight = rootInsets == null ? 0 : rootInsets.c();
                // Margins are written, and the layout updated, only when one of them actually
                // changed.
                if (marginLayoutParams.topMargin != marginTop || marginLayoutParams.leftMargin != marginLeft || marginLayoutParams.rightMargin != marginRight) {
                    marginLayoutParams.topMargin = marginTop;
                    marginLayoutParams.leftMargin = marginLeft;
                    marginLayoutParams.rightMargin = marginRight;
                    changed = true;
                } else {
                    changed = false;
                }
                Context context = delegateImpl.l;
                // The guard view is created on the first positive top margin. It starts GONE (8),
                // is full width (-1), has the top margin as its height, uses gravity 51 (top and
                // left), takes its side margins from the root insets, and is appended last to B.
                if (marginTop > 0 && delegateImpl.D == null) {
                    delegateImpl.D = new View(context);
                    delegateImpl.D.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = rootLeft;
                    layoutParams.rightMargin = rootRight;
                    delegateImpl.B.addView(delegateImpl.D, -1, layoutParams);
                } else {
                    View existingGuard = delegateImpl.D;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        // An existing guard is resized only when its height or side margins
                        // differ; a top margin of 0 shrinks it to zero height rather than removing
                        // it.
                        if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = marginLayoutParams.topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegateImpl.D.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = delegateImpl.D;
                // The guard counts as shown whenever it exists, even if its height is 0.
                showStatusGuard = statusGuard != null;
                // The color is chosen only while the guard is not yet VISIBLE; when bit 8192 of
                // the value o0_2.g returns for the guard is set, the light guard color is used.
                if (showStatusGuard && statusGuard.getVisibility() != 0) {
                    View guardView = delegateImpl.D;
                    boolean lightStatusBar = (o0_2.g(guardView) & 8192) != 0;
                    guardView.setBackgroundColor(lightStatusBar ? ColorResolver.getColor(context, R.color.abc_decor_view_status_guard_light) : ColorResolver.getColor(context, R.color.abc_decor_view_status_guard));
                }
                if (!delegateImpl.I && showStatusGuard) {
                    top = 0;
                }
            } else {
                // When the action mode view is hidden, its top margin is reset to 0 and the guard
                // is hidden.
                if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                    changed = true;
                } else {
                    changed = false;
                }
                showStatusGuard = false;
            }
            if (changed) {
                delegateImpl.w.setLayoutParams(marginLayoutParams);
            }
        }
        View guard = delegateImpl.D;
        if (guard != null) {
            // Visibility is applied after the margin work: 0 (VISIBLE) when shown, 8 (GONE)
            // otherwise, including when the action mode view is missing.
            guard.setVisibility(showStatusGuard ? 0 : 8);
        }
        // New insets are built only if top changed; for example, left 0, top 63, right 0 and
        // bottom 24 become 0, 0, 0 and 24.
        if (originalTop != top) {
            int left = insets.b();
            int right = insets.c();
            int bottom = insets.a();
            CompatHelper builder = new CompatHelper(insets);
            InsetValues values = InsetValues.of(left, top, right, bottom);
            ((z1_2) builder.target).d(values);
            insets = ((z1_2) builder.target).b();
        }
        return f1_2.l(view, insets);
    }

    @Override
    public final Class getType() {
        // Matches wrapBytes, which always produces a ByteBuffer.
        return ByteBuffer.class;
    }

    @Override
    public final String[] getSupportedFeatures() {
        // This and the two webkit methods below require the delegate to be a
        // WebViewProviderFactoryBoundaryInterface.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw provider object is passed through ReflectionUtil.castTo to get the boundary
        // interface type.
        return (WebViewProviderBoundaryInterface) ReflectionUtil.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    public final MediaMetadataCompat build() {
        // The delegate must be a Bundle, as set by the MediaMetadataCompat constructor or the int
        // constructor's default branch.
        return new MediaMetadataCompat((Bundle) this.delegate);
    }

    public final FontQuery create(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        // The delegate must be a SignatureSource; the provider's package name selects the
        // signatures.
        Signature[] signatures = ((SignatureSource) this.delegate).getSignatures(packageManager, packageName);
        ArrayList arrayList = new ArrayList<>();
        for (Signature signature : signatures) {
            arrayList.add(signature.toByteArray());
        }
        // All signatures form one certificate set wrapped in a single-element list: two signatures
        // give [[bytes1, bytes2]].
        List certificates = Collections.singletonList(arrayList);
        return new FontQuery(authority, packageName, "emojicompat-emoji-font", certificates);
    }

    @Override
    public final Object create() {
        switch (this.type) {
            case 18:
                AdSourceConfig adSourceConfig = (AdSourceConfig) this.delegate;
                // Type 18 requires an AdSourceConfig delegate and builds a LoadJob from its four
                // executors, both listeners and its pool.
                return new LoadJob((TaskExecutor) adSourceConfig.diskCacheExecutor, (TaskExecutor) adSourceConfig.sourceExecutor, (TaskExecutor) adSourceConfig.sourceUnlimitedExecutor, (TaskExecutor) adSourceConfig.animationExecutor, (JobListener) adSourceConfig.jobListener, (ResourceListener) adSourceConfig.resourceListener, (ObjectPool) adSourceConfig.pool);
            default:
                try {
                    // Every other type gets a new SHA-256 digest on each call; a missing algorithm
                    // is rethrown as an unchecked exception.
                    return new FetchCallback(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) ReflectionUtil.castTo(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        // The delegate must be a ContentResolver; a new fetcher is created for each URI.
        return new com.bumptech.glide.load.data.n_2((ContentResolver) this.delegate, uri);
    }

    @Override
    public final Loader createLoader(MultiLoaderFactory multiLoaderFactory) {
        // The multiLoaderFactory argument is not used; only the type code decides which loader is
        // returned.
        switch (this.type) {
            case 21:
                // Type 21 wraps the CompatHelper that the int constructor created with this
                // wrapper.
                return new WrappedLoader((CompatHelper) this.delegate, 1);
            default:
                // Any other type returns a UriDataLoader that keeps this wrapper.
                return new UriDataLoader(this);
        }
    }

    public final void putBitmap(String key, Bitmap value) {
        LookupMap keyTypes = MediaMetadataCompat.e;
        // Keys registered in MediaMetadataCompat.e must have type code 2 to hold a Bitmap;
        // unregistered keys accept any value.
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 2) {
            throw new IllegalArgumentException(ReportFormatter.concat("The ", key, " key cannot be used to put a Bitmap"));
        }
        ((Bundle) this.delegate).putParcelable(key, value);
    }

    public final void putLong(String key, long value) {
        LookupMap keyTypes = MediaMetadataCompat.e;
        // A registered key needs code 0 to hold a long; a key registered with 1 makes this throw
        // IllegalArgumentException.
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 0) {
            throw new IllegalArgumentException(ReportFormatter.concat("The ", key, " key cannot be used to put a long"));
        }
        ((Bundle) this.delegate).putLong(key, value);
    }

    public final void putString(String key, String value) {
        LookupMap keyTypes = MediaMetadataCompat.e;
        // A registered key needs code 1; the value is stored as a CharSequence.
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 1) {
            throw new IllegalArgumentException(ReportFormatter.concat("The ", key, " key cannot be used to put a String"));
        }
        ((Bundle) this.delegate).putCharSequence(key, value);
    }

    public final long readUnsignedInt() {
        // Reads four bytes at the current position and advances it; the mask keeps the unsigned
        // value, so bytes FF FF FF FE (getInt -2) give 4294967294.
        return ((long) ((ByteBuffer) this.delegate).getInt()) & 4294967295L;
    }

    @Override
    public final int getFieldNumber(Object fieldInfo) {
        // This method and hasValue read only their FontEntry argument, never the delegate.
        return ((FontEntry) fieldInfo).weight;
    }

    public final void skipBytes(int count) {
        // Position is advanced without a bounds check of its own; Buffer.position throws
        // IllegalArgumentException if the result is negative or past the limit.
        ByteBuffer buffer = (ByteBuffer) this.delegate;
        ((Buffer) buffer).position(buffer.position() + count);
    }

    /**
     * This method and the other write methods below require a wrapper built with a p_2 output
     * (type 10).
     */
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((p_2) this.delegate).G(fieldNumber, value);
    }

    @Override
    public final boolean hasValue(Object fieldInfo) {
        return ((FontEntry) fieldInfo).italic;
    }

    @Override
    public final Object wrapBytes(byte[] array) {
        return ByteBuffer.wrap(array);
    }

    public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.j_2 value) throws IOException {
        ((p_2) this.delegate).I(fieldNumber, value);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 24:
                // Type 24 appends the delegate's own string form; the cast requires a u_2
                // delegate.
                return super.toString() + "{fragment=" + ((u_2) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
        p_2 output = (p_2) this.delegate;
        // Raw bits keep NaN payloads, and this uses the same M call as writeFixed64: 1.0 becomes
        // 0x3FF0000000000000.
        output.M(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Uses the same O call as writeEnum.
     */
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).O(fieldNumber, value);
    }

    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        DataStore dataStore = (DataStore) this.delegate;
        // A 65536-byte buffer is borrowed from the DataStore and is returned in the finally block
        // on every path.
        byte[] buffer = (byte[]) dataStore.get(65536, byte[].class);
        boolean success = false;
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // The explicit close lets a failed final flush count as failure; the close in the
            // finally block then has no effect on the already closed stream.
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            // Failures are only logged at DEBUG level (3) when that level is loggable, and they
            // make the method return false rather than throw. The input stream is left open for
            // the caller.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
            dataStore.put(buffer);
        }
        return success;
    }

    /**
     * Uses the same K call as writeFixed32.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).K(fieldNumber, value);
    }

    /**
     * Uses the same M call as writeFixed64 and writeDouble.
     */
    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((p_2) this.delegate).M(fieldNumber, value);
    }

    /**
     * Uses the same V call that writeSInt32 makes after ZigZag encoding.
     */
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).V(fieldNumber, value);
    }

    /**
     * Uses the same X call as writeInt64 and writeSInt64.
     */
    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((p_2) this.delegate).X(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).K(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((p_2) this.delegate).M(fieldNumber, value);
    }

    /**
     * Unlike the other writers, this one takes the value before the field number; 1.0f is passed
     * on as bits 0x3F800000.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        p_2 output = (p_2) this.delegate;
        output.K(fieldNumber, Float.floatToRawIntBits(value));
    }

    // Writes a group between a start tag (wire type 3) and an end tag (wire type 4).
    public final void writeGroup(int fieldNumber, l1_2 schema, Object value) throws IOException {
        p_2 output = (p_2) this.delegate;
        z0_2 message = (z0_2) value;
        output.U(fieldNumber, 3);
        // The schema writes the message's fields through output.c, which is this wrapper, between
        // the two tags.
        schema.i(message, output.c);
        output.U(fieldNumber, 4);
    }

    /**
     * Enums go through the same O call as writeInt32.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).O(fieldNumber, value);
    }

    /**
     * Shares the X call with writeUInt64.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((p_2) this.delegate).X(fieldNumber, value);
    }

    /**
     * The message and its schema are forwarded to Q.
     */
    public final void writeMessage(int fieldNumber, l1_2 schema, Object value) throws IOException {
        ((p_2) this.delegate).Q(fieldNumber, (z0_2) value, schema);
    }

    // ZigZag-encodes the signed value before writing it as a varint.
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((p_2) this.delegate).V(fieldNumber, (value >> 31) ^ (value << 1));
    }

    // ZigZag-encodes the signed value before writing it as a varint.
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((p_2) this.delegate).X(fieldNumber, (value >> 63) ^ (value << 1));
    }
}
