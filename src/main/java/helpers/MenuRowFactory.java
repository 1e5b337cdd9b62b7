package helpers;

import com.code.app.view.more.MoreMenuItem;

/**
 * Builds plain More-tab rows whose text is their title resource.
 */
public final class MenuRowFactory {

    private MenuRowFactory() {
    }

    public static MoreMenuItem create(int titleRes, int iconRes) {
        return new MoreMenuItem(null, titleRes, iconRes, null);
    }
}
