package h4;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's Transition under the short name the app's load targets receive it by.
 */
public interface d_2 extends Transition<Object> {
}
