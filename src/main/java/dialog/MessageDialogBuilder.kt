package dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The settings of a message dialog (MessageDialog builds it): texts, buttons with their click
 * actions, an image or icon, and an optional custom view with its margins in pixels.
 * imageMode 1 shows image as the dialog's picture; 2 shows icon (tinted with iconColor when set).
 */
class MessageDialogBuilder(@JvmField val context: Context) {
    @JvmField var cancelable: Boolean = true
    @JvmField var canceledOnTouchOutside: Boolean = true
    @JvmField var fullScreen: Boolean = false

    @JvmField var title: String? = null
    @JvmField var message: String? = null

    @JvmField var positiveText: String? = null
    @JvmField var positiveListener: ((MaterialDialog) -> Unit)? = null
    @JvmField var neutralText: String? = null
    @JvmField var neutralListener: ((MaterialDialog) -> Unit)? = null
    @JvmField var negativeText: String? = null
    @JvmField var negativeListener: ((MaterialDialog) -> Unit)? = null

    @JvmField var image: Drawable? = null
    @JvmField var imageMode: Int = 0
    @JvmField var icon: Drawable? = null
    @JvmField var iconColor: Int? = null

    @JvmField var customView: View? = null
    @JvmField var customViewMarginLeft: Int = 0
    @JvmField var customViewMarginRight: Int = 0
    @JvmField var customViewMarginTop: Int = 0
    @JvmField var customViewMarginBottom: Int = 0
}
