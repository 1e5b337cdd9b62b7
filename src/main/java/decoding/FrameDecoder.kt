package decoding

import com.bumptech.glide.load.resource.gif.GifDrawable
import java.nio.ByteBuffer

/** The frame decoder of an animated GIF; [rawData] is the GIF's encoded bytes (read-only). */
class FrameDecoder(private val drawable: GifDrawable) {
    val rawData: ByteBuffer
        get() = drawable.buffer
}
