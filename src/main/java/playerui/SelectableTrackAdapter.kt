package playerui

/**
 * A track menu whose choice is shown in the settings list; [type] 0 is the audio track menu, the
 * settings list's second entry.
 */
class SelectableTrackAdapter(
    @JvmField val type: Int,
    @JvmField val ownerView: TrackMenuHost
) : TrackMenuAdapter(ownerView)
