/*
 * Turns the settings in a MessageDialogBuilder into a shown MaterialDialog. The builder is read
 * only when show runs, so changes made to it later affect only dialogs shown after them.
 */
package dialog

import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

/**
 * A message dialog (Material Dialogs) built from a MessageDialogBuilder.
 */
class MessageDialog(private val builder: MessageDialogBuilder) {

    fun show(): MaterialDialog {
        val b = builder
        val dialog = MaterialDialog(b.context)
        dialog.cancelable(b.cancelable)
        dialog.cancelOnTouchOutside(b.canceledOnTouchOutside)
        // An imageMode other than 1 or 2 shows no picture, and a mode whose drawable is null is
        // skipped.
        when (b.imageMode) {
            1 -> b.image?.let { dialog.icon(drawable = it) }
            2 -> b.icon?.let { icon ->
                val tinted = icon.mutate()
                b.iconColor?.let { tinted.setTint(it) }
                dialog.icon(drawable = tinted)
            }
        }
        b.title?.let { dialog.title(text = it) }
        b.message?.let { dialog.message(text = it) }
        b.customView?.let { view ->
            view.setPadding(b.customViewMarginLeft, b.customViewMarginTop, b.customViewMarginRight, b.customViewMarginBottom)
            dialog.customView(view = view)
        }
        b.positiveText?.let { text -> dialog.positiveButton(text = text) { b.positiveListener?.invoke(it) } }
        b.neutralText?.let { text -> dialog.neutralButton(text = text) { b.neutralListener?.invoke(it) } }
        b.negativeText?.let { text -> dialog.negativeButton(text = text) { b.negativeListener?.invoke(it) } }
        dialog.show()
        // The window is resized after show, so full screen replaces the size the dialog was first
        // laid out with.
        if (b.fullScreen) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }
}
