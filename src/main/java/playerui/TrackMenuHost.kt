package playerui

import android.widget.PopupWindow

/**
 * The player controls that own a track menu: the popup window the settings and track lists are
 * shown in, and the settings list whose entries show the current choice as subtext.
 */
open class TrackMenuHost(
    @JvmField val settingsWindow: PopupWindow,
    @JvmField val settingsAdapter: SettingsMenu
)
