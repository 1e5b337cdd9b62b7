package easybanner;

import java.util.List;

import bannermodel.BannerItem;
import bannerview.BannerAdapter;

import com.code.app.easybanner.view.BannerViewPager;

import slider.AutoSlider;

/**
 * A banner carousel: the pager shows the adapter's pages and, while autoPlay is on, moves to the
 * next page every interval milliseconds (AutoSlider).
 */
public class EasyBanner extends AutoSlider {
    public final BannerViewPager viewPager;
    public final BannerAdapter adapter;
    public boolean autoPlay;

    public EasyBanner(BannerViewPager viewPager, BannerAdapter adapter) {
        super(viewPager);
        this.viewPager = viewPager;
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    /** Replaces the pages and goes back to the first. */
    public void setData(List<BannerItem> items) {
        adapter.setData(items);
        viewPager.setCurrentItem(0, false);
    }
}
