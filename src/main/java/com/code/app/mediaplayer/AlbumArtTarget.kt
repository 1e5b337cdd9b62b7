package com.code.app.mediaplayer

/** Glide target pushing artwork into the media session. */
typealias AlbumArtTarget = ArtworkTarget
