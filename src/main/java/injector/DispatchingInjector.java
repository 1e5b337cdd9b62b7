package injector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects an instance with the injector made for its class (dagger.android.DispatchingAndroidInjector)
 * under the name the files use. The map holds, for each injectable class, a provider of the
 * {@link InjectorFactory} that makes its injector.
 */
public final class DispatchingInjector implements Injector<Object>, injection.AndroidInjector<Object> {
    public final Map<?, ?> injectorFactories;

    public DispatchingInjector(Map<?, ?> injectorFactories) {
        this.injectorFactories = injectorFactories;
    }

    /** Injects the instance; false when no injector is bound for its class. */
    @SuppressWarnings("unchecked")
    public boolean maybeInject(Object instance) {
        Object provider = injectorFactories.get(instance.getClass());
        if (provider == null) {
            return false;
        }
        InjectorFactory<Object> factory = (InjectorFactory<Object>) ((Provider<?>) provider).get();
        Injector<Object> injector = factory.create(instance);
        if (injector == null) {
            throw new NullPointerException(factory.getClass().getCanonicalName() + ".create(I) should not return null.");
        }
        injector.inject(instance);
        return true;
    }

    @Override
    public void inject(Object instance) {
        if (!maybeInject(instance)) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getCanonicalName());
        }
    }
}
