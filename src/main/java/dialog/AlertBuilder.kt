package dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

/**
 * Collects what an alert shows (title, message or a custom view, up to three buttons, what to
 * do on dismissal) and builds the dialog from it. A button's action runs on tap, then the
 * dialog closes; a button without an action only closes it.
 */
class AlertBuilder(val context: Context) {

    /** Title as a string resource, 0 for none. */
    var title: Int = 0

    var titleRes: Int
        get() = title
        set(value) {
            title = value
        }

    /** Message as a string resource id (Int) or as text (CharSequence); null for none. */
    var message: Any? = null

    var messageRes: Int
        get() = message as? Int ?: 0
        set(value) {
            message = value
        }

    var view: View? = null

    /** Layout resource inflated as the content when no view is set, 0 for none. */
    var layoutRes: Int = 0

    /** False keeps back presses and outside touches from dismissing the dialog. */
    var cancelable: Boolean = true

    /** False lays the buttons out one above the other. */
    var isHorizontalButtons: Boolean = true

    var onDismissListener: DialogInterface.OnDismissListener? = null

    private var positive: Pair<Int, (() -> Unit)?>? = null
    private var negative: Pair<Int, (() -> Unit)?>? = null
    private var neutral: Pair<Int, (() -> Unit)?>? = null

    fun positiveButton(textRes: Int, onClick: (() -> Unit)? = null) {
        positive = textRes to onClick
    }

    fun setPositiveButton(textRes: Int, onClick: (() -> Unit)?) = positiveButton(textRes, onClick)

    fun negativeButton(textRes: Int, onClick: (() -> Unit)? = null) {
        negative = textRes to onClick
    }

    fun setNegativeButton(textRes: Int, onClick: (() -> Unit)?) = negativeButton(textRes, onClick)

    fun neutralButton(textRes: Int, onClick: (() -> Unit)? = null) {
        neutral = textRes to onClick
    }

    fun build(themeResId: Int = 0): AlertDialog {
        val builder = AlertDialog.Builder(context, themeResId)
        if (title != 0) builder.setTitle(title)
        when (val text = message) {
            is Int -> if (text != 0) builder.setMessage(text)
            is CharSequence -> builder.setMessage(text)
        }
        view?.let { builder.setView(it) } ?: run { if (layoutRes != 0) builder.setView(layoutRes) }
        positive?.let { (res, action) -> builder.setPositiveButton(res) { _, _ -> action?.invoke() } }
        negative?.let { (res, action) -> builder.setNegativeButton(res) { _, _ -> action?.invoke() } }
        neutral?.let { (res, action) -> builder.setNeutralButton(res) { _, _ -> action?.invoke() } }
        builder.setCancelable(cancelable)
        onDismissListener?.let { builder.setOnDismissListener(it) }
        val dialog = builder.create()
        if (!isHorizontalButtons) {
            dialog.setOnShowListener {
                (dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.parent as? LinearLayout)?.orientation =
                    LinearLayout.VERTICAL
            }
        }
        return dialog
    }
}
