package fragments;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import injection.AndroidInjector;
import injection.HasAndroidInjector;

/**
 * A fragment that has its members injected when it is attached, by the injector of the nearest
 * host that has one: a parent fragment, else the activity, else the application (as
 * dagger.android's DaggerFragment does). The injector it is given in turn injects its own child
 * fragments.
 */
public abstract class InjectableFragment extends Fragment implements HasAndroidInjector {

    /** Set by the members-injector of the fragment; injects this fragment's children. */
    public AndroidInjector injector;

    @Override
    public void onAttach(Context context) {
        inject();
        super.onAttach(context);
    }

    @Override
    public AndroidInjector getAndroidInjector() {
        return injector;
    }

    private void inject() {
        HasAndroidInjector host = findInjectorHost();
        AndroidInjector hostInjector = host.getAndroidInjector();
        if (hostInjector == null) {
            throw new NullPointerException(host.getClass() + ".getAndroidInjector() returned null");
        }
        hostInjector.inject(this);
    }

    private HasAndroidInjector findInjectorHost() {
        Fragment parent = this;
        while ((parent = parent.getParentFragment()) != null) {
            if (parent instanceof HasAndroidInjector) {
                return (HasAndroidInjector) parent;
            }
        }
        Activity activity = getActivity();
        if (activity instanceof HasAndroidInjector) {
            return (HasAndroidInjector) activity;
        }
        if (activity != null && activity.getApplication() instanceof HasAndroidInjector) {
            return (HasAndroidInjector) activity.getApplication();
        }
        throw new IllegalArgumentException("No injector was found for " + getClass().getCanonicalName());
    }
}
