package f4;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions under the short names the callers use: o placeholder, i full disk
 * caching, b center crop and d center inside.
 */
public class f_2 extends RequestOptions {
    public f_2 o(int placeholderResId) {
        placeholder(placeholderResId);
        return this;
    }

    public f_2 i() {
        diskCacheStrategy(DiskCacheStrategy.ALL);
        return this;
    }

    public f_2 b() {
        centerCrop();
        return this;
    }

    public f_2 d() {
        centerInside();
        return this;
    }
}
