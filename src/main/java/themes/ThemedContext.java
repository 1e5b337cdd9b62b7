package themes;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * A context that applies a given theme on top of the wrapped one (AppCompat's ContextThemeWrapper).
 */
public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
