package playerui

/**
 * The first row of a track sub-menu of the player settings popup (audio "auto", subtitles
 * "none"): it resets that track type's selection on [targetView]'s player.
 */
class PlayerSettingsHolder(@JvmField val targetView: PlayerSettingsControls)
