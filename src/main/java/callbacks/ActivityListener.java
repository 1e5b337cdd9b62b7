package callbacks;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.code.app.view.more.MoreTabFragment;
import com.code.domain.app.model.App;

import java.util.List;

import listadapter.DownloadAdapter;
import listadapter.OnItemClickListener;

/**
 * A list-row click handled for an activity, picked by kind. Kind 10 (the "more apps" list): a
 * tapped app opens on the store; its store id is the first of its excluded packages, the package
 * whose presence hides the entry.
 */
public final class ActivityListener implements OnItemClickListener {

    public final Activity activity;
    public final int kind;

    public ActivityListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(DownloadAdapter adapter, View view, int position) {
        if (kind != 10 || !(activity instanceof FragmentActivity)) {
            return;
        }
        Object item = adapter.getItem(position);
        if (!(item instanceof App)) {
            return;
        }
        List<String> packages = ((App) item).getExcludes();
        if (packages == null || packages.isEmpty()) {
            return;
        }
        MoreTabFragment.openAppPage((FragmentActivity) activity,
                "https://play.google.com/store/apps/details?id=" + packages.get(0));
    }
}
