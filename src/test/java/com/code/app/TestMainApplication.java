package com.code.app;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric's stand-in for the platform start of MainApplication (Robolectric picks a
 * Test-prefixed application class up by name). On a device, the manifest's androidx.startup provider
 * starts WorkManager and the process lifecycle before the application's onCreate; Robolectric runs no
 * manifest providers, so this runs that one provider and then the app's onCreate unchanged.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        // Its initializers are process-wide singletons: tests in one JVM share the first ones.
        Robolectric.setupContentProvider(InitializationProvider.class);
        super.onCreate();
    }
}
