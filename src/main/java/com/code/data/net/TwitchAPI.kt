package com.code.data.net

/**
 * The Twitch client secrets (Base64), one per key set: default, alternate ("_kc") and social. They
 * are the app's hidden configuration and are not part of the source, so each is empty here.
 */
object TwitchAPI {
    fun getSid(): String = ""

    fun getSidKC(): String = ""

    fun getSocialSid(): String = ""
}
