package com.code.app;

import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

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
        // A device names the app's process after its package; WorkManager schedules only there.
        getApplicationInfo().processName = getPackageName();
        // Its initializers run once in this JVM: later starts share the first ones (WorkManager aside, below).
        Robolectric.setupContentProvider(InitializationProvider.class);
        // A device starts each app process with its own WorkManager; the provider above initializes
        // only the first one in this JVM, so each later start sets up its own here (the earlier
        // process is gone, and its work with it).
        WorkManagerImpl previous = WorkManagerImpl.getInstance();
        if (previous.getApplicationContext() != this) {
            previous.cancelAllWork();
            Configuration configuration = new Configuration.Builder().build();
            WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration,
                    new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        }
        super.onCreate();
    }
}
