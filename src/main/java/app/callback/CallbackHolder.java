/*
 * Bundles many unrelated callback and helper roles into one class; its behavior depends on a kind
 * tag and on two untyped slots, primary and secondary, which the chosen constructor fills. The
 * roles include a main file paired with a ".bak" backup for rewriting, a consumer of
 * transport-stream program tables that registers a section reader for each new program id, and a
 * search over child views that uses a reusable bounds object. Others forward media load events
 * after mapping their period id, wrap a parser factory, or pick a binder messenger. Each method
 * casts the slots to the types its role needs, so calling a method that belongs to another role
 * fails with a cast or null error. Among the methods, only E, q and zzb(Object) branch on kind.
 */
package app.callback;

import app.download.helpers.BufferedStream;
import app.download.helpers.DrawableResource;
import app.util2.Entry;
import app.util2.ParserWrapper;

import android.app.Activity;
import android.app.Application;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.i0_2;
import androidx.recyclerview.widget.t0_2;
import androidx.recyclerview.widget.w1_2;
import androidx.recyclerview.widget.x1_2;
import androidx.work.b0_2;
import androidx.work.c0_2;

import cache.DataStore;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.m_2;
import com.code.app.safhelper.utils.SafHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.u5_2;
import com.google.android.gms.internal.ads.w5_2;
import com.google.android.gms.internal.ads.zzabe;
import com.google.android.gms.internal.ads.zzajn;
import com.google.android.gms.internal.ads.zzajo;
import com.google.android.gms.internal.ads.zzajw;
import com.google.android.gms.internal.ads.zzaka;
import com.google.android.gms.internal.ads.zzarm;
import com.google.android.gms.internal.ads.zzbol;
import com.google.android.gms.internal.ads.zzbpf;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzdhx;
import com.google.android.gms.internal.ads.zzej;
import com.google.android.gms.internal.ads.zzetm;
import com.google.android.gms.internal.ads.zzetx;
import com.google.android.gms.internal.ads.zzfa;
import com.google.android.gms.internal.ads.zzfb;
import com.google.android.gms.internal.ads.zzffj;
import com.google.android.gms.internal.ads.zzffv;
import com.google.android.gms.internal.ads.zzfi;
import com.google.android.gms.internal.ads.zzfip;
import com.google.android.gms.internal.ads.zzfya;
import com.google.android.gms.internal.ads.zzgzb;
import com.google.android.gms.internal.ads.zzkw;
import com.google.android.gms.internal.ads.zzkx;
import com.google.android.gms.internal.ads.zzky;
import com.google.android.gms.internal.ads.zzkz;
import com.google.android.gms.internal.ads.zzla;
import com.google.android.gms.internal.ads.zzqu;
import com.google.android.gms.internal.ads.zztj;
import com.google.android.gms.internal.ads.zzto;
import com.google.android.gms.internal.ads.zzts;
import com.google.android.gms.internal.ads.zzuc;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzet;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import decoder.SizedHeaderDecodedListener;

import extractor.BitReader;
import extractor.ExtractorOutput;

import future.SettableResult;

import imageload.DecodeOptions;
import imageload.HeaderParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import playlist.MediaPlaylist;
import playlist.MultivariantPlaylist;
import playlist.PlaylistParserFactory;

import state.OperationState;

import ts.PmtReader;
import ts.SectionPayloadReader;
import ts.SectionReader;
import ts.TrackIdGenerator;
import ts.TsExtractor;

import upstream.Player;

import util.AtomicOutputStream;
import util.Logger;
import util.ParsableBytes;
import util.TimestampAdjuster;

