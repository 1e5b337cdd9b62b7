package slider;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.nativeAds.adPlacer.a_2;

/**
 * Moves a banner pager on by one page at a fixed interval, wrapping to the first page after the
 * last one. Each step is the merged runnable's kind 6, which reads {@link #viewPager}.
 */
public class AutoSlider {
    public ViewPager viewPager;

    /** Time between two page steps, in milliseconds. */
    public long interval = 5000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            new a_2(AutoSlider.this, 6).run();
            handler.postDelayed(this, interval);
        }
    };

    public AutoSlider(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /** Starts stepping after one interval; a running slider is restarted. */
    public void start() {
        stop();
        handler.postDelayed(step, interval);
    }

    public void stop() {
        handler.removeCallbacks(step);
    }
}
