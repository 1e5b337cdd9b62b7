/*
 * Maps one upstream value into the next step of a post fetch, and the type given to the
 * constructor decides the work done in apply. Type 0 passes a PinterestResponse to a
 * SecondSegmentWorker together with the repository, url, selector and a string. Type 1, set by the
 * list constructor, fills a MediaFile from the first TwitchVideo and reshapes its children so that
 * a live stream ends with one audio-only entry. Any other type reads a post id from the url,
 * requests video or clip data with the data source's token, and flat-maps the result through
 * MediaLoader. The four Any? fields hold different things for each type, so a constructor must
 * fill them in the shape that type expects, or the casts in apply throw ClassCastException.
 */
package com.code.data.datastore

import appconfig.ApiKeys
import flavor.AppFlavor
import com.code.data.model.pinterest.PinterestResponse
import com.code.data.model.twitch.TwitchVideo
import com.code.data.model.twitch.TwitchVideoResponse
import com.code.data.scrapper.ContentParser
import com.code.domain.app.model.ContentSelector
import com.code.domain.app.model.MediaFile
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.operators.flowable.j0_2
import org.reactivestreams.Publisher
import java.io.File
import java.util.ArrayList

class PostFetchFunction : functions.Mapper<Any?, Any?> {

    /**
     * Holds the PostRepository for type 0, the TwitchVideo list for type 1 and the
     * TwitchDataSource for any other type.
     */
    val owner: Any?
    val url: String
    /**
     * Holds the ContentSelector for type 0 and the id-lookup path, and the ContentParser for type
     * 1. The holder field below holds the String for type 0, the TwitchDataSource for type 1 and
     * the ContentParser otherwise.
     */
    val config: Any?
    val holder: Any?
    val type: Int

    /**
     * Used for type 0 and the id-lookup path: source lands in owner, selector in config and extra
     * in holder.
     */
    constructor(source: Any?, url: String, selector: ContentSelector, extra: Any?, type: Int) {
        this.type = type
        this.owner = source
        this.url = url
        this.config = selector
        this.holder = extra
    }

    /**
     * Builds the type 1 mapper. Only the first video of the list is ever read by apply.
     */
    constructor(
        videos: List<TwitchVideo>,
        url: String,
        twitchDataSource: TwitchDataSource,
        contentParser: ContentParser
    ) {
        this.type = 1
        this.url = url
        this.config = contentParser
        this.holder = twitchDataSource
        this.owner = videos
    }

