package com.code.domain.app.model

/**
 * One entry of the "more apps" list in the remote app configuration. excludes lists package
 * names: when any is installed the entry is hidden.
 */
class App {
    var name: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var socialContext: String? = null
    var excludes: List<String>? = null
}
