package banner

import android.view.MotionEvent

/**
 * Sees every touch event of a banner pager (to pause auto-play while the user touches it).
 */
fun interface TouchListener {
    fun handleTouch(event: MotionEvent)
}
