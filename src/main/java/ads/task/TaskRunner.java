/*
 * Packs a deferred call into a Runnable so it can be posted to another thread or executor. The
 * constructor stores a task id and two captured values, and run switches on the id, casts those
 * values to the types that branch expects and calls its target. Most branches forward straight to
 * one static method. A few do their work inline: fanning a price map out to two listener lists,
 * starting a queued file download, mapping a download's status to a listener callback, and
 * streaming one byte range of a split download through downloadSlice. Any id outside 0 to 28
 * reaches the default branch.
 */
package ads.task;

import app.download.helpers.ReportFormatter;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.view.WindowInsets;

import androidx.fragment.app.z_2;

import com.code.app.downloader.manager.DownloadCompletionHandler;
import com.code.app.downloader.manager.DownloadListener;
import com.google.android.gms.internal.ads.e6_2;
import com.iabmanager.lib.PriceListener;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.a1_2;
import com.inmobi.media.b2_2;
import com.inmobi.media.b7_2;
import com.inmobi.media.b8_2;
import com.inmobi.media.b9_2;
import com.inmobi.media.c9_2;
import com.inmobi.media.de_2;
import com.inmobi.media.e5_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.gb_2;
import com.inmobi.media.gd_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.h9_2;
import com.inmobi.media.j8_2;
import com.inmobi.media.k6_2;
import com.inmobi.media.l9_2;
import com.inmobi.media.n6_2;
import com.inmobi.media.p3_2;
import com.inmobi.media.pb_2;
import com.inmobi.media.rb_2;
import com.inmobi.media.s0_2;
import com.inmobi.media.v7_2;
import com.inmobi.media.vc_2;
import com.inmobi.media.w0_2;
import com.inmobi.media.z1_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.limurse.iap.n_2;
import com.onesignal.core.activities.PermissionsActivity;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.UnityAdsSDK;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Map;

import downloadcore.Callback;
import downloadcore.ResultCallback;
import downloadcore.SliceBlock;
import downloadcore.SliceOutput;
import downloadcore.SliceState;
import downloadcore.SourceRequest;
import downloadcore.SourceResponse;

import downloads.DownloadError;
import downloads.DownloadEventListener;
import downloads.DownloadItem;

import downloadutil.ListFactory;

import fileutil.FileTools;

import runtime.Intrinsics;

/**
 * Runs one deferred call; the task id selects which call, receiver and argument are its captured values.
 */
public final class TaskRunner implements Runnable {

    /**
     * Chooses the branch in run. Ids 0 to 28 each have their own case, and any other value runs
     * the default branch.
     */
    public final int taskId;

    /**
     * First captured value. Its type depends on taskId and is only cast inside run, so a wrong
     * pairing fails there with ClassCastException, not at construction.
     */
    public final Object receiver;

    /**
     * Second captured value, cast per branch like receiver. Case 9 passes it on as a plain Object
     * with no cast.
     */
    public final Object argument;

