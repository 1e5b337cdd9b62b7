package com.quatera.lib.view

/**
 * Where ads go in a list: at startIndex, then at every multiple of interval from
 * startIndex + interval on (see WillShowAdPredicate).
 */
interface AdFrequencyRule {
    val startIndex: Int
    val interval: Int
}
