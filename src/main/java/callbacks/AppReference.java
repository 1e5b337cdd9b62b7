package callbacks;

import com.code.app.MainApplication;

import policy.AdDisplayPolicy;

/** The application as the app-open ad controller's display policy (see {@link AdDisplayPolicy}). */
public final class AppReference extends AdDisplayPolicy {
    public AppReference(MainApplication app) {
        super(app);
    }
}
