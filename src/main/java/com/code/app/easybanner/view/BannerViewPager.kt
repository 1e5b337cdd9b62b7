/*
 * A banner ViewPager that swaps in a TransitionScroller by reflection so the page animation length
 * can be changed. It forwards every touch event to an optional listener and can lock swiping.
 * While locked, it neither intercepts nor handles touches.
 */
package com.code.app.easybanner.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator

import banner.TouchListener
import banner.TransitionScroller

import pager.ViewPager

import java.lang.reflect.Field

class BannerViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var scroller: TransitionScroller? = null

    var touchListener: TouchListener? = null

    var swipeLocked: Boolean = false

    init {
        // Replace the pager's scroller with one whose duration can be changed
        try {
            // If either field lookup or the cast fails, the exception is swallowed and scroller
            // stays null. setTransitionInterval then has no effect.
            val mScroller: Field = ViewPager::class.java.getDeclaredField("k")
            mScroller.isAccessible = true
            val sInterpolator: Field = ViewPager::class.java.getDeclaredField("b0")
            sInterpolator.isAccessible = true
            // The interpolator field is read with a null receiver, so it is treated as static.
            val interpolator: Interpolator = sInterpolator[null] as Interpolator
            scroller = TransitionScroller(this.context, interpolator)
            mScroller[this] = scroller
        } catch (ignored: Exception) {
        }
    }

    override fun canScrollHorizontally(i: Int): Boolean {
        return !swipeLocked && super.canScrollHorizontally(i)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The listener sees every event, even while swiping is locked.
        touchListener?.handleTouch(event = event)
        return !swipeLocked && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchListener?.handleTouch(event = event)
        return !swipeLocked && super.onTouchEvent(event)
    }

    fun setTransitionInterval(time: Int) {
        scroller?.duration = time
    }

    /**
     * Every setCurrentItem call passes a fixed 500 as the duration to setCurrentItemWithDuration,
     * whatever the smoothScroll flag says.
     */
    override fun setCurrentItem(position: Int, smoothScroll: Boolean, always: Boolean) {
        setCurrentItemWithDuration(
            position,
            500,
            smoothScroll,
            always
        )
    }
}
