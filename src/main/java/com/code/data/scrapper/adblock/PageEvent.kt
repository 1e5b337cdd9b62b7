/*
 * Page events named by a title string, which toString returns.
 */
package com.code.data.scrapper.adblock

enum class PageEvent constructor(val title: String) {
	GENERAL("onWebEvent"),
	DOM_LOADED("onDOMLoaded"),
	COMMIT_VISIBLE("onPageCommitVisible"),
	LOAD_RESOURCE("onLoadResource"),
	FINISHED_LOAD("onPageFinished");

	override fun toString(): String {
		return title
	}

	companion object {
		/**
		 * Matches the title or the enum name ignoring case, e.g. "ondomloaded" or "dom_loaded"
		 * gives DOM_LOADED; returns null when nothing matches.
		 */
		fun fromString(text: String): PageEvent? {
			for (event in values()) {
				if (event.title.equals(text, true) || event.name.equals(text, true)) return event
			}
			return null
		}
	}
}
