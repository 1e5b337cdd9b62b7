package x0;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A drawer listener (DrawerLayout.DrawerListener) whose events are ignored unless a listener
 * overrides them.
 */
public interface DrawerEventListener extends DrawerLayout.DrawerListener {
    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    default void onDrawerOpened(View drawerView) {
    }

    @Override
    default void onDrawerClosed(View drawerView) {
    }

    @Override
    default void onDrawerStateChanged(int newState) {
    }
}
