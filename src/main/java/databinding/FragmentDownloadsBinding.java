/*
 * Holds the views of the download list screen so callers reach each one through a field. It has no
 * inflate or bind of its own. The public constructor takes all eighteen views, root first, and
 * stores each unchanged in the matching field. Nothing here checks for null, so a view passed as
 * null stays null in its field. getRoot returns the CoordinatorLayout given first.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.code.app.view.custom.RefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import emptyview.EmptyListBinding;

/**
 * View binding of fragment_downloads (the download list screen), filled by the fragment after it
 * has looked up every required view.
 */
public final class FragmentDownloadsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final Button btnDownload;
    public final EditText etInput;
    public final FloatingActionButton fab;
    /**
     * The included empty-list section is held as an EmptyListBinding object, not as a plain view.
     */
    public final EmptyListBinding incEmptyList;
    public final RecyclerView listView;
    public final LottieAnimationView lottieGiftBox;
    public final RefreshLayout refreshControl;
    public final LinearLayout targetAppsView;
    public final Toolbar toolbar;
    public final TextView tvAd;
    public final TextView tvFreeSpace;
    public final TextView tvLocation;
    public final TextView tvLowSpace;
    public final TextView tvSummary;
    public final TextView tvUsage;
    public final TextView tvUsageClick;
    public final LinearLayout usageView;

    /**
     * Arguments go into the fields by position. Swapping two of the same type, such as any of the
     * seven TextViews from tvAd to tvUsageClick, compiles without error but puts each view in the
     * wrong field.
     */
    public FragmentDownloadsBinding(CoordinatorLayout root, Button btnDownload, EditText etInput,
            FloatingActionButton fab, EmptyListBinding incEmptyList, RecyclerView listView,
            LottieAnimationView lottieGiftBox, RefreshLayout refreshControl, LinearLayout targetAppsView,
            Toolbar toolbar, TextView tvAd, TextView tvFreeSpace, TextView tvLocation, TextView tvLowSpace,
            TextView tvSummary, TextView tvUsage, TextView tvUsageClick, LinearLayout usageView) {
        this.root = root;
        this.btnDownload = btnDownload;
        this.etInput = etInput;
        this.fab = fab;
        this.incEmptyList = incEmptyList;
        this.listView = listView;
        this.lottieGiftBox = lottieGiftBox;
        this.refreshControl = refreshControl;
        this.targetAppsView = targetAppsView;
        this.toolbar = toolbar;
        this.tvAd = tvAd;
        this.tvFreeSpace = tvFreeSpace;
        this.tvLocation = tvLocation;
        this.tvLowSpace = tvLowSpace;
        this.tvSummary = tvSummary;
        this.tvUsage = tvUsage;
        this.tvUsageClick = tvUsageClick;
        this.usageView = usageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
