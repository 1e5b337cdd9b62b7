package banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A scroller whose scrolls all take the same, settable time (the banner's page transition).
 */
public class TransitionScroller extends Scroller {

    /** Length of every scroll in ms (250, the platform scroller's default, until set). */
    private int transitionDuration = 250;

    public TransitionScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /** Sets the length of every following scroll, in ms. */
    public void setDuration(int duration) {
        this.transitionDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, transitionDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, transitionDuration);
    }
}
