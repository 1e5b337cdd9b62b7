/*
 * Matches only the view at index childCount minus two, the second-to-last.
 */
package com.code.app.sheetview

import android.view.View

class ChildCountPredicate(private val childCount: Int) : (Int, View) -> Boolean {
    override operator fun invoke(index: Int, v: View): Boolean = index == childCount - 2
}
