package policy;

import com.code.app.MainApplication;

/**
 * What the app-open ad controller asks the application before showing an ad: it reads the
 * application's preferences and link checker through {@link #app}.
 */
public class AdDisplayPolicy {
    public final MainApplication app;

    public AdDisplayPolicy(MainApplication app) {
        this.app = app;
    }
}
