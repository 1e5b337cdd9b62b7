package pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The library's ViewPager (androidx.viewpager) with its page-change steps open to subclasses:
 * every page change goes through setCurrentItem(item, smoothScroll, always), and
 * setCurrentItemWithDuration reaches the library's own page change with a scroll velocity. A
 * subclass may put its own scroller in k (looked up by that name); it then runs the page
 * transitions. b0 is the transition interpolator, the library's quintic ease-out.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    private static final Interpolator b0 = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    private Scroller k;

    /** The scroller last handed to the library, so it is installed only once. */
    private Scroller installedScroller;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Like the library, scrolls smoothly once the pager has been laid out. */
    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, isLaidOut(), false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll, false);
    }

    /**
     * Moves to item. always also handles the move when item is already current (the library then
     * repopulates the pages).
     */
    public void setCurrentItem(int item, boolean smoothScroll, boolean always) {
        setCurrentItemWithDuration(item, 0, smoothScroll, always);
    }

    /**
     * Moves to item; a smooth scroll is timed from velocity (px/s; 0 uses the library's default
     * timing), unless a scroller in k fixes its own duration.
     */
    public void setCurrentItemWithDuration(int item, int velocity, boolean smoothScroll, boolean always) {
        installScroller();
        try {
            Method internal = androidx.viewpager.widget.ViewPager.class.getDeclaredMethod(
                    "setCurrentItemInternal", int.class, boolean.class, boolean.class, int.class);
            internal.setAccessible(true);
            internal.invoke(this, item, smoothScroll, always, velocity);
        } catch (ReflectiveOperationException e) {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    /** Hands the scroller in k, if any, to the library so that it runs the transitions. */
    private void installScroller() {
        Scroller scroller = k;
        if (scroller == null || scroller == installedScroller) {
            return;
        }
        try {
            Field field = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
            installedScroller = scroller;
        } catch (ReflectiveOperationException e) {
            // The library keeps its own scroller.
        }
    }
}
