package com.code.data.datastore

import com.code.data.scrapper.ContentParser
import com.code.data.utils.MediaCodecUtils
import com.code.domain.app.model.AppConfig
import com.code.domain.app.model.ContentSelector

/**
 * Builds the Pinterest selector and parser from the app config: the config's Pinterest selector
 * (pis), or an empty one when the config has none, and a parser set up from it the way the other
 * fetchers set theirs up (encrypted fields decrypted, JSON lists and maps read, unset delays 3000
 * and 500 ms, unset page events "cv" and "pf"). Emits the pair (selector, parser).
 */
class ParserSetupLambda(
    private val appConfig: AppConfig,
    private val repository: PostRepository,
) : () -> Pair<ContentSelector, ContentParser> {

    override fun invoke(): Pair<ContentSelector, ContentParser> {
        val selector = appConfig.pis ?: ContentSelector()
        val dataUtils = repository.dataUtils
        val parser = ContentParser().apply {
            script = MediaCodecUtils.decryptAes(selector.parser, null, null)
            webviewScript = MediaCodecUtils.decryptAes(selector.ws, null, null)
            webViewScriptJson = MediaCodecUtils.decryptAes(selector.wsjn ?: "", null, null)
            blacklistFiles = selector.bl
            blacklistJsonFiles = selector.bljn
            urlErrors = dataUtils.deserialize(MediaCodecUtils.decryptAes(selector.erls, null, null), UrlErrorsTypeToken().type) ?: ArrayList()
            watchResources = dataUtils.deserialize(MediaCodecUtils.decryptAes(selector.wr, null, null), WatchResourcesTypeToken().type) ?: ArrayList()
            urlConverter = dataUtils.deserialize(MediaCodecUtils.decryptAes(selector.cv, null, null), UrlConverterTypeToken().type) ?: HashMap()
            urlConverterExtra = selector.cvEx?.let {
                dataUtils.deserialize<Map<String, Any>>(MediaCodecUtils.decryptAes(it, null, null), UrlConverterExtraTypeToken().type)
            } ?: HashMap()
            useWSPageEvent = selector.useWSPE
            useWSJNPageEvent = selector.useWSJNPE
            useWSJNPageEvents = selector.jnpes ?: listOf("cv", "pf")
            useUAPC = selector.useUAPC
            allowAds = selector.allowAds
            wsDelay = selector.wsDla ?: 3000L
            wsjnDelay = selector.wsjnDla ?: 500L
            vidato = selector.vidato
        }
        return Pair(selector, parser)
    }
}
