package playerui

import com.google.android.exoplayer2.Tracks

/** One track row of a track menu: the track's group, its index in the group and its name. */
class TrackInfo(
    @JvmField val group: Tracks.Group,
    @JvmField val trackIndex: Int,
    @JvmField val trackName: String
)