public final class CallbackHolder
    implements c0_2,
        SectionPayloadReader,
        PlaylistParserFactory,
        zzajn,
        zzarm,
        MediationAdLoadCallback,
        zzetx,
        zzfya,
        zzuc,
        zzqu,
        com.google.android.gms.internal.measurement.e_2,
        zzhf,
        Continuation {
  // Selects which of the roles below this instance plays.
  public final int kind;
  /**
   * First role-dependent slot. The constructor sets its runtime type, and each method casts it to
   * the type that method expects.
   */
  public Object primary;
  /**
   * Second role-dependent slot. For the file pair it holds the backup file; for the table consumer
   * it holds the extractor that owns the reader map.
   */
  public Object secondary;

  /**
   * Sets kind 4 and leaves both slots null, so any method that dereferences a slot would throw
   * NullPointerException.
   */
  public CallbackHolder() {
    this.kind = 4;
  }

  /**
   * Static and independent of instance state. It decodes with a listener that receives the
   * requested size and options, and wraps the result with tag 2.
   */
  public static DrawableResource decodeAnimatedDrawable(
      ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
    Drawable decodeDrawable =
        ImageDecoder.decodeDrawable(source, new SizedHeaderDecodedListener(width, height, options));
    // A still image decodes to a non-animated drawable. It is rejected here, so callers get an
    // IOException instead of a cast failure.
    if (!(decodeDrawable instanceof AnimatedImageDrawable)) {
      throw new IOException(
          "Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }
    return new DrawableResource((AnimatedImageDrawable) decodeDrawable, 2);
  }

  /**
   * Failure callback that pairs with zzb(Object). Kind 23 records the throwable under a fixed
   * label and kind 24 ignores it. Every other kind hands the primary object and the throwable to a
   * handler reached through the secondary object.
   */
  @Override
  public final void E(Throwable th) {
    switch (this.kind) {
      case 23:
        zzt.A.g.h("omid native display exp", th);
        return;
      case 24:
        return;
      default:
        ((zzffv) this.secondary).f.c.T((zzffj) this.primary, th);
        return;
    }
  }

  /**
   * Removes the main file and its backup. The delete results are ignored, so a missing file is not
   * treated as an error.
   */
  public final void deleteBothFiles() {
    ((File) this.primary).delete();
    ((File) this.secondary).delete();
  }

  /**
   * A load event is posted only when findMatchingEventPair maps the period id; otherwise it is
   * dropped. The posted object carries this holder, the mapped pair and the event data, and goes
   * through the handler held by the secondary object.
   */
  @Override
  public final void H(int index, zzts periodId, zztj loadEvent, zzto mediaData) {
    Pair findMatchingEventPair = findMatchingEventPair(periodId);
    if (findMatchingEventPair != null) {
      ((zzej) ((cm) this.secondary).j)
          .d(new zzky(this, findMatchingEventPair, loadEvent, mediaData));
    }
  }

  /**
   * Same lookup-then-post pattern as H, but without a load event.
   */
  @Override
  public final void I(int index, zzts periodId, zzto mediaData) {
    Pair findMatchingEventPair = findMatchingEventPair(periodId);
    if (findMatchingEventPair != null) {
      ((zzej) ((cm) this.secondary).j).d(new zzkz(this, findMatchingEventPair, mediaData));
    }
  }

  /**
   * True when either file exists, because a backup alone is enough for openReadStream to move
   * content back into place.
   */
  public final boolean filesExist() {
    return ((File) this.primary).exists() || ((File) this.secondary).exists();
  }

  /**
   * Walks child indices from fromIndex toward toIndex, excluding toIndex, and tests each child's
   * range against the parent range. The first child that passes the preferred flags is returned at
   * once. Failing that, the last child that passes the acceptable flags is returned, or null when
   * none passes or the two indices are equal.
   */
  public final View findViewInRange(
      int fromIndex,
      int toIndex,
      int preferredFlags,
      int acceptableFlags) {
    int parentStart;
    // The helper's own a field selects the parent start edge: 0 reads z(), any other value reads
    // B().
    switch (((t0_2) (x1_2) this.primary).a) {
      case 0:
        parentStart = ((t0_2) (x1_2) this.primary).b.z();
        break;
      default:
        parentStart = ((t0_2) (x1_2) this.primary).b.B();
        break;
    }
    int parentEnd = ((t0_2) (x1_2) this.primary).c();
    // Direction of the walk. For example, 5 to 2 checks 5, 4 and 3, and 0 to 3 checks 0, 1 and 2.
    int step = toIndex > fromIndex ? 1 : -1;
    View view = null;
    while (fromIndex != toIndex) {
      View child;
      switch (((t0_2) (x1_2) this.primary).a) {
        case 0:
          child = ((t0_2) (x1_2) this.primary).b.u(fromIndex);
          break;
        default:
          child = ((t0_2) (x1_2) this.primary).b.u(fromIndex);
          break;
      }
      int childStart = ((t0_2) (x1_2) this.primary).b(child);
      int childEnd = ((t0_2) (x1_2) this.primary).a(child);
      // One bounds object is reused for every child, so all four range fields are rewritten before
      // each a() test.
      w1_2 bounds = (w1_2) this.secondary;
      bounds.b = parentStart;
      bounds.c = parentEnd;
      bounds.d = childStart;
      bounds.e = childEnd;
      // A zero value disables the preferred test, and a preferred match ends the search
      // immediately.
      if (preferredFlags != 0) {
        ((w1_2) this.secondary).a = preferredFlags | 0;
        if (((w1_2) this.secondary).a()) {
          return child;
        }
      }
      // An acceptable match is only remembered. A later match overwrites it, so the last one in
      // walk order wins unless a preferred match turns up.
      if (acceptableFlags != 0) {
        ((w1_2) this.secondary).a = acceptableFlags | 0;
        if (((w1_2) this.secondary).a()) {
          view = child;
        }
      }
      fromIndex += step;
    }
    return view;
  }

  /**
   * Wraps the primary object's file descriptor in a buffered stream backed by the secondary store
   * and asks the parser for the image type. The stream is released on both the success path and
   * the failure path before the method returns or rethrows.
   */
  public final ImageHeaderParser$ImageType readImageType(HeaderParser parser) throws IOException {
    BufferedStream stream = null;
    ImageHeaderParser$ImageType type;
    try {
      stream =
          new BufferedStream(
              new FileInputStream(((m_2) this.primary).c().getFileDescriptor()),
              (DataStore) this.secondary);
      type = parser.getType(stream);
    } catch (Throwable th) {
      // stream is still null if opening the descriptor threw, so release is skipped in that case.
      if (stream != null) {
        stream.release();
      }
      ((m_2) this.primary).c();
      throw th;
    }
    stream.release();
    ((m_2) this.primary).c();
    return type;
  }

  /**
   * Fills the bounds object for a single view the same way findViewInRange does, then tests it
   * against one fixed flag set and returns the bounds helper's verdict.
   */
  public final boolean isViewVisible(View view) {
    w1_2 bounds = (w1_2) this.secondary;
    int parentStart;
    switch (((t0_2) (x1_2) this.primary).a) {
      case 0:
        parentStart = ((t0_2) (x1_2) this.primary).b.z();
        break;
      default:
        parentStart = ((t0_2) (x1_2) this.primary).b.B();
        break;
    }
    int parentEnd = ((t0_2) (x1_2) this.primary).c();
    int childStart = ((t0_2) (x1_2) this.primary).b(view);
    int childEnd = ((t0_2) (x1_2) this.primary).a(view);
    bounds.b = parentStart;
    bounds.c = parentEnd;
    bounds.d = childStart;
    bounds.e = childEnd;
    ((w1_2) this.secondary).a = 24579 | 0;
    return ((w1_2) this.secondary).a();
  }

  /**
   * Always posts the state to the primary holder first. Only the two recognised state types
   * complete the secondary result, one with the state itself and the other exceptionally with its
   * carried error; any other state leaves the result unset.
   */
  public final void dispatchStatusChange(OperationState state) {
    ((i0_2) this.primary).k(state);
    if (state instanceof b0_2) {
      ((SettableResult) this.secondary).set((b0_2) state);
    } else if (state instanceof androidx.work.z_2) {
      ((SettableResult) this.secondary).setException(((androidx.work.z_2) state).d);
    }
  }

  /**
   * openWriteStream moves the previous content to the backup before writing. So when a backup
   * exists here, the main file is discarded and the backup renamed over it before the main path is
   * opened. The rename result is not checked.
   */
  public final FileInputStream openReadStream() throws FileNotFoundException {
    if (((File) this.secondary).exists()) {
      ((File) this.primary).delete();
      ((File) this.secondary).renameTo((File) this.primary);
    }
    return new FileInputStream((File) this.primary);
  }

  /**
   * Keeps the previous content as the backup before writing. With no backup yet, the main file is
   * renamed to it, and a failed rename only logs a warning. When a backup already exists, the main
   * file is deleted and the older backup is kept.
   */
  public final AtomicOutputStream openWriteStream() throws IOException {
    if (((File) this.primary).exists()) {
      if (!((File) this.secondary).exists()) {
        if (!((File) this.primary).renameTo((File) this.secondary)) {
          Logger.warn(
              "AtomicFile",
              "Couldn't rename file " + this.primary + " to backup file " + this.secondary);
        }
      } else {
        ((File) this.primary).delete();
      }
    }
    try {
      return new AtomicOutputStream((File) this.primary);
    } catch (FileNotFoundException e) {
      // Opening can fail because the parent directory is missing, so the directories are created
      // and the open is tried once more.
      File parentFile = ((File) this.primary).getParentFile();
      // A null parent or a false from mkdirs ends with IOException; mkdirs also returns false when
      // the directory already exists. Only a successful mkdirs leads to the single retry.
      if (parentFile == null || !parentFile.mkdirs()) {
        throw new IOException("Couldn't create " + this.primary, e);
      }
      try {
        return new AtomicOutputStream((File) this.primary);
      } catch (FileNotFoundException retryError) {
        throw new IOException("Couldn't create " + this.primary, retryError);
      }
    }
  }

  /**
   * Replays the save-state callback for the stored activity and bundle onto the given listener.
   */
  public final void saveActivityState(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
    activityLifecycleCallbacks.onActivitySaveInstanceState((Activity) this.primary, (Bundle) this.secondary);
  }

  /**
   * Scans the mapping's list for the first entry whose d equals the period id's d. The first
   * element of the result is the mapping's d field. On a match, the second element is the period
   * id rebuilt from the mapping's b and the period id's a. With no match it returns null. A null
   * period id skips the scan and yields a pair with a null second element, so the event is still
   * forwarded.
   */
  public final Pair findMatchingEventPair(zzts periodId) {
    Object obj = null;
    if (periodId != null) {
      bm mapping = (bm) this.primary;
      for (int index = 0; index < mapping.c.size(); index++) {
        if (((zzts) mapping.c.get(index)).d == periodId.d) {
          obj = periodId.b(Pair.create(mapping.b, periodId.a));
          break;
        }
      }
      if (obj == null) {
        return null;
      }
    }
    return Pair.create(((bm) this.primary).d, obj);
  }

  /**
   * Same program-table parsing as consume below, on a different reader and buffer type. Afterwards
   * the entry for id 0 is always removed, with no mode check.
   */
  @Override
  public final void a(zzfb data) {
    if (data.o() == 0 && (data.o() & 128) != 0) {
      data.f(6);
      // Each entry is 4 bytes, so the remaining length divided by 4 gives the count. For example,
      // 12 bytes left gives 3 entries.
      int entryCount = (data.c - data.b) / 4;
      for (int index = 0; index < entryCount; index++) {
        data.a(((zzfa) this.primary).a, 0, 4);
        ((zzfa) this.primary).e(0);
        int programNumber = ((zzfa) this.primary).b(16);
        ((zzfa) this.primary).g(3);
        // Program number 0 has its 13-bit field skipped. Any other number supplies the id under
        // which a reader is registered.
        if (programNumber == 0) {
          ((zzfa) this.primary).g(13);
        } else {
          int pid = ((zzfa) this.primary).b(13);
          // Only an id without a reader gets one, so a repeated id neither replaces its reader nor
          // raises the count twice.
          if (((zzajw) this.secondary).e.get(pid) == null) {
            ((zzajw) this.secondary)
                .e
                .put(pid, new zzajo(new SafHelper((zzajw) this.secondary, pid)));
            ((zzajw) this.secondary).k++;
          }
        }
      }
      ((zzajw) this.secondary).e.remove(0);
    }
  }

  /**
   * Nothing to initialise; this reader uses none of the arguments.
   */
  @Override
  public final void b(zzfi adjuster, zzabe output, zzaka idGenerator) {
  }

  /**
   * Parses a program-association section. It requires a zero first byte and a second byte with its
   * top bit set, skips six more bytes, and reads the rest as 4-byte entries. Each entry holds a
   * 16-bit program number, three skipped bits and a 13-bit id.
   */
  @Override
  public final void consume(ParsableBytes bytes) {
    if (bytes.readUnsignedByte() == 0 && (bytes.readUnsignedByte() & 128) != 0) {
      bytes.skipBytes(6);
      int entryCount = (bytes.limit - bytes.position) / 4;
      for (int index = 0; index < entryCount; index++) {
        // The entry is copied into the 4-byte buffer and the bit position is reset to 0. The 16, 3
        // and 13 bits read next then cover exactly those 32 bits.
        bytes.readBytes(((BitReader) this.primary).data, 0, 4);
        ((BitReader) this.primary).setPosition(0);
        int programNumber = ((BitReader) this.primary).readBits(16);
        ((BitReader) this.primary).skipBits(3);
        if (programNumber == 0) {
          ((BitReader) this.primary).skipBits(13);
        } else {
          int pid = ((BitReader) this.primary).readBits(13);
          // A reader is created only for an id not yet in the map, and the extractor's remaining
          // count grows by one each time. A duplicate id is therefore counted once.
          if (((TsExtractor) this.secondary).readers.get(pid) == null) {
            ((TsExtractor) this.secondary)
                .readers
                .put(pid, new SectionReader(new PmtReader((TsExtractor) this.secondary, pid)));
            ((TsExtractor) this.secondary).remainingPmtCount++;
          }
        }
      }
      // Outside mode 2, the reader under id 0 is removed once a table has been processed; in mode
      // 2 it stays in the map.
      if (((TsExtractor) this.secondary).mode != 2) {
        ((TsExtractor) this.secondary).readers.remove(0);
      }
    }
  }

  @Override
  public final void init(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
  }

  /**
   * Same lookup-then-post pattern as H, using a different event wrapper.
   */
  @Override
  public final void f(int index, zzts periodId, zztj loadEvent, zzto mediaData) {
    Pair findMatchingEventPair = findMatchingEventPair(periodId);
    if (findMatchingEventPair != null) {
      ((zzej) ((cm) this.secondary).j)
          .d(new zzla(this, findMatchingEventPair, loadEvent, mediaData));
    }
  }

  /**
   * Same lookup-then-post pattern as H, also carrying the load error and its flag.
   */
  @Override
  public final void g(int index, zzts periodId, zztj loadEvent, zzto mediaData, IOException iOException, boolean z) {
    Pair findMatchingEventPair = findMatchingEventPair(periodId);
    if (findMatchingEventPair != null) {
      ((zzej) ((cm) this.secondary).j)
          .d(new zzkw(this, findMatchingEventPair, loadEvent, mediaData, iOException, z));
    }
  }

  /**
   * Stores the configuration in the secondary slot and returns this for chaining. zzb() reads it
   * later, so this must be called first.
   */
  @Override
  public final CallbackHolder i(zzetm config) {
    this.secondary = config;
    return this;
  }

  /**
   * Forwards the event to the remote object. A RemoteException is logged through the service's log
   * when the service is set and dropped otherwise, so it never reaches the caller.
   */
  @Override
  public final void n(String str, String str2, Bundle bundle, long j2) {
    try {
      ((zzci) this.primary).z0(str, str2, bundle, j2);
    } catch (RemoteException e) {
      zzgd service = ((AppMeasurementDynamiteService) this.secondary).b;
      if (service != null) {
        zzet log = service.j;
        zzgd.h(log);
        log.k.b(e, "Event interceptor threw exception");
      }
    }
  }

  /**
   * Records the value under the stored string key on the primary object and returns that same
   * object.
   */
  @Override
  public final zzg p(zzap value) {
    ((zzg) this.primary).e((String) this.secondary, value);
    return (zzg) this.primary;
  }

  /**
   * For kind 20 it logs the adapter's class name, the code, the message and the domain, then
   * reports the error to the primary listener through three calls. Other kinds pass only the
   * converted error. A RemoteException from any of these calls is logged, not thrown.
   */
  @Override
  public final void q(AdError adError) {
    int i2 = adError.a;
    switch (this.kind) {
      case 20:
        String canonicalName = ((zzbpf) this.secondary).b.getClass().getCanonicalName();
        String str = adError.b;
        try {
          zzcaa.b(canonicalName + "failed to loaded mediation ad: ErrorCode = " + i2 + ". ErrorMessage = " + str + ". ErrorDomain = " + adError.c);
          ((zzbol) this.primary).b1(adError.b());
          ((zzbol) this.primary).T0(i2, str);
          ((zzbol) this.primary).zzg(i2);
        } catch (RemoteException e) {
          zzcaa.e("", e);
        }
        return;
      default:
        try {
          ((zzbpq) this.primary).j(adError.b());
        } catch (RemoteException e) {
          zzcaa.e("", e);
        }
    }
  }

  @Override
  public final void t(int index, zzts periodId, zztj loadEvent, zzto mediaData) {
    Pair findMatchingEventPair = findMatchingEventPair(periodId);
    if (findMatchingEventPair != null) {
      ((zzej) ((cm) this.secondary).j)
          .d(new zzkx(this, findMatchingEventPair, loadEvent, mediaData));
    }
  }

  /**
   * Ignores the finished task and runs the stored Callable; anything it throws propagates through
   * the continuation.
   */
  @Override
  public final Object then(Task task) throws Exception {
    return ((Callable) this.primary).call();
  }

  /**
   * Wraps the parser made by the stored factory together with the stored list, using tag 14;
   * createDefaultParser does the same.
   */
  @Override
  public final Player createParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist mediaPlaylist) {
    return new ParserWrapper(
        ((PlaylistParserFactory) this.primary).createParser(multivariantPlaylist, mediaPlaylist),
        (List) this.secondary,
        14);
  }

  @Override
  public final Player createDefaultParser() {
    return new ParserWrapper(
        ((PlaylistParserFactory) this.primary).createDefaultParser(), (List) this.secondary, 14);
  }

  /**
   * Drops both references, after which any method that dereferences a slot throws
   * NullPointerException.
   */
  public final void clear() {
    this.primary = null;
    this.secondary = null;
  }

  /**
   * Hands the configuration stored by i() and its class to a helper, then builds the result from
   * the primary source and that configuration.
   */
  @Override
  public final u5_2 zzb() {
    zzgzb.b(zzetm.class, (zzetm) this.secondary);
    return new u5_2((w5_2) this.primary, (zzetm) this.secondary);
  }

  public CallbackHolder(int kind, Object primary, Object secondary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Chooses the transport by the binder's interface descriptor. The platform messenger goes into
   * primary and the compat form into secondary, leaving exactly one slot non-null. Any other
   * descriptor is logged and rejected with RemoteException.
   */
  public CallbackHolder(IBinder iBinder) throws RemoteException {
    this.kind = 17;
    String interfaceDescriptor = iBinder.getInterfaceDescriptor();
    if ("android.os.IMessenger".equals(interfaceDescriptor)) {
      this.primary = new Messenger(iBinder);
      this.secondary = null;
    } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
      this.secondary = new zzd(iBinder);
      this.primary = null;
    } else {
      String valueOf = String.valueOf(interfaceDescriptor);
      Log.w(
          "MessengerIpcClient",
          valueOf.length() != 0
              ? "Invalid interface descriptor: ".concat(valueOf)
              : new String("Invalid interface descriptor: "));
      throw new RemoteException();
    }
  }

  /**
   * Success callback that pairs with E. Kind 23 passes the stored view and the session to the
   * controller. Kind 24 sends the stored map under the stored message name. Every other kind
   * notifies the handler with the primary object.
   */
  @Override
  public final void zzb(Object result) {
    switch (this.kind) {
      case 23:
        zzfip session = (zzfip) result;
        zzdhx controller = (zzdhx) this.secondary;
        View view = (View) this.primary;
        controller.t(view, session);
        return;
      case 24:
        ((zzcfi) result).f0((String) this.primary, (Map) this.secondary);
        return;
      default:
        ((zzffv) this.secondary).f.c.J((zzffj) this.primary);
        return;
    }
  }

  /**
   * Creates the 4-byte scratch buffer that a() fills for each entry.
   */
  public CallbackHolder(zzajw reader) {
    this.kind = 18;
    this.secondary = reader;
    this.primary = new zzfa(new byte[4], 4);
  }

  /**
   * The configuration slot stays empty until i() fills it.
   */
  public CallbackHolder(w5_2 source) {
    this.kind = 22;
    this.primary = source;
  }

  public CallbackHolder(Object primary, Object secondary, int kind) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  public CallbackHolder(Object secondary, Object primary, int kind, int tag) {
    this.kind = kind;
    this.secondary = secondary;
    this.primary = primary;
  }

  /**
   * The fixed message name stored here is what zzb(Object) sends along with the map.
   */
  public CallbackHolder(Map map) {
    this.kind = 24;
    this.primary = "sendMessageToNativeJs";
    this.secondary = map;
  }

  /**
   * A null image leaves primary null instead of failing.
   */
  public CallbackHolder(WebImage webImage) {
    this.kind = 16;
    this.primary = webImage == null ? null : webImage.c;
  }

  /**
   * Kind 6 gets two empty maps, and kinds 10 and 11 leave both slots null. Every other kind gets a
   * status holder and a result and publishes L0 at once through dispatchStatusChange.
   */
  public CallbackHolder(int kind, Object extra) {
    this.kind = kind;
    if (kind != 6) {
      if (kind != 10) {
        if (kind != 11) {
          this.primary = new i0_2();
          this.secondary = new SettableResult();
          dispatchStatusChange(c0_2.L0);
        }
      }
    } else {
      this.primary = new HashMap();
      this.secondary = new HashMap();
    }
  }

  /**
   * The backup path is the main path with ".bak" appended; for example, data.json becomes
   * data.json.bak.
   */
  public CallbackHolder(File file) {
    this.kind = 15;
    this.primary = file;
    this.secondary = new File(file.getPath() + ".bak");
  }

  /**
   * Each holder gets its own bounds object, which findViewInRange and isViewVisible overwrite on
   * every check.
   */
  public CallbackHolder(t0_2 helper) {
    this.kind = 2;
    this.primary = helper;
    this.secondary = new w1_2();
  }

  /**
   * Same 4-byte scratch-buffer setup as the other table constructor, used here by consume().
   */
  public CallbackHolder(TsExtractor extractor) {
    this.kind = 13;
    this.secondary = extractor;
    this.primary = new BitReader(new byte[4], 2, null);
  }

  public CallbackHolder(Entry entry) {
    this.kind = 12;
    this.primary = entry;
    this.secondary = "";
  }
}
