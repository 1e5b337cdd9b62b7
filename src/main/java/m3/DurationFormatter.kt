package m3

import android.content.res.Resources
import android.view.Window
import androidx.core.view.WindowCompat
import kotlin.math.roundToInt

/** Sheet layout helpers: dp to pixels, and a window laid out edge to edge. */
object DurationFormatter {

    /** The given dp value in pixels of the screen's density. */
    @JvmStatic
    fun g(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** Lets the window's content draw behind the system bars. */
    @JvmStatic
    fun o(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
