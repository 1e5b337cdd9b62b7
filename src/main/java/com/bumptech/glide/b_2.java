package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Glide's entry points under the short names the callers use: e(view) is Glide.with(view), and
 * b(context) reaches the request-manager retriever, whose f(context) and e(activity) give the
 * request manager for a context or an activity.
 */
public final class b_2 {
    private b_2() {
    }

    public static p_2 e(View view) {
        return new p_2(Glide.with(view));
    }

    public static Retriever b(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** RequestManagerRetriever handing out wrapped request managers. */
    public static final class Retriever {
        private final com.bumptech.glide.manager.RequestManagerRetriever retriever;

        Retriever(com.bumptech.glide.manager.RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public p_2 f(Context context) {
            return new p_2(retriever.get(context));
        }

        public p_2 e(Activity activity) {
            return new p_2(retriever.get(activity));
        }
    }
}
