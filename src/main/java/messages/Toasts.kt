package messages

import android.content.Context
import android.widget.Toast

/**
 * Short toasts. [duration] is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
fun Context.showToast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).show()
}

fun Context.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

/** Shows the text of [resId]; nothing when there is no context. */
@JvmName("showToastIfAttached")
fun showToast(context: Context?, resId: Int, duration: Int) {
    context?.showToast(resId, duration)
}
