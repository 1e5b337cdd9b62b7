package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's RequestBuilder under the short names the callers use: I load, C apply options,
 * K transition, F thumbnail request, i full disk caching, b center crop, G into a view and
 * H into a target.
 */
public final class n_2<T> {
    public RequestBuilder<T> builder;

    public n_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public n_2<T> I(Object model) {
        builder = builder.load(model);
        return this;
    }

    public n_2<T> C(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    public n_2<T> K(TransitionOptions<?, ? super T> transition) {
        builder = builder.transition(transition);
        return this;
    }

    public n_2<T> F(n_2<T> thumbnail) {
        builder = builder.thumbnail(thumbnail == null ? null : thumbnail.builder);
        return this;
    }

    public n_2<T> i() {
        builder = builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        return this;
    }

    public n_2<T> b() {
        builder = builder.centerCrop();
        return this;
    }

    public void G(ImageView view) {
        builder.into(view);
    }

    /** The second argument is the request whose options the load uses: this one. */
    public <Y extends Target<T>> Y H(Y target, n_2<T> options) {
        return (options == null ? builder : options.builder).into(target);
    }
}
