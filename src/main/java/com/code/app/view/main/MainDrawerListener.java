/*
 * Implements DrawerEventListener with no callbacks of its own, holding only the MainActivity it
 * was built for.
 */
package com.code.app.view.main;

import x0.DrawerEventListener;

public final class MainDrawerListener implements DrawerEventListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }
}
