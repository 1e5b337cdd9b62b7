/*
 * Turns a pager scroll-state callback into the receiver's c0 flag, which is true only while the
 * state is idle.
 */
package app.viewer

import androidx.viewpager.widget.ViewPager
import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager

class PagerScrollStateAdapter(private val receiver: MultiTouchViewPager) : (Int) -> Unit {

    override operator fun invoke(state: Int) {
        receiver.c0 = (state == ViewPager.SCROLL_STATE_IDLE)
    }
}