    /**
     * Nothing is validated here; both values are read only when run executes.
     */
    public TaskRunner(int taskId, Object receiver, Object argument) {
        this.taskId = taskId;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Downloads one slice of a parallel download and stores its progress in the slice file.
     */
    private final void downloadSlice() {
        int read;
        com.tonyodev.fetch2.downloader.e_2 downloader = (com.tonyodev.fetch2.downloader.e_2) this.receiver;
        SliceState slice = (SliceState) this.argument;
        Intrinsics.checkParameter(downloader, "this$0");
        Intrinsics.checkParameter(slice, "$fileSlice");
        try {
            // Names the worker thread after the download plus the slice position so each slice
            // worker can be told apart. Any exception while naming is swallowed, so naming never
            // stops the transfer.
            Thread.currentThread().setName(downloader.d().r() + '-' + downloader.d().o() + "-Slice-" + slice.position);
        } catch (Exception ignored) {
        }
        // The block copies the slice's id, position and byte range and is what the progress
        // delegate receives below, with its downloaded count refreshed before each report.
        SliceBlock block = new SliceBlock();
        block.setDownloadId(slice.downloadId);
        block.setBlockPosition(slice.position);
        block.setDownloadedBytes(slice.downloadedBytes);
        block.setStartByte(slice.startBytes);
        block.setEndByte(slice.endBytes);
        SourceResponse response = null;
        // The request resumes where the slice stopped: a slice starting at byte 1000 with 200
        // bytes already done asks from byte 1200. The slice position plus one is passed as a
        // further argument.
        SourceRequest request = ListFactory.createRequest(downloader.d(), slice.startBytes + slice.downloadedBytes, 0L, null, slice.position + 1, 12);
        RandomAccessFile randomAccessFile = null;
        try {
            // The slice file holds only one long, the bytes downloaded so far, and is rewritten in
            // full after each chunk.
            File sliceFile = FileTools.getFile(ListFactory.getSliceFilePath(slice.downloadId, slice.position, downloader.h));
            randomAccessFile = new RandomAccessFile(sliceFile, "rw");
            response = downloader.c.F(request, downloader.D);
            // The transfer runs only when neither l nor m is set and the response is present and
            // successful. Otherwise the else branch decides whether to raise an error.
            if (!downloader.m && !downloader.l && response != null && response.isSuccessful) {
                downloader.c.o0(request);
                // Chunks are read 8192 bytes at a time, and a missing stream counts as end of
                // input (-1).
                byte[] buffer = new byte[8192];
                InputStream inputStream = response.byteStream;
                read = inputStream != null ? inputStream.read(buffer, 0, 8192) : -1;
                long sliceEnd = slice.endBytes;
                // An endBytes below 1 is clamped to 0. With a non-negative start offset, remaining
                // then starts at or below zero, so unless r is set the loop exits before writing
                // anything.
                if (sliceEnd < 1) {
                    sliceEnd = 0;
                }
                // Example: endBytes 5000, startBytes 1000 and downloadedBytes 200 leave 3800 bytes
                // to fetch.
                long remaining = sliceEnd - (slice.startBytes + slice.downloadedBytes);
                long nanoTime = System.nanoTime();
                // The loop exits when the slice is full (checked only when r is not set), when the
                // stream ends, or when l or m is set. With r set, the byte limit is ignored and
                // reading continues until the stream ends.
                while (true) {
                    if (!downloader.r && remaining <= 0) {
                        break;
                    } else if (read == -1) {
                        break;
                    } else if (downloader.l) {
                        break;
                    } else if (downloader.m) {
                        break;
                    } else {
                        int count;
                        // Example: with 3000 bytes remaining and a full 8192-byte read, only 3000
                        // bytes are written, and read becomes -1 so no further read follows.
                        if (!downloader.r && read > remaining) {
                            // Last chunk of a bounded slice: write only what is left, then stop.
                            count = (int) remaining;
                            read = -1;
                        } else {
                            count = read;
                        }
                        // Absolute position of this chunk in the output, so slices writing into
                        // the same output each land in their own byte range.
                        long offset = slice.startBytes + slice.downloadedBytes;
                        // The output B belongs to the downloader, not to the slice, so seeking and
                        // writing happen as one step under lock y. The flags are checked again
                        // inside because they can change while this thread waits for the lock.
                        synchronized (downloader.y) {
                            if (!downloader.l && !downloader.m) {
                                SliceOutput seekOutput = downloader.B;
                                if (seekOutput != null) {
                                    seekOutput.setWriteOffset(offset);
                                }
                                SliceOutput writeOutput = downloader.B;
                                if (writeOutput != null) {
                                    writeOutput.write(buffer, count);
                                }
                                if (!downloader.l && !downloader.m) {
                                    long previous = slice.downloadedBytes;
                                    long updated = previous + count;
                                    slice.downloadedBytes = updated;
                                    // Persist the downloaded byte count so the slice can resume.
                                    randomAccessFile.seek(0L);
                                    randomAccessFile.setLength(0L);
                                    randomAccessFile.writeLong(slice.downloadedBytes);
                                    // p is a downloader-wide byte total, updated under the same
                                    // lock as the write.
                                    downloader.p += count;
                                }
                                // Progress is reported at most once per interval d, measured from
                                // the last report. The timer restarts even when a set flag
                                // suppresses the report.
                                if (FileTools.hasIntervalElapsed(nanoTime, System.nanoTime(), downloader.d)) {
                                    if (!downloader.l && !downloader.m) {
                                        block.setDownloadedBytes(slice.downloadedBytes);
                                        com.tonyodev.fetch2.helper.a_2 delegate = downloader.n;
                                        if (delegate != null) {
                                            delegate.b(downloader.d(), block, downloader.C);
                                        }
                                    }
                                    nanoTime = System.nanoTime();
                                }
                            }
                        }
                        // A read of -1 here can only come from the capped last chunk, so no
                        // further read is attempted.
                        if (downloader.l || downloader.m || read == -1) {
                            break;
                        }
                        InputStream inputStream2 = response.byteStream;
                        read = inputStream2 != null ? inputStream2.read(buffer, 0, 8192) : -1;
                        // remaining is only refreshed for byte-limited slices. With r set, it
                        // keeps its first value and is never checked again.
                        if (!downloader.r) {
                            remaining = sliceEnd - (slice.startBytes + slice.downloadedBytes);
                        }
                    }
                }
            } else {
                // Each error is raised only while neither l nor m is set, so a download stopped
                // through those flags ends without an exception.
                if (response == null && !downloader.l && !downloader.m) {
                    throw new z_2("empty_response_body");
                }
                if (response != null && !response.isSuccessful && !downloader.l && !downloader.m) {
                    throw new z_2("request_not_successful");
                }
                if (!downloader.l && !downloader.m) {
                    throw new z_2("unknown");
                }
            }
        } catch (Exception e) {
            downloader.e.b("FileDownloader downloads slice " + slice, e);
            downloader.z = e;
        } finally {
            // Cleanup runs on every path. The response is handed back through c.w0 and the slice
            // file is closed, each step with its own error logging so one failure does not skip
            // the other. downloader.h() runs last.
            if (response != null) {
                try {
                    downloader.c.w0(response);
                } catch (Exception closeError) {
                    downloader.e.b("FileDownloader", closeError);
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception closeError) {
                    downloader.e.b("FileDownloader", closeError);
                }
            }
            downloader.h();
        }
    }

    @Override
    public final void run() {
        // Cases 0 to 20 and 22 forward the two values, cast as needed, to a single static method.
        // The remaining cases do more and are explained where they occur.
        switch (this.taskId) {
            case 0:
                e_2.p((e_2) this.receiver, (byte[]) this.argument);
                return;
            case 1:
                e_2.n((e_2) this.receiver, (AdMetaInfo) this.argument);
                return;
            case 2:
                e_2.m((e_2) this.receiver, (com.inmobi.ads.banner.a_2) this.argument);
                return;
            case 3:
                e_2.l((e_2) this.receiver, (String) this.argument);
                return;
            case 4:
                e_2.j((e_2) this.receiver, (vc_2) this.argument);
                return;
            case 5:
                a1_2.b((com.inmobi.media.g_2) this.receiver, (String) this.argument);
                return;
            case 6:
                b7_2.a((b7_2) this.receiver, (Context) this.argument);
                return;
            case 7:
                b8_2.a((b8_2) this.receiver, (de_2) this.argument);
                return;
            case 8:
                gb_2.a((gb_2) this.receiver, (String) this.argument);
                return;
            case 9:
                gd_2.a((gd_2) this.receiver, this.argument);
                return;
            case 10:
                h2_2.a((f2_2) this.receiver, (e5_2) this.argument);
                return;
            case 11:
                // The receiver is passed on uncast as a plain Object; only the argument is cast.
                Object owner = this.receiver;
                Object task = this.argument;
                j8_2.a(owner, (j8_2) task);
                return;
            case 12:
                k6_2.a((k6_2) this.receiver, (h9_2) this.argument);
                return;
            case 13:
                l9_2.a((b9_2) this.receiver, (c9_2) this.argument);
                return;
            case 14:
                n6_2.a((n6_2) this.receiver, (b2_2) this.argument);
                return;
            case 15:
                p3_2.a((WindowInsets) this.receiver, (Context) this.argument);
                return;
            case 16:
                pb_2.a((pb_2) this.receiver, (rb_2) this.argument);
                return;
            case 17:
                s0_2.a((s0_2) this.receiver, (ApplicationExitInfo) this.argument);
                return;
            case 18:
                v7_2.a((z1_2) this.receiver, (v7_2) this.argument);
                return;
            case 19:
                w0_2.c.a((Context) this.receiver, (w0_2.c) this.argument);
                return;
            case 20:
                InMobiSdk.c((SdkInitializationListener) this.receiver, (String) this.argument);
                return;
            case 21:
                n_2 billing = (n_2) this.receiver;
                Map prices = (Map) this.argument;
                // The same prices map goes to every listener in billing.a and then to every
                // listener in billing.b. A listener that throws stops the listeners after it from
                // being called.
                Intrinsics.checkParameter(billing, "this$0");
                Intrinsics.checkParameter(prices, "$iapKeyPrices");
                for (PriceListener priceListener : (ArrayList<PriceListener>) billing.a) {
                    priceListener.onPricesUpdated(prices);
                }
                for (PriceListener priceListener : (ArrayList<PriceListener>) billing.b) {
                    priceListener.onPricesUpdated(prices);
                }
                return;
            case 22:
                PermissionsActivity.a((int[]) this.receiver, (PermissionsActivity) this.argument);
                return;
            case 23:
                DownloadItem download = (DownloadItem) this.receiver;
                com.tonyodev.fetch2.downloader.a_2 manager = (com.tonyodev.fetch2.downloader.a_2) this.argument;
                Intrinsics.checkParameter(download, "$download");
                Intrinsics.checkParameter(manager, "this$0");
                try {
                    com.tonyodev.fetch2.database.d_2 namedInfo = (com.tonyodev.fetch2.database.d_2) download;
                    // Names the thread after the download, as in downloadSlice. A failure here,
                    // including a failed cast, is ignored.
                    Thread.currentThread().setName(namedInfo.r() + '-' + namedInfo.o());
                } catch (Exception ignored) {
                }
                com.tonyodev.fetch2.downloader.b_2 startedDownloader = null;
                try {
                    try {
                        // q builds the file downloader before the lock is taken. The downloader is
                        // registered and started only if u already has an entry for this
                        // download's id. Otherwise nothing is transferred, but the cleanup below
                        // still runs.
                        com.tonyodev.fetch2.downloader.b_2 fileDownloader = manager.q(download);
                        synchronized (manager.r) {
                            com.tonyodev.fetch2.database.d_2 downloadInfo = (com.tonyodev.fetch2.database.d_2) download;
                            if (manager.u.containsKey(downloadInfo.o())) {
                                // The new delegate combines g, the event listener held in i.k, f
                                // and p, and is attached before the downloader is registered or
                                // run.
                                com.tonyodev.fetch2.helper.a_2 delegate = new com.tonyodev.fetch2.helper.a_2(manager.g, (DownloadEventListener) manager.i.k, manager.f, manager.p);
                                fileDownloader.e(delegate);
                                manager.u.put(downloadInfo.o(), fileDownloader);
                                manager.h.e(downloadInfo.o(), fileDownloader);
                                manager.d.a("DownloadManager starting download " + download);
                                startedDownloader = fileDownloader;
                            }
                        }
                        // The downloader runs outside the lock, so registrations for other
                        // downloads are not held up while this one transfers.
                        if (startedDownloader != null) {
                            startedDownloader.run();
                        }
                        manager.w(download);
                        manager.o.n();
                    } catch (Exception e) {
                        // Exceptions from creating, registering or running the downloader are only
                        // logged, and the code then continues to the unregister and broadcast
                        // steps below.
                        manager.d.b("DownloadManager failed to start download " + download, e);
                    }
                } catch (Throwable th) {
                    manager.w(download);
                    Intent intent = new Intent("com.tonyodev.fetch2.action.QUEUE_BACKOFF_RESET");
                    // setPackage limits delivery to this app's own package, and manager.n goes
                    // along as the namespace extra.
                    intent.setPackage(manager.m.getPackageName());
                    intent.putExtra("com.tonyodev.fetch2.extra.NAMESPACE", manager.n);
                    manager.m.sendBroadcast(intent);
                    throw th;
                }
                manager.w(download);
                Intent resetIntent = new Intent("com.tonyodev.fetch2.action.QUEUE_BACKOFF_RESET");
                resetIntent.setPackage(manager.m.getPackageName());
                resetIntent.putExtra("com.tonyodev.fetch2.extra.NAMESPACE", manager.n);
                manager.m.sendBroadcast(resetIntent);
                return;
            case 24:
                downloadSlice();
                return;
            case 25:
                com.tonyodev.fetch2.database.d_2 changedDownload = (com.tonyodev.fetch2.database.d_2) this.receiver;
                DownloadEventListener eventListener = (DownloadEventListener) this.argument;
                Intrinsics.checkParameter(changedDownload, "$it");
                Intrinsics.checkParameter(eventListener, "$listener");
                // Each status ordinal selects one callback. Ordinals 0 and 2, and any value not
                // listed, deliver nothing. The listener is cast to DownloadListener, so any other
                // DownloadEventListener implementation fails with ClassCastException.
                switch (changedDownload.v().ordinal()) {
                    case 1:
                        ((DownloadListener) eventListener).onQueued(changedDownload, false);
                        return;
                    case 2:
                    default:
                        return;
                    case 3:
                        ((DownloadListener) eventListener).onPaused(changedDownload);
                        return;
                    case 4:
                        ((DownloadListener) eventListener).onCompleted(changedDownload);
                        return;
                    case 5:
                        ((DownloadListener) eventListener).onCancelled(changedDownload);
                        return;
                    case 6:
                        // Only the error callback gets extra data: the error stored on the
                        // download, read through h(), plus a null third argument.
                        DownloadError error = changedDownload.h();
                        ((DownloadListener) eventListener).onError(changedDownload, error, null);
                        return;
                    case 7:
                        ((DownloadListener) eventListener).onRemoved(changedDownload);
                        return;
                    case 8:
                        ((DownloadListener) eventListener).onDeleted(changedDownload);
                        return;
                    case 9:
                        ((DownloadListener) eventListener).onAdded(changedDownload);
                        return;
                }
            case 26:
                ResultCallback resultCallback = (ResultCallback) this.receiver;
                DownloadItem completedDownload = (DownloadItem) this.argument;
                // Only the callback is checked. The download is passed on unchecked, and the
                // callback must be a DownloadCompletionHandler or the cast fails.
                Intrinsics.checkParameter(resultCallback, "$func2");
                ((DownloadCompletionHandler) resultCallback).call(completedDownload);
                return;
            case 27:
                Callback callback = (Callback) this.receiver;
                SourceResponse sourceResponse = (SourceResponse) this.argument;
                // Both values are checked before the callback receives the response.
                Intrinsics.checkParameter(callback, "$func");
                Intrinsics.checkParameter(sourceResponse, "$response");
                callback.call(sourceResponse);
                return;
            case 28:
                e6_2 adsOwner = (e6_2) this.receiver;
                ReportFormatter.format(this.argument);
                Intrinsics.checkParameter(adsOwner, "this$0");
                Intrinsics.checkParameter(null, "$fetchNotificationManager");
                throw null;
            // Every id outside 0 to 28 lands here and passes the token listener and the string to
            // UnityAdsSDK.a.
            default:
                UnityAdsSDK.a((IUnityAdsTokenListener) this.receiver, (String) this.argument);
                return;
        }
    }
}
