/*
 * Turns one input into a result in one of four ways, picked by `mode`, with `target` and `extra`
 * holding the objects that branch needs. Mode 0 looks up where downloads are saved and returns the
 * free space the storage helper reports there. Mode 1 takes a selector/parser pair and builds an
 * Observable that first resolves the input on the repository's scheduler and then flat-maps it
 * through `MediaUrlResolver`. Mode 2 rewrites a web view result's URL and maps it to a media file.
 * Any other mode checks a list of runtime permissions and returns one Observable of their results.
 */
package com.code.app.view.download;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import com.code.app.safhelper.SafManagerDelegate;
import com.code.app.safhelper.SafManager;
import com.code.app.safhelper.StorageHelperHolder;
import com.code.app.utils.FileUtils;
import com.code.data.datastore.MediaUrlResolver;
import com.code.data.datastore.ResolveShortUrlAction;
import com.code.data.datastore.PostRepository;
import com.code.data.model.webview.WebViewResult;
import com.code.data.scrapper.ContentParser;
import com.code.domain.app.model.ContentSelector;
import com.videodownloader.imgurvideodownloader.R;

import java.util.ArrayList;

import functions.Mapper;
import kotlin.Lazy;
import app.mapping.MediaFileMapper;
import permissions.PermissionHelper;
import permissions.PermissionResult;
import permissions.PermissionsFragment;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.Pair;

// Mode 0: free space at the download location, 1 and 2: content parsing steps, 3: permission request.
public final class DownloadFunction implements Mapper {

    /**
     * Picks the branch in `apply`; any value other than 0, 1 or 2 falls to the permission branch,
     * not only 3.
     */
    public final int mode;
    /**
     * Meaning depends on mode: the list fragment for 0, a `PostRepository` for 1 and 2, the
     * permission names for the permission branch.
     */
    public final Object target;
    /**
     * Meaning depends on mode: a `Context` for 0, the input `String` for 1, a `ContentParser` for
     * 2, a `PermissionHelper` for the permission branch.
     */
    public final Object extra;

