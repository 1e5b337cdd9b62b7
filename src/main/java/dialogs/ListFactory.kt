package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Holds the one loading dialog the app shows while it works (file info, wallpaper, ...).
 * A new dialog replaces the reference to the previous one; callers cancel it and clear the
 * reference when the work ends.
 */
object ListFactory {

    @JvmField
    var loadingDialog: AlertDialog? = null

    /**
     * Shows a dialog with a loading indicator and message, and a button with cancelText that runs
     * onCancel. animationRes, scaleType and playOnce describe the raw Lottie animation of the
     * indicator; the Lottie view is not on the class path, so an indeterminate progress bar stands
     * in for it.
     */
    @JvmStatic
    fun showLoadingDialog(
        context: Context,
        animationRes: Int,
        scaleType: ImageView.ScaleType,
        message: String,
        cancelable: Boolean,
        cancelText: String?,
        playOnce: Boolean,
        onCancel: ((DialogInterface, Int) -> Unit)?,
    ): AlertDialog {
        val dialog = buildDialog(context, message, cancelable, cancelText, onCancel)
        loadingDialog = dialog
        return dialog
    }

    private fun buildDialog(
        context: Context,
        message: String,
        cancelable: Boolean,
        cancelText: String?,
        onCancel: ((DialogInterface, Int) -> Unit)?,
    ): AlertDialog {
        val density = context.resources.displayMetrics.density
        val padding = (24 * density).toInt()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        content.setPadding(padding, padding, padding, padding)
        content.addView(ProgressBar(context))
        val text = TextView(context)
        text.text = message
        text.gravity = Gravity.CENTER
        text.setPadding(0, padding / 2, 0, 0)
        content.addView(text)

        val builder = AlertDialog.Builder(context)
            .setView(content)
            .setCancelable(cancelable)
        if (cancelText != null) {
            builder.setNegativeButton(cancelText) { dialog, which -> onCancel?.invoke(dialog, which) }
        }
        return builder.show()
    }

    /** The same dialog, for a cancel action that takes no arguments. */
    @JvmStatic
    fun showLoadingDialog(
        context: Context,
        animationRes: Int,
        scaleType: ImageView.ScaleType,
        message: String,
        cancelable: Boolean,
        cancelText: String?,
        playOnce: Boolean,
        onCancel: (() -> Any)?,
    ): AlertDialog = showLoadingDialog(context, animationRes, scaleType, message, cancelable, cancelText, playOnce) { _: DialogInterface, _: Int -> onCancel?.invoke() }

    /**
     * The same dialog with a button that runs onButton (the callers' form: the mandatory update
     * dialog and the reward ad's loading dialog).
     */
    @JvmStatic
    fun showLottieDialog(
        context: Context,
        animationRes: Int,
        scaleType: ImageView.ScaleType,
        message: String,
        cancelable: Boolean,
        buttonText: String?,
        playOnce: Boolean,
        onButton: (() -> Unit)?,
    ): AlertDialog = showLoadingDialog(
        context, animationRes, scaleType, message, cancelable, buttonText, playOnce
    ) { _, _ -> onButton?.invoke() }

    /**
     * The same look for a dialog that is not a loading step (the mandatory update dialog): it is
     * not held as [loadingDialog], so closing the loading dialog leaves it up. loop describes the
     * animation. Whether back or a touch outside may close it comes from cancelable; a dialog that
     * may not be cancelled stays up after its button too.
     */
    @JvmStatic
    fun showImageDialog(
        context: Context,
        animationRes: Int,
        scaleType: ImageView.ScaleType,
        message: String,
        loop: Boolean,
        buttonText: String?,
        cancelable: Boolean,
        onButton: (() -> Unit)?,
    ): AlertDialog {
        val dialog = buildDialog(context, message, cancelable, buttonText) { _, _ -> onButton?.invoke() }
        if (!cancelable) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener { onButton?.invoke() }
        }
        return dialog
    }
}
