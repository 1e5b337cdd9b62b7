package animation

import com.bumptech.glide.load.resource.gif.GifDrawable
import decoding.FrameDecoder

/**
 * An animated GIF ([GifDrawable]) as the app reads it: state.frameLoader.decoder is the frame
 * decoder, whose raw data is the GIF's encoded bytes.
 */
class AnimatedImage(drawable: GifDrawable) {

    class State(@JvmField val frameLoader: FrameLoader)

    class FrameLoader(@JvmField val decoder: Any)

    @JvmField
    val state: State = State(FrameLoader(FrameDecoder(drawable)))
}
