package model

/** The player's playlist item. */
typealias PlayableItem = media.MediaEntry
