/*
 * Fills a DialogBuilder with the gift box usage title, layout, and a negative button with no
 * handler. The positive button has one step, shown below.
 */
package com.code.app.view.main.reward

import com.videodownloader.imgurvideodownloader.R
import dialog.DialogBuilder

class GiftBoxUsageDialogBuilder(private val onOpenGiftBox: (() -> Unit)?) : Function1<DialogBuilder, Unit> {
    override fun invoke(alertBuilder: DialogBuilder) {
        alertBuilder.titleRes = R.string.dialog_gift_box_usage_title
        alertBuilder.layoutRes = R.layout.fragment_reward_gift_box_usage
        alertBuilder.positiveButton(R.string.btn_ok_ads) {
            // When onOpenGiftBox is null, this handler does nothing.
            onOpenGiftBox?.invoke()
        }
        alertBuilder.negativeButton(R.string.btn_later)
    }
}
