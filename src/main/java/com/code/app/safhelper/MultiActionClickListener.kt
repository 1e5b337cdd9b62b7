/*
 * Dispatches a click by kind, casting four untyped arguments to the types each branch expects.
 * Kind 0 opens the document picker of a SafFileHandler and then closes the dialog; kind 1 shows
 * either a logout alert or the sign-in dialog, depending on a shared flag. Any other kind applies
 * a chosen track from a TrackMenuAdapter to the player and closes the settings window. The
 * secondary constructor builds kind 1 and puts the activity in second and the fragment in third,
 * which is where that branch reads them.
 */
package com.code.app.safhelper

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.e_2
import com.code.app.view.download.DownloadInputFragment
import com.code.app.view.download.LogoutAlertBuilder
import com.google.android.exoplayer2.f_2
import com.google.android.exoplayer2.k2_2
import com.google.common.collect.ImmutableList
import com.videodownloader.imgurvideodownloader.R
import kotlin.jvm.internal.Ref
import com.google.android.exoplayer2.source.TrackGroup as MediaTrackGroup
import playerui.SelectableTrackAdapter
import playerui.TrackInfo
import playerui.TrackMenuAdapter
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride as TrackOverride

class MultiActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : View.OnClickListener {

    constructor(
        isSignedIn: Ref.BooleanRef,
        fragment: DownloadInputFragment,
        activity: FragmentActivity,
        copiedUrl: Ref.ObjectRef<String?>
    ) : this(isSignedIn, activity, fragment, copiedUrl, 1)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val handler = first as SafFileHandler
                val activity = second as FragmentActivity
                val customMessage = third as String?
                val dialog = fourth as AlertDialog
                handler.launchDocumentPicker(activity, customMessage)
                dialog.dismiss()
            }
            1 -> {
                // Both Ref holders are read at click time, so changes made after the listener was
                // created are seen here.
                val hasSubscription = first as Ref.BooleanRef
                val freeDownloadView = third as DownloadInputFragment
                val activity = second as FragmentActivity
                val shareVideo = fourth as Ref.ObjectRef<String?>
                if (hasSubscription.element) {
                    e_2.a(
                        ContextThemeWrapper(activity, R.style.AppTheme_Alert),
                        null,
                        LogoutAlertBuilder(freeDownloadView, hasSubscription)
                    )
                } else {
                    freeDownloadView.showSignInDialog(activity, shareVideo.element)
                }
            }
            else -> {
                val vpnAdManager = first as TrackMenuAdapter
                val vpnAdListener = second as k2_2
                val vpnAdHelper = third as MediaTrackGroup
                val appData = fourth as TrackInfo
                // The track is applied only when player.X(29) returns true; otherwise the click
                // does nothing and the window stays open.
                val player = vpnAdListener as f_2
                if (player.X(29)) {
                    // Track selection parameters are immutable, so a copy is built with an
                    // override that keeps only appData.trackIndex from this group and re-enables
                    // that track type in case it was disabled. The copy is then assigned back so
                    // it takes effect.
                    val adBreak = player.trackSelectionParameters.buildUpon()
                        .setOverrideForType(TrackOverride(vpnAdHelper, ImmutableList.of(appData.trackIndex)))
                        .setTrackTypeDisabled(appData.group.type, false)
                        .build()
                    player.trackSelectionParameters = adBreak
                    val trackAdapter = vpnAdManager as SelectableTrackAdapter
                    // variant 0 records the chosen track name as the subtext of the second settings entry
                    when (trackAdapter.type) {
                        // Other adapter types leave the settings subtexts unchanged.
                        0 -> trackAdapter.ownerView.settingsAdapter.subTexts[1] = appData.trackName
                        else -> {}
                    }
                    vpnAdManager.controlView.settingsWindow.dismiss()
                }
            }
        }
    }
}
