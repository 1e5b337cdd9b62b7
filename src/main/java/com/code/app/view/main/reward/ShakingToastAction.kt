/*
 * Clears the shared showing flag and then shows the gift box shaking message as a toast on the
 * activity.
 */
package com.code.app.view.main.reward

import androidx.fragment.app.FragmentActivity
import com.videodownloader.imgurvideodownloader.R
import java.util.concurrent.atomic.AtomicBoolean
import app.reflect2.RangeUtils

class ShakingToastAction(
    private val showing: AtomicBoolean,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        showing.set(false)
        RangeUtils.showToast(activity, R.string.message_prompt_gift_box_will_shaking, 0)
    }
}
