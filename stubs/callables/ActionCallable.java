package callables;

import androidx.emoji2.text.x_2;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

/**
 * Stand-in for the callable Firebase Remote Config's setConfigSettingsAsync runs on its executor
 * (firebase-config, not on the app's class path). Kind 3 applies settings to a remote config; no
 * other kind is made.
 */
public final class ActionCallable implements Callable<Void> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Void call() {
        if (kind == 3) {
            ((RemoteConfig) target).setConfigSettings((x_2) argument);
            return null;
        }
        throw new IllegalStateException("Unknown action " + kind);
    }
}
