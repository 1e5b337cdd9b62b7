package hh;

import com.tonyodev.fetch2.fetch.c0_2;

/**
 * Stand-in for Fetch2's {@code Fetch.Impl} (Fetch2 is not served) under the short names the app
 * calls: {@code b} sets the default configuration, {@code a} builds an instance for one.
 */
public final class d_2 {

    private static final Object LOCK = new Object();
    private static f_2 defaultConfiguration;

    private d_2() {
    }

    public static void b(f_2 configuration) {
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static c0_2 a(f_2 configuration) {
        return new c0_2(configuration);
    }

    public static c0_2 a() {
        synchronized (LOCK) {
            if (defaultConfiguration == null) {
                throw new IllegalStateException("No default configuration set");
            }
            return new c0_2(defaultConfiguration);
        }
    }
}
