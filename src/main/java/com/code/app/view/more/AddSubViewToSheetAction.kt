/*
 * Sheet callback that appends the held view to the sheet's container, and does nothing when the
 * container is null.
 */
package com.code.app.view.more

import android.view.View
import com.code.app.sheetview.SheetView

class AddSubViewToSheetAction(private val subView: View) : (SheetView) -> Unit {

    override fun invoke(sheetView: SheetView) {
        sheetView.container?.addView(subView)
    }

}
