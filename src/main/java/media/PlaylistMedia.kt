package media

import android.net.Uri

/**
 * One playlist item of the player: an id, a title, the media's uri and mime type, optional
 * artwork (anything Glide can load), the artist and the duration in ms.
 */
open class PlaylistMedia @JvmOverloads constructor(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val uri: Uri,
    @JvmField val mimeType: String? = null,
    @JvmField val artwork: Any? = null,
    @JvmField val artist: String? = null,
    @JvmField val duration: Long = 0L
)