    /**
     * Dispatches on type. Each branch casts obj and the fields to the shapes its type expects, and
     * a mismatch throws ClassCastException.
     */
    override fun apply(obj: Any?): Any? {
        when(type) {
            0 -> {
                // The worker receives this response along with the repository, url, selector and
                // the string kept in holder.
                val response = obj as PinterestResponse
                return io.reactivex.rxjava3.internal.operators.observable.y_2.g(
                    SecondSegmentWorker(this.owner as PostRepository, this.url, this.config as ContentSelector, this.holder as String, response))
            }
            1 -> {
                val downloadItem = obj as MediaFile
                (owner as List<TwitchVideo>).firstOrNull()?.let {
                    val tds = holder as TwitchDataSource

                    // The url serves as id when the video has none, and title and thumbnail fall
                    // back to empty strings.
                    downloadItem.id = it.id ?: url
                    downloadItem.title = it.title ?: ""
                    downloadItem.description = it.description
                    downloadItem.thumbUrl = it.thumbnail ?: ""

                    // The duration ends up in milliseconds, and is 0 when the video has no
                    // duration.
                    downloadItem.duration = it.duration?.let { duration ->

                        var calculatedDuration: Long = 0

                        if (duration.isNotEmpty()) {
                            // "1h2m3s" becomes "1:2:3"
                            val durationStringParts = duration.replace("[hm]".toRegex(), ":").replace("s", "").split(":")
                            try {
                                calculatedDuration = 0
                                // The part count decides the units, read from the left: [1,2,3]
                                // gives 1*3600+2*60+3 = 3723, [2,5] gives 125 and [45] gives 45.
                                if(durationStringParts.size > 2) {
                                    calculatedDuration = durationStringParts[0].toLong() * 3600 + durationStringParts[1].toLong() * 60 + durationStringParts[2].toLong()
                                }
                                else if(durationStringParts.size > 1) {
                                    calculatedDuration = durationStringParts[0].toLong() * 60 + durationStringParts[1].toLong()
                                }
                                else {
                                    calculatedDuration = durationStringParts[0].toLong()
                                }
                            } catch (ex: Throwable) {
                                // A non-numeric part makes toLong throw before any assignment, so
                                // the duration stays 0.
                                ak.a_2.a.d()
                            }
                        }

                        // Seconds become milliseconds, so 3723 turns into 3723000.
                        return@let calculatedDuration * 1000
                    } ?: 0L
                }

                // parentTitle keeps the title as it was before dots are replaced, so "Part 1.5"
                // stays there while title becomes "Part 1 5". The !! below throws if title is
                // still null.
                downloadItem.parentTitle = downloadItem.title
                downloadItem.title = downloadItem.title!!.replace(".", " ")

                // Each child gets the cleaned title as both title and parentTitle, plus the
                // parent's duration, thumbnail and regionDownloadable as they stand at this point.
                downloadItem.children?.forEach { child ->
                    child.title = downloadItem.title
                    child.duration = downloadItem.duration
                    child.thumbUrl = downloadItem.thumbUrl
                    child.regionDownloadable = downloadItem.regionDownloadable
                    child.parentTitle = downloadItem.title
                }

                downloadItem.apply {
                    // Only live streams get the audio-only handling. Other items are returned with
                    // their children as prepared above.
                    if (isLiveStream) {
                        regionDownloadable = true
                        // An existing child whose mediaUrl contains /audio_only is reused instead
                        // of building a new one.
                        var audioOnlyContent = children?.firstOrNull { it.mediaUrl?.contains("/audio_only") == true }

                        if (audioOnlyContent != null) {
                            val context = (holder as TwitchDataSource).context
                            // the label is looked up by name, a missing resource leaves the resolution empty
                            audioOnlyContent.resolution = try {
                                val packageName = context.packageName
                                val identifier = context.resources.getIdentifier("title_audio_only", "string", packageName)
                                // getIdentifier returns 0 for an unknown name, which yields a null
                                // label.
                                if (identifier != 0) context.getString(identifier) else null
                            } catch (ex: Exception) {
                                ak.a_2.a.f()
                                null
                            }

                            audioOnlyContent.isVideo = false
                            audioOnlyContent.isAudio = true
                            // File.extension is the text after the last dot of the name, so a
                            // title "clip.mp4" becomes "clip.m4a" and "clip" also becomes
                            // "clip.m4a".
                            var ext = File(audioOnlyContent.title!!).extension
                            if (ext.isEmpty()) {
                                audioOnlyContent.title += ".m4a"
                            } else {
                                audioOnlyContent.title = audioOnlyContent.title!!.removeSuffix(ext) + "m4a"
                            }
                        }

                        if (audioOnlyContent == null) {
                            // Without an audio-only child, a copy of the first child becomes the
                            // audio entry, which leaves the original child untouched. With no
                            // children nothing is added.
                            val definitions = children?.firstOrNull()?.copy()
                            if (definitions != null) {
                                val tds = holder as TwitchDataSource
                                val contentParser = config as ContentParser
                                val context = tds.context
                                definitions.resolution = try {
                                    val packageName = context.packageName
                                    val identifier = context.resources.getIdentifier("title_audio_only", "string", packageName)
                                    if (identifier != 0) context.getString(identifier) else null
                                } catch (ex: Exception) {
                                    ak.a_2.a.f()
                                    null
                                }

                                (contentParser.urlConverterExtra["audio_only"] as HashMap<String, String>?)?.forEach {
                                    // Each pattern in the parser's audio_only map rewrites
                                    // mediaUrl in turn, in the map's iteration order, so a later
                                    // pattern sees the output of an earlier one.
                                    definitions.mediaUrl = definitions.mediaUrl?.replace(it.key.toRegex(), it.value)
                                }

                                definitions.isVideo = false
                                definitions.isAudio = true
                                // With no extension, ".m4a" is appended; otherwise the extension
                                // at the end is replaced with m4a.
                                var ext = File(definitions.title!!).extension
                                if (ext.isEmpty()) {
                                    definitions.title += ".m4a"
                                } else {
                                    definitions.title = definitions.title!!.removeSuffix(ext) + "m4a"
                                }

                                // The children are copied into a new list with the audio entry
                                // appended last, and that list replaces children.
                                val temp = ArrayList<MediaFile>()
                                temp.addAll(children!!)
                                temp.add(definitions)
                                children = temp
                            }
                        } else {
                            // Children whose mediaUrl contains /audio_only are dropped, and so are
                            // those with a null mediaUrl, since null == false is false. The reused
                            // audio child is then appended once, at the end.
                            val temp = children?.filter {
                                it.mediaUrl?.contains("/audio_only") == false
                            }
                            val temp2 = ArrayList<MediaFile>()
                            temp?.let { temp2.addAll(temp) }
                            temp2.add(audioOnlyContent)
                            children = temp2
                        }
                    }
                }

                // The same MediaFile instance is returned, changed in place.
                return downloadItem
            }
            else -> {
                // The Boolean value is never read. The cast only requires that the upstream emits
                // a Boolean.
                obj as Boolean
                val tds = this.owner as TwitchDataSource
                val selector = this.config as ContentSelector

                // Group 1 is the id. With the default pattern, a path ending in /videos/123456?t=1
                // yields 123456, because the group stops at ?, #, & or /.
                val pattern = selector.pat?.patPostId ?: ".*(?:/|v|videos|clip|clips)/([^#&?/]*).*"
                val result = pattern.toRegex().find(this.url)
                val id = result?.groups?.get(1)?.value

                ak.a_2.a.b()
                // Without an id, or without a token in the data source, the chain starts from an
                // empty TwitchVideo list instead of calling the API.
                val twitchTokenObservable =
                    if (id.isNullOrEmpty()) Flowable.just(ArrayList<TwitchVideo>())
                    else tds.twitchToken?.let { token ->

                        val userAgent = tds.getUserAgent(selector)

                        // When isClip is true the clip endpoints are used, otherwise the video
                        // endpoints.
                        val isClip = com.applovin.exoplayer2.e.c0_2.B(".*(clip)+.*", this.url)
                        val twitchApi = tds.twitchApiService
                        val flavor = "imgur"
                        // each build flavour talks to the API with its own client id
                        val videoResponse: Flowable<TwitchVideoResponse> = if (isClip) {
                            if (AppFlavor.useAlternateKey()) {
                                // The authorization value is the token's type and its access token
                                // joined by one space, for example Bearer followed by the token.
                                twitchApi.getClipAlternate(id, token.authorizationType + " " + token.accessToken, ApiKeys.alternateClientId(), userAgent)
                            } else if (flavor == "social") {
                                twitchApi.getClipSocial(id, token.authorizationType + " " + token.accessToken, ApiKeys.socialClientId(), userAgent)
                            } else {
                                twitchApi.getClip(id, token.authorizationType + " " + token.accessToken, ApiKeys.defaultClientId(), userAgent)
                            }
                        } else {
                            if (AppFlavor.useAlternateKey()) {
                                twitchApi.getVideoAlternate(id, token.authorizationType + " " + token.accessToken, ApiKeys.alternateClientId(), userAgent)
                            } else if (flavor == "social") {
                                twitchApi.getVideoSocial(id, token.authorizationType + " " + token.accessToken, ApiKeys.socialClientId(), userAgent)
                            } else {
                                twitchApi.getVideo(id, token.authorizationType + " " + token.accessToken, ApiKeys.defaultClientId(), userAgent)
                            }
                        }
                        j0_2(j0_2(videoResponse, RetryFunction.VIDEO_DATA, 1), RetryFunction.EMPTY_LIST_ON_ERROR, 3)
                    } ?: Flowable.just(ArrayList<TwitchVideo>())

                // Each emitted list, empty or not, is flat-mapped through MediaLoader with the
                // data source, the parser kept in holder and the original url. The casts only
                // widen the types so that flatMap accepts them.
                return (twitchTokenObservable as Flowable<Any>).flatMap(MediaLoader(tds, this.holder as ContentParser, this.url) as io.reactivex.rxjava3.functions.Function<Any, Publisher<Any>>)
            }
        }
    }
}
