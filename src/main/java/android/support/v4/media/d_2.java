package android.support.v4.media;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quatera.lib.DefaultBannerAdDisplayView;

/**
 * View binding of the main screen (layout activity_main) under the name the files use: the views
 * the activity looks up once after inflating the layout.
 */
public final class d_2 {
    /** The layout's root. */
    public final DrawerLayout a;
    /** Banner ad at the bottom of the screen (bannerAdContainer). */
    public final DefaultBannerAdDisplayView b;
    /** Holder of the download list (downloadList). */
    public final FrameLayout c;
    /** The drawer layout (the root again). */
    public final DrawerLayout d;
    /** Main content (main_content). */
    public final ConstraintLayout e;
    /** Screens shown over the main content (mainContentOver). */
    public final FrameLayout f;
    /** The drawer's menu (mainMenu). */
    public final ConstraintLayout g;
    /** Holder of the mini player (miniPlayerContainer). */
    public final LinearLayout h;

    public d_2(DrawerLayout root, DefaultBannerAdDisplayView bannerAdContainer, FrameLayout downloadList,
            DrawerLayout drawer, ConstraintLayout mainContent, FrameLayout mainContentOver,
            ConstraintLayout mainMenu, LinearLayout miniPlayerContainer) {
        this.a = root;
        this.b = bannerAdContainer;
        this.c = downloadList;
        this.d = drawer;
        this.e = mainContent;
        this.f = mainContentOver;
        this.g = mainMenu;
        this.h = miniPlayerContainer;
    }

    public DrawerLayout getRoot() {
        return a;
    }
}
