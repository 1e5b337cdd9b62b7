package fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * A fragment that has its members injected when it is attached (as dagger.android's DaggerFragment
 * does) and hands out the injector it was given to its own child fragments.
 */
public abstract class InjectableFragment extends Fragment implements HasAndroidInjector {

    /** Set by the members-injector of the fragment; injects this fragment's children. */
    public AndroidInjector injector;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }
}
