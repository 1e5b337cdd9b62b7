/*
 * Click handler that finishes the activity it was built with.
 */
package com.code.app.view.main

import android.view.View

class FinishOnClick(private val activity: MainActivity) : Function1<View, Unit> {
    override fun invoke(it: View) { activity.finish() }
}
