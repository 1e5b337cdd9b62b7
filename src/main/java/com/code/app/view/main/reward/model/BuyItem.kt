/*
 * Formats a purchasable ads-free extension for display. Each getter turns the item's day count or
 * gem value into a localized string from string resources, and the end-date getter asks the given
 * Reward to compute when this many extra days would end.
 */
package com.code.app.view.main.reward.model

import android.content.Context
import com.videodownloader.imgurvideodownloader.R

data class BuyItem(
    val id: String,
    val title: String,
    val days: Int,
    val value: Float
) {

    fun getAdditionalAdsFree(context: Context): String {
        return context.getString(R.string.text_days_additional, days)
    }

    fun getAdditionalAdsFreeEnd(context: Context, reward: Reward): String {
        val endDate = reward.calculateAdsAdditionalEndDate(days)
        return context.getString(R.string.text_end_in, endDate)
    }

    fun getDeductionGems(context: Context): String {
        // Reuses getGems and prefixes a minus sign, so 50 gems renders as a deduction of that
        // text.
        return "-${getGems(context)}"
    }

    fun getGems(context: Context): String {
        // The value is truncated by toInt, so 49.9 gems shows as 49.
        return context.getString(R.string.text_gems, value.toInt())
    }

    fun getTitleText(context: Context): String {
        return context.getString(R.string.text_days, days)
    }
}
