/*
 * Handles clicks from the download list screen, with actionId choosing what each click does on the
 * owning DownloadListFragment. The actions are closing the image viewer, playing a URL, opening
 * the repost app for imgur.com, showing the usage guide, and asking about auto-download on copy.
 * They also cover reward ads, picking a download folder through the storage helper, showing the
 * low-space setting and toggling the navigation drawer. All working state lives on the fragment
 * and its injected managers; the listener holds only the fragment and the id.
 */
package com.code.app.view.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads2.InterstitialController;
import com.quatera.lib.AdProviderRegistry;
import com.code.app.safhelper.SafManager;
import com.code.app.safhelper.SafManagerDelegate;
import com.code.app.safhelper.StorageHelperHolder;
import com.code.app.sheetview.SheetView;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.reward.RewardManager;
import com.code.data.utils.AppNameLoader;
import com.code.domain.app.model.ContentSelector;
import com.videodownloader.imgurvideodownloader.R;
import app.download.helpers.DownloadHelper;
import intrinsics.Intrinsics;
import downloadlist.DrawerHost;
import prefs.PreferenceHelper;
import i5.SafManagerHost;
import app.reflect2.RangeUtils;
import app.util2.AppUtils;
import gallery.GalleryViewer;

public final class DownloadClickListener implements View.OnClickListener {
    /**
     * Set at construction: values 0 to 8 pick a case below, and any other value falls through to
     * the drawer toggle.
     */
    public final int actionId;
    public final DownloadListFragment fragment;

