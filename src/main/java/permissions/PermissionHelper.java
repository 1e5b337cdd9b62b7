package permissions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.code.app.view.download.DownloadFunction;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Asks for runtime permissions as a stream: request emits true once every permission asked for is
 * granted, false if any is denied. The asking is done by a PermissionsFragment added to the host.
 */
public final class PermissionHelper {

    private static final String TAG = "PermissionHelper";
    private static final Object TRIGGER = new Object();

    /** The host's PermissionsFragment, found or added on first use. */
    public final Lazy<PermissionsFragment> fragmentRef;

    public PermissionHelper(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public PermissionHelper(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    private PermissionHelper(FragmentManager fragmentManager) {
        this.fragmentRef = LazyKt.lazy(() -> permissionsFragment(fragmentManager));
    }

    private static PermissionsFragment permissionsFragment(FragmentManager fragmentManager) {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** true when all permissions are granted (asking for those that are not), else false. */
    public Observable<Boolean> request(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("PermissionHelper.request requires at least one permission");
        }
        DownloadFunction requestFunction = new DownloadFunction(this, permissions);
        return Observable.just(TRIGGER)
                .flatMap(trigger -> (ObservableSource<PermissionResult>) requestFunction.apply(trigger))
                .buffer(permissions.length)
                .flatMap(results -> Observable.just(allGranted(results)));
    }

    private static boolean allGranted(List<PermissionResult> results) {
        for (PermissionResult result : results) {
            if (!result.granted) {
                return false;
            }
        }
        return !results.isEmpty();
    }
}