    /**
     * Nothing is checked here; a wrong object type for the chosen mode only shows up as a
     * `ClassCastException` when `apply` runs.
     */
    public DownloadFunction(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.mode) {
            case 0: {
                DownloadListFragment fragment = (DownloadListFragment) this.target;
                // The default is `null`, so a missing preference is what triggers the fallback
                // below.
                String location = ((SharedPreferences) fragment.getPreferences2().get())
                        .getString(fragment.getString(R.string.pref_key_download_location), null);
                if (location == null) {
                    // With no saved location, the free space is measured at the default download
                    // directory instead.
                    location = FileUtils.getDownloadDirectory().getAbsolutePath();
                }
                long freeSpace = 0L;
                // The cast to SafManagerDelegate is inside the try, so any other helper type also
                // yields 0.
                try {
                    SafManager helper = StorageHelperHolder.INSTANCE.getStorageHelper((Context) this.extra);
                    // Any failure in the lookup or cast is swallowed by the catch below, leaving
                    // `freeSpace` at 0.
                    freeSpace = ((SafManagerDelegate) helper).getFreeSpace(location);
                } catch (Throwable e) {
                    // free space stays 0 when the location can't be read
                }
                // Returned boxed as a `Long`; 0 means either no free space or a lookup that
                // failed, and callers cannot tell these apart.
                return freeSpace;
            }
            case 1: {
                // The input must be a `Pair` with the selector first and the parser second.
                Pair pair = (Pair) t;
                ContentSelector selector = (ContentSelector) pair.getFirst();
                ContentParser parser = (ContentParser) pair.getSecond();
                PostRepository repository = (PostRepository) this.target;
                String input = (String) this.extra;
                // The resolve step and the flat-map both get the same repository, selector and
                // input, and the work is subscribed on the repository's own scheduler.
                return io.reactivex.rxjava3.internal.operators.observable.y_2.g(new ResolveShortUrlAction(repository,
                        input, selector)).subscribeOn(repository.getScheduler()).flatMap((io.reactivex.rxjava3.functions.Function) new MediaUrlResolver(repository,
                        selector, input, parser));
            }
            case 2: {
                WebViewResult result = (WebViewResult) t;
                PostRepository repository = (PostRepository) this.target;
                // This changes the incoming result in place, so the media file and anyone else
                // holding `result` see the converted URL.
                result.setUrl(repository.convertUrl((ContentParser) this.extra, result.getUrl()));
                return MediaFileMapper.toMediaFile(result);
            }
            default: {
                PermissionHelper helper = (PermissionHelper) this.extra;
                String[] permissions = (String[]) this.target;
                // Holds one Observable per requested permission, in the order of the input array.
                ArrayList list = new ArrayList<>(permissions.length);
                // Collects only the permissions that need a new system request.
                ArrayList unrequested = new ArrayList<>();
                Lazy fragmentRef = helper.fragmentRef;
                for (String permission : permissions) {
                    int sdk = Build.VERSION.SDK_INT;
                    boolean granted;
                    // Below API 23 there are no runtime permissions, so each one counts as
                    // granted.
                    if (sdk >= 23) {
                        Activity activity = ((PermissionsFragment) fragmentRef.getValue()).getActivity();
                        if (activity == null) {
                            throw new IllegalStateException("This fragment must be attached to an activity.");
                        }
                        // 0 is `PackageManager.PERMISSION_GRANTED`.
                        granted = activity.checkSelfPermission(permission) == 0;
                    } else {
                        granted = true;
                    }
                    if (granted) {
                        list.add(Observable.just(new PermissionResult(permission, true, false)));
                    } else {
                        boolean revoked;
                        if (sdk >= 23) {
                            Fragment fragment = (PermissionsFragment) fragmentRef.getValue();
                            Context activity = fragment.getActivity();
                            if (activity == null) {
                                throw new IllegalStateException("This fragment must be attached to an activity.");
                            }
                            // A permission revoked by policy cannot be granted by asking, so it is
                            // reported denied at once without a request.
                            revoked = activity.getPackageManager()
                                    .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName());
                        } else {
                            revoked = false;
                        }
                        if (revoked) {
                            list.add(Observable.just(new PermissionResult(permission, false, false)));
                        } else {
                            io.reactivex.rxjava3.subjects.PublishSubject subject = (io.reactivex.rxjava3.subjects.PublishSubject)
                                    ((PermissionsFragment) fragmentRef.getValue()).subjects.get(permission);
                            // An existing subject means a result for this permission is already
                            // awaited, so it is not requested again. A duplicate name in the same
                            // array finds the subject just stored, so it is requested once and
                            // both entries share that subject.
                            if (subject == null) {
                                unrequested.add(permission);
                                subject = io.reactivex.rxjava3.subjects.PublishSubject.create();
                                ((PermissionsFragment) fragmentRef.getValue()).subjects.put(permission, subject);
                            }
                            list.add(subject);
                        }
                    }
                }
                // All pending permissions go out in one system request with request code 42, whose
                // results are expected to arrive through the fragment's subjects.
                if (!unrequested.isEmpty()) {
                    String[] request = (String[]) unrequested.toArray(new String[unrequested.size()]);
                    TextUtils.join(", ", request);
                    ((PermissionsFragment) fragmentRef.getValue()).requestPermissions(request, 42);
                }
                io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable source =
                        new io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable(list);
                int bufferSize = Flowable.bufferSize();
                // Throws if the buffer size is not positive.
                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                // `concatMap` handles the list entries one after another in list order, and with
                // `IMMEDIATE` the first error ends the whole stream.
                return new io.reactivex.rxjava3.internal.operators.observable.ObservableConcatMap(source, com.bumptech.glide.e_2.r_3,
                        bufferSize, io.reactivex.rxjava3.internal.util.ErrorMode.IMMEDIATE);
            }
        }
    }

    /**
     * Note that the arguments come in the opposite order to the three-argument constructor: helper
     * first, then permission names.
     */
    public DownloadFunction(PermissionHelper extra, String[] target) {
        this.mode = 3;
        this.extra = extra;
        this.target = target;
    }
}