    public DownloadClickListener(DownloadListFragment downloadListFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = downloadListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                DownloadListFragment owner = this.fragment;
                int defaultIndex = DownloadListFragment.DEFAULT_INDEX;
                Intrinsics.n(owner, "this$0");
                GalleryViewer imageViewer = owner.imageViewerDialog;
                // Acts only while the fragment holds an image viewer dialog; with none, the click
                // does nothing.
                if (imageViewer != null) {
                    imageViewer.dialog.c.d();
                }
                break;
            }
            case 1: {
                DownloadListFragment owner = this.fragment;
                int defaultIndex = DownloadListFragment.DEFAULT_INDEX;
                Intrinsics.n(owner, "this$0");
                // Passes no URL, unlike case 5, which passes the typed text.
                owner.playUrl(null);
                break;
            }
            case 2: {
                DownloadListFragment owner = this.fragment;
                int defaultIndex = DownloadListFragment.DEFAULT_INDEX;
                Intrinsics.n(owner, "this$0");
                Context context = owner.requireContext();
                Intrinsics.m(context, "requireContext(...)");
                // Looks up the selector configured for imgur.com in the loaded app config; when
                // there is none, an empty ContentSelector is used so openRepostApp always gets a
                // non-null value.
                ContentSelector contentSelector = AppUtils.findSelectorForUrl(context, AppNameLoader.appConfig, "imgur.com");
                if (contentSelector == null) {
                    contentSelector = new ContentSelector();
                }
                owner.openRepostApp(contentSelector);
                break;
            }
            case 3: {
                DownloadListFragment owner = this.fragment;
                int defaultIndex = DownloadListFragment.DEFAULT_INDEX;
                Intrinsics.n(owner, "this$0");
                owner.showUsageGuide();
                break;
            }
            case 4: {
                DownloadListFragment owner = this.fragment;
                int defaultIndex = DownloadListFragment.DEFAULT_INDEX;
                Intrinsics.n(owner, "this$0");
                // Ids 3 and 4 lead to the same usage guide.
                owner.showUsageGuide();
                break;
            }
            case 5: {
                DownloadListFragment owner = this.fragment;
                int defaultIndex = DownloadListFragment.DEFAULT_INDEX;
                Intrinsics.n(owner, "this$0");
                SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(owner.requireContext());
                boolean autoDownload = preferences.getBoolean(owner.getString(R.string.pref_key_download_auto_url_copied), true);
                boolean autoDownloadAsked = preferences.getBoolean(owner.getString(R.string.pref_key_download_auto_url_copied_ask), false);
                // The input text is read at click time and handed to CopiedUrlConfirmHandler, so
                // the sheet works with the URL as it was when the user clicked.
                String string = owner.getBinding().etInput.getText().toString();
                // The bottom sheet appears only when auto-download is off and the question was
                // never asked; for example, false and false shows the sheet, while the defaults
                // (true, false) go straight to playUrl.
                if (!autoDownload && !autoDownloadAsked) {
                    int defaultFlag = SheetView.DEFAULT_FLAG;
                    FragmentActivity activity = owner.requireActivity();
                    Intrinsics.m(activity, "requireActivity(...)");
                    SheetView sheetView = DownloadHelper.inflateBottomSheet(activity);
                    sheetView.setTitleFromResource(R.string.message_ask_auto_start_download_copied_url, false);
                    sheetView.addButtonFromResource(R.string.btn_auto_download, R.drawable.ic_download_black_20dp, false, null, new EnableAutoUrlCopyAction(preferences, owner));
                    sheetView.addButtonFromResource(R.string.btn_no_auto_download, R.drawable.ic_close_24px, false, null, new DisableAutoUrlCopyAction(preferences, owner));
                    sheetView.addSpace(16.0f);
                    sheetView.show(new CopiedUrlConfirmHandler(owner, string));
                } else {
                    owner.playUrl(owner.getBinding().etInput.getText().toString());
                }
                break;
            }
            case 6: {
                DownloadListFragment owner = this.fragment;
                int defaultIndex = DownloadListFragment.DEFAULT_INDEX;
                Intrinsics.n(owner, "this$0");
                // A firstUsedAt of 0 sends the user through the intro dialog first, and any other
                // value requests the reward ad directly. Both paths need a live activity and do
                // nothing when the fragment has none.
                if (((RewardManager) owner.getRewardAdManager().get()).getReward().getFirstUsedAt() == 0L) {
                    FragmentActivity activity = owner.getActivity();
                    if (activity != null) {
                        ((RewardManager) owner.getRewardAdManager().get()).showIntroDialog(activity, new ShowRewardAdAction(owner));
                        break;
                    }
                } else {
                    FragmentActivity activity = owner.getActivity();
                    if (activity != null) {
                        ((RewardManager) owner.getRewardAdManager().get()).requestRewardAd(activity, new DownloadRefreshAction(owner));
                    }
                }
                break;
            }
            case 7: {
                DownloadListFragment owner = this.fragment;
                int defaultIndex = DownloadListFragment.DEFAULT_INDEX;
                Intrinsics.n(owner, "this$0");
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    // The activity is cast to SafManagerHost without a check, so it must implement
                    // it, and it keeps the helper created here. Before the helper is initialised,
                    // the open-app interstitial is told to skip its next show and ads are turned
                    // off.
                    SafManager storageHelper = StorageHelperHolder.INSTANCE.getStorageHelper(activity);
                    ((SafManagerHost) activity).setSafManager(storageHelper);
                    ((InterstitialController) ((AdProviderRegistry) owner.getAdManager().get()).getOpenAppProvider().get()).skipNextShow = true;
                    ((AdProviderRegistry) owner.getAdManager().get()).setAdsEnabled(false);
                    // The helper starts at the external storage root path.
                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    Intrinsics.m(absolutePath, "getAbsolutePath(...)");
                    ((SafManagerDelegate) storageHelper).initWith(activity, absolutePath);
                    // Receives the helper, the activity, a flag that is true unless the source is
                    // imgur, and FolderSelectedAction, which holds the fragment and activity.
                    com.bumptech.glide.e_2.P(storageHelper, activity, !DownloadHelper.isImgurSource(), new FolderSelectedAction(owner, activity), 6);
                }
                break;
            }
            case 8: {
                DownloadListFragment owner = this.fragment;
                int defaultIndex = DownloadListFragment.DEFAULT_INDEX;
                Intrinsics.n(owner, "this$0");
                Context activity = owner.getActivity();
                // A fragment with no activity shows nothing.
                if (activity != null) {
                    // Low space threshold is stored in bytes and shown in megabytes
                    long lowSpaceMb = ((SharedPreferences) owner.getPreferences2().get()).getLong(activity.getString(R.string.pref_key_low_space_warning), 104857600L) / 1048576;
                    // With the default of 104857600 bytes the message shows 100. The division is
                    // integer, so 157286400 bytes shows 150 and any value under 1048576 shows 0.
                    String message = activity.getString(R.string.message_low_space_settings, Long.valueOf(lowSpaceMb));
                    Intrinsics.m(message, "getString(...)");
                    RangeUtils.showMessage(activity, message);
                }
                break;
            }
            default: {
                DownloadListFragment owner = this.fragment;
                int defaultIndex = DownloadListFragment.DEFAULT_INDEX;
                Intrinsics.n(owner, "this$0");
                FragmentActivity activity = owner.getActivity();
                // Only a DrawerHost activity reacts, and it must also be a MainActivity, because
                // toggleDrawer is called through that cast.
                DrawerHost drawerHost = activity instanceof DrawerHost ? (DrawerHost) activity : null;
                if (drawerHost != null) {
                    ((MainActivity) drawerHost).toggleDrawer();
                }
                break;
            }
        }
    }
}
