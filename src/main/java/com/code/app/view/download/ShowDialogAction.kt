/*
 * Callback that only reshows the input fragment's alertDialog, if there is one.
 */
package com.code.app.view.download

class ShowDialogAction(private val fragment: DownloadInputFragment) : () -> Unit {
  override fun invoke() {
    fragment.alertDialog?.show()
  }
}
