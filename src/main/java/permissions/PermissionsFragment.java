package permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A view-less fragment that asks for runtime permissions on behalf of its host and hands each
 * answer to the stream waiting for that permission (request code 42).
 */
public final class PermissionsFragment extends Fragment {

    static final int REQUEST_CODE = 42;

    /** The pending requests: permission name to the stream that gets its answer. */
    public final HashMap<String, PublishSubject<PermissionResult>> subjects = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across configuration changes so a pending answer still finds its stream.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            PublishSubject<PermissionResult> subject = subjects.remove(permission);
            if (subject == null) {
                // Nobody waits for this permission any more.
                continue;
            }
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new PermissionResult(permission, granted, shouldShowRequestPermissionRationale(permission)));
            subject.onComplete();
        }
    }
}
