package dialogs

import androidx.appcompat.app.AlertDialog

/** The loading dialog that ListFactory holds, under the name some callers use. */
object LoadingDialog {

    var dialog: AlertDialog?
        get() = ListFactory.loadingDialog
        set(value) {
            ListFactory.loadingDialog = value
        }
}
