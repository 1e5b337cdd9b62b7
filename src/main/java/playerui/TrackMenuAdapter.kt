package playerui

/** A list of track rows shown in the player controls' settings window. */
abstract class TrackMenuAdapter(@JvmField val controlView: TrackMenuHost) {
    @JvmField
    val tracks: MutableList<TrackInfo> = ArrayList()
}
