/*
 * Feeds a ViewPager from a list of BannerItem objects. setData replaces the list and tells the
 * pager to rebuild. instantiateItem picks a BannerViewFactory from the registry by the item's
 * BannerType, adds the view it makes to the container and returns that view as the page key, which
 * isViewFromObject and destroyItem rely on.
 */
package bannerview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import bannermodel.BannerItem;

import com.code.app.utils.BannerClickHandler;
import com.code.app.utils.ViewTypeRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a banner carousel: one view per BannerItem, made by the registry's factory for the
 * item's type. A tap on a page goes to clickListener with the page's position.
 */
public class BannerAdapter extends PagerAdapter {
    public final Activity activity;
    public final ViewTypeRegistry registry;
    public final List<BannerItem> items = new ArrayList<>();
    public BannerClickHandler clickListener;

    public BannerAdapter(Activity activity, ViewTypeRegistry registry) {
        this.activity = activity;
        this.registry = registry;
    }

    public void setData(List<BannerItem> data) {
        items.clear();
        // A null list leaves the adapter empty; the items are copied, so later changes to data
        // reach the pager only through another setData call.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerItem item = items.get(position);
        BannerViewFactory factory = (BannerViewFactory) registry.factories.get(item.getType());
        if (factory == null) {
            // A type with no registered factory falls back to the IMAGE factory, which therefore
            // has to be registered.
            factory = (BannerViewFactory) registry.factories.get(bannermodel.BannerType.IMAGE);
        }
        View view = factory.createView(container, item);
        // clickListener is read at tap time, so a handler set after the pages exist still receives
        // taps.
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onBannerClick(position, item, v);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
