/*
 * Matches a PlayerViewSwitcher only if it is the very same instance, compared by reference.
 */
package com.code.app.mediaplayer

class PlayerViewSwitcherMatcher(private val playerViewSwitcher: PlayerViewSwitcher) : (PlayerViewSwitcher) -> Boolean {
	override fun invoke(
		it: PlayerViewSwitcher
	): Boolean {
		return it === playerViewSwitcher
	}
}
