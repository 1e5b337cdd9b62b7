/*
 * Holds one user's reward state: a gem count, first-use and last-earning timestamps, a list of
 * today's rewards, and an ad-free window that ends at redeemedTime plus redeemedBonusTime, in
 * epoch milliseconds. The window methods compare that end against System.currentTimeMillis() each
 * time they are called, so their results change as the clock moves. End dates are formatted for
 * the device's default locale.
 */
package com.code.app.view.main.reward.model;

import android.content.Context;

import com.videodownloader.imgurvideodownloader.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class Reward {
    private long firstUsedAt;
    private int gems;
    private long lastEarningAt;
    private long redeemedBonusTime;
    private long redeemedTime;
    private ArrayList<Long> todayRewards = new ArrayList<>();

    private final String getAdDisableEndDate(long time) {
        Date date = new Date(time);
        // Style 2 is DateFormat.MEDIUM, so the result is a date without a time of day.
        return DateFormat.getDateInstance(2, Locale.getDefault()).format(date);
    }

    /**
     * Extends from now if the window has already ended (end at or before now), and otherwise from
     * the current end. For example, with 3 days and an end still in the future, the returned date
     * is that end plus 259,200,000 ms.
     */
    public final String calculateAdsAdditionalEndDate(int days) {
        long currentEndTime = getEndTime();
        // The long literal widens days before the multiplication, so large day counts do not
        // overflow int arithmetic.
        long addTime = days * 86400000L;
        return currentEndTime <= System.currentTimeMillis()
                ? getAdDisableEndDate(System.currentTimeMillis() + addTime)
                : getAdDisableEndDate(currentEndTime + addTime);
    }

    public final String getAdsFreeEndTitle(Context context) {
        // The comparison is strict, so a window ending exactly now still gets the "free to <date>"
        // title.
        if (getEndTime() < System.currentTimeMillis()) {
            return context.getString(R.string.message_ads_free_ended_title);
        } else {
            return context.getString(R.string.message_ads_free_to_title, getAdsFreeTo());
        }
    }

    public final String getAdsFreeTo() {
        return getAdDisableEndDate(getEndTime());
    }

    public final long getEndTime() {
        return redeemedTime + redeemedBonusTime;
    }

    public final long getFirstUsedAt() {
        return firstUsedAt;
    }

    public final int getGems() {
        return gems;
    }

    public final long getLastEarningAt() {
        return lastEarningAt;
    }

    public final long getRedeemedBonusTime() {
        return redeemedBonusTime;
    }

    public final long getRedeemedTime() {
        return redeemedTime;
    }

    public final long getRemainTime() {
        // Clamped at zero, so callers never get a negative duration after the window has expired.
        long remain = redeemedTime + redeemedBonusTime - System.currentTimeMillis();
        return remain <= 0L ? 0L : remain;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this Reward.
     */
    public final ArrayList<Long> getTodayRewards() {
        return todayRewards;
    }

    public final String getTotalGems(Context context) {
        return context.getString(R.string.message_total_gems, Integer.valueOf(gems));
    }

    /**
     * The end instant is inclusive: the redemption counts as valid while now is at or before
     * redeemedTime + redeemedBonusTime.
     */
    public final boolean isValidRedeemed() {
        return redeemedTime + redeemedBonusTime >= System.currentTimeMillis();
    }

    public final void setFirstUsedAt(long firstUsedAt) {
        this.firstUsedAt = firstUsedAt;
    }

    public final void setGems(int gems) {
        this.gems = gems;
    }

    public final void setLastEarningAt(long lastEarningAt) {
        this.lastEarningAt = lastEarningAt;
    }

    public final void setRedeemedBonusTime(long redeemedBonusTime) {
        this.redeemedBonusTime = redeemedBonusTime;
    }

    public final void setRedeemedTime(long redeemedTime) {
        this.redeemedTime = redeemedTime;
    }

    public final void setTodayRewards(ArrayList<Long> todayRewards) {
        this.todayRewards = todayRewards;
    }
}
