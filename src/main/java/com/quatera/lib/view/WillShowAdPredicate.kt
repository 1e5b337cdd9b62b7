/*
 * Tells whether a position gets an ad. The start index always does; later positions do only when
 * they are a multiple of the interval and at least one interval past the start.
 */
package com.quatera.lib.view

class WillShowAdPredicate(
    private val rule: AdFrequencyRule,
) : (Int, Int) -> Boolean {
    override operator fun invoke(index: Int, itemsSize: Int): Boolean {
        val startIndex = rule.startIndex
        if (index == startIndex) return true
        val interval = rule.interval
        return when {
            // Example with start 2 and interval 5: position 2 is true, 5 is false because it is
            // below 7, and 10 is true. With an interval of 0 or less, only the start index is
            // true.
            interval > 0 && index >= startIndex + interval && index % interval == 0 -> true
            else -> false
        }
    }
}
