/*
 * Click listener that picks its action from actionType: 0 builds and shows a bottom sheet that
 * walks the user through granting SD card access in five illustrated steps, and any other value
 * passes an AppTheme_Alert-styled context of the activity to a helper call.
 */
package com.code.app.safhelper;

import app.download.helpers.DownloadHelper;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.code.app.sheetview.SheetView;
import com.videodownloader.imgurvideodownloader.R;

import runtime.Intrinsics;

public final class PermissionStepsClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 has its own case, and every other value falls to
     * default.
     */
    public final int actionType;
    public final FragmentActivity activity;

    public PermissionStepsClickListener(FragmentActivity activity, int actionType) {
        super();
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.actionType) {
            case 0:
                // Shows the step-by-step guide for granting SD card access
                Intrinsics.checkNotNullParameter(this.activity, "$activity");
                SheetView sheet = DownloadHelper.inflateBottomSheet(this.activity);
                sheet.setTitleFromResource(R.string.title_sdcard_permission_steps, false);
                // Edge-to-edge layout and expand-on-show are both turned off for this sheet before
                // it is filled.
                sheet.edgeToEdge = false;
                sheet.expandOnShow = false;

                // Each step adds a labelled divider, its instruction text and its screenshot,
                // scaled with FIT_START so the image keeps its aspect ratio and is aligned to the
                // start.
                sheet.addDivider(R.string.label_step_1, false, 15.0f);
                sheet.addTextFromResource(R.string.message_grant_sdcard_permission_step_1, false, null, null, null, null);
                sheet.addImage(R.drawable.perm1, android.widget.ImageView.ScaleType.FIT_START);

                sheet.addDivider(R.string.label_step_2, false, 15.0f);
                sheet.addTextFromResource(R.string.message_grant_sdcard_permission_step_2, false, null, null, null, null);
                sheet.addImage(R.drawable.perm2, android.widget.ImageView.ScaleType.FIT_START);

                sheet.addDivider(R.string.label_step_3, false, 15.0f);
                sheet.addTextFromResource(R.string.message_grant_sdcard_permission_step_3, false, null, null, null, null);
                sheet.addImage(R.drawable.perm3, android.widget.ImageView.ScaleType.FIT_START);

                sheet.addDivider(R.string.label_step_4, false, 15.0f);
                sheet.addTextFromResource(R.string.message_grant_sdcard_permission_step_4, false, null, null, null, null);
                sheet.addImage(R.drawable.perm4, android.widget.ImageView.ScaleType.FIT_START);

                sheet.addDivider(R.string.label_step_5, false, 15.0f);
                sheet.addTextFromResource(R.string.message_grant_sdcard_permission_step_5, false, null, null, null, null);
                sheet.addImage(R.drawable.perm5, android.widget.ImageView.ScaleType.FIT_START);

                // Equal 16-unit spaces frame the closing got-it button after the last step.
                sheet.addSpace(16.0f);
                sheet.addButtonFromResource(R.string.btn_got_it, null, true, 1, null);
                sheet.addSpace(16.0f);
                sheet.show(null);

                // The return ends onClick here; without it, control would fall through into the
                // default branch.
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "$activity");
                // The activity is wrapped in a ContextThemeWrapper so the call gets a context
                // carrying the AppTheme_Alert style, with the second argument passed as null.
                com.bumptech.glide.e_2.a(new ContextThemeWrapper(this.activity, R.style.AppTheme_Alert), null,
                        androidx.datastore.preferences.a_2.t);
                return;

        }
    }

}
