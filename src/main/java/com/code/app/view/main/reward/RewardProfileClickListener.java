/*
 * Handles the toolbar menu and list item clicks of one RewardProfileFragment. The info menu item
 * opens the manager's intro dialog with ShowRewardAdAction as its action. Tapping a BuyItem
 * inflates the redeem confirmation layout and opens an alert built from that binding, the fragment
 * and the item.
 */
package com.code.app.view.main.reward;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.code.app.view.main.reward.model.BuyItem;
import com.videodownloader.imgurvideodownloader.R;

import listadapter.DownloadAdapter;
import listadapter.OnItemClickListener;
import app.databinding.RewardItemBinding;

public final class RewardProfileClickListener implements Toolbar.OnMenuItemClickListener, OnItemClickListener {
    public final RewardProfileFragment fragment;

    public RewardProfileClickListener(RewardProfileFragment rewardProfileFragment) {
        this.fragment = rewardProfileFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int defaultCode = RewardProfileFragment.defaultCode;
        RewardProfileFragment fragment = this.fragment;
        fragment.getClass();

        // Returns true for every menu item, including ones it ignores. Nothing happens once
        // getActivity returns null.
        if (menuItem.getItemId() == R.id.action_info) {
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                RewardManager manager = (RewardManager) fragment.getRewardAdManager().get();
                manager.showIntroDialog(activity, new ShowRewardAdAction(fragment, activity));
            }
        }
        return true;
    }

    @Override
    public final void onItemClick(DownloadAdapter adapter, View view, int i) {
        int defaultCode = RewardProfileFragment.defaultCode;
        RewardProfileFragment fragment = this.fragment;
        fragment.getClass();

        Object obj = adapter.getItem(i);

        BuyItem item;
        // Rows that are not BuyItem objects, and taps while the fragment has no activity, are
        // ignored.
        if (obj instanceof BuyItem) {
            item = (BuyItem) obj;
        } else {
            item = null;
        }

        if (item != null) {
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                RewardItemBinding rewardItemBinding = (RewardItemBinding) androidx.databinding.c_2.b(LayoutInflater.from(activity),
                        R.layout.fragment_redeem_confirmation, androidx.databinding.c_2.b);

                // RedeemAlertBuilder receives the binding before W is called with 2 and the
                // current Reward, then with 1 and the item, and then Q is called; the builder
                // holds the same binding object.
                com.bumptech.glide.e_2.a(activity, R.style.AppTheme_Alert, new RedeemAlertBuilder(rewardItemBinding, fragment, item));
                rewardItemBinding.W(2, ((RewardManager) fragment.getRewardAdManager().get()).getReward());
                rewardItemBinding.W(1, item);
                rewardItemBinding.Q();
            }
        }
    }
}
