package transcode

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/** Glide's [ResourceTranscoder] under the name the app uses; [transcode] hands on to [decodeBuffer]. */
interface Transcoder<Z, R> : ResourceTranscoder<Z, R> {

    fun decodeBuffer(originalBuffer: Resource<Z>, charset: Options): Resource<R>

    override fun transcode(toTranscode: Resource<Z>, options: Options): Resource<R>? =
        decodeBuffer(toTranscode, options)
}
