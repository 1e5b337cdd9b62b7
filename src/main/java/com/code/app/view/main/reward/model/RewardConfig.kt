/*
 * Holds the reward limits, defaulting to 5 per hour and 10 per day.
 */
package com.code.app.view.main.reward.model

data class RewardConfig(
    val maxPerHour: Int = 5,
    val maxPerDay: Int = 10
)
