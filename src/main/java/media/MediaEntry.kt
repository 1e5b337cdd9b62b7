package media

/** The name the player's Kotlin callers give to a playlist item, [PlaylistMedia]. */
typealias MediaEntry = PlaylistMedia
