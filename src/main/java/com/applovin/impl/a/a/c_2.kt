/*
 * Routes a click to one of many unrelated targets, chosen by the integer action code fixed at
 * construction. The target is stored as Any and cast only inside the matching branch, so each code
 * must be paired with a target of the right type or the cast throws. Some branches hand off to
 * static helpers on the target's class. Others act inline on player, fragment, reward-ad and
 * text-field holders.
 */
package com.applovin.impl.a.a

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.code.app.downloader.hls.DownloadActions
import com.code.app.mediaplayer.MediaPlaybackController
import com.code.app.sheetview.BottomDialogExitConfirmation
import com.code.app.view.base.BaseFragment
import com.code.app.view.main.player.PlayerControlView
import com.code.app.view.main.reward.CongratulationFragment
import com.code.app.view.main.reward.RewardProfileFragment
import com.code.app.view.more.MoreTabFragment
import com.google.android.exoplayer2.f_2
import com.inmobi.media.i9_2
import com.inmobi.media.s4_2
import com.inmobi.media.u7_2
import com.videodownloader.imgurvideodownloader.R
import endicon.ListHolder
import endicon.TextInputHolder
import endicon.TogglePasswordHolder
import app.media.viewer.MediaViewHolder
import playerui.PlayerSettingsHolder
import playerui.PlayerSettingsItemHolder

public class c_2(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Codes 0 to 17 each have a branch. Every other value, including negatives, falls through
        // to the last branch.
        when (action) {
            0 -> a_2.f((target as a_2), view)
            1 -> com.applovin.impl.a.a.b.a.c_2.a((target as com.applovin.impl.a.a.b.a.c_2), view)
            2 -> MaxNativeAdView.b((target as MaxNativeAd), view)
            3 -> {
                target as BottomDialogExitConfirmation
            }
            4 -> (target as BaseFragment).popBackStackIfPossible()
            5 -> {
                val holder = target as MediaViewHolder
                // muted is shared through the MediaViewHolder class, so toggling it affects every
                // holder, but only this holder's volume is refreshed here.
                MediaViewHolder.muted = !MediaViewHolder.muted
                holder.updateVolume()
            }
            6 -> {
                // Stops playback through the controller and then hides the control view's parent.
                // Both casts assume playerManager and parent have those types.
                val controlView = target as PlayerControlView
                (controlView.playerManager as MediaPlaybackController).stopPlayback()
                (controlView.parent as View).visibility = View.GONE
            }
            7 -> (target as CongratulationFragment).popBackStackIfPossible()
            8 -> {
                val fragment = target as RewardProfileFragment
                // The reward manager is fetched from rewardAdManager on each click, and the
                // request needs the fragment's attached activity.
                val rewardManager = fragment.rewardAdManager.get()
                val activity = fragment.requireActivity()
                rewardManager.requestRewardAd(activity, DownloadActions.actionThree)
            }
            9 -> (target as MoreTabFragment).popBackStackIfPossible()
            10 -> {
                val targetView = (target as PlayerSettingsHolder).targetView
                val videoPlayer = targetView.videoPlayer
                // If videoPlayer is null or X(29) returns false, the click does nothing and the
                // settings window stays open.
                if (videoPlayer != null && (videoPlayer as f_2).X(29)) {
                    // The current parameters are copied through buildUpon, so only the overrides
                    // for type 1 are cleared and that type re-enabled; every other setting is
                    // kept.
                    val trackSelParams = targetView.videoPlayer.J()
                    targetView.videoPlayer.H(
                        trackSelParams.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build()
                    )
                    val autoText = targetView.resources.getString(R.string.exo_track_selection_auto)
                    // Settings row 1's sub-text is switched to the auto label so it matches the
                    // cleared overrides.
                    targetView.settingsAdapter.subTexts[1] = autoText
                    targetView.settingsWindow.dismiss()
                }
            }
            11 -> {
                val holder = target as PlayerSettingsItemHolder
                val adapterPosition = holder.adapterPosition
                val targetView = holder.targetView
                val anchorView = targetView.anchorView

                // Row 0 opens the playback speed list and row 1 the zoom list. Any other position,
                // including RecyclerView's NO_POSITION of -1, just closes the window.
                when (adapterPosition) {
                    0 -> targetView.updateSettingsDialog(targetView.playbackSpeedAdapter, anchorView)
                    1 -> targetView.updateSettingsDialog(targetView.videoZoomAdapter, anchorView)
                    else -> targetView.settingsWindow.dismiss()
                }
            }
            12 -> {
                val targetView = (target as PlayerSettingsHolder).targetView
                val videoPlayer = targetView.videoPlayer
                if (videoPlayer != null && (videoPlayer as f_2).X(29)) {
                    // Overrides of type 3 are cleared. Ignoring the inverse of
                    // SELECTION_FLAG_FORCED ignores every text selection flag except forced.
                    val trackSelParams = targetView.videoPlayer.J()
                    targetView.videoPlayer.H(
                        trackSelParams.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(com.google.android.exoplayer2.C.SELECTION_FLAG_FORCED.inv()).build()
                    )
                    targetView.settingsWindow.dismiss()
                }
            }
            13 -> (target as TextInputHolder).also {
                // Without an input view the branch returns early, and refreshState is skipped as
                // well.
                val input = it.input ?: return@also
                input.text?.clear()
                it.refreshState()
            }
            14 -> (target as ListHolder).refresh()
            15 -> (target as TogglePasswordHolder).also { holder ->
                val editText = holder.editText ?: return@also
                // selectionEnd is read before the transformation swap and restored after it. It is
                // -1 when there is no selection, so the restore is skipped in that case.
                val pos = editText.selectionEnd
                // Any transformation that is not a password one, including none, switches to
                // masked text; an existing password one is removed so the text shows.
                if (holder.editText?.transformationMethod !is PasswordTransformationMethod) {
                    holder.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    holder.editText?.transformationMethod = null
                }

                // restore cursor position
                if (pos >= 0) holder.editText?.setSelection(pos)

                // refreshState runs after the toggle so the holder reflects the new masked or
                // plain state.
                holder.refreshState()
            }
            16 -> i9_2.a((target as i9_2), view)
            17 -> s4_2.a((target as s4_2), view)
            else -> u7_2.a((target as u7_2), view)
        }
    }
}
