/*
 * Supplies a new FragmentInjectorBuilder on each get() for one fragment type, picked through the
 * overload it calls. Its indices differ from the builder kinds: index 0 gives kind 2
 * (MoreTabFragment), 1 gives 3 (PrivacyFragment), 2 gives 1 (DownloadListFragment), 3 gives 5
 * (WebSignInFragment), 4 gives 0 (CongratulationFragment), and any other gives 4
 * (RewardProfileFragment).
 */
package app.di;

import inject.LazyProvider;

import tags.OverloadTag;

public final class FragmentInjectorProvider implements LazyProvider {
    public final MainActivityComponent activityComponent;

    public final int kind;

    public FragmentInjectorProvider(MainActivityComponent activityComponent, int index) {
        this.kind = index;
        this.activityComponent = activityComponent;
    }

    @Override
    public final Object get() {
        int index = this.kind;
        MainActivityComponent activityComponent = this.activityComponent;
        switch (index) {
            case 0:
                // activityComponent.self is the same object as activityComponent.
                return new FragmentInjectorBuilder(activityComponent.appComponent, activityComponent.self, (OverloadTag) null);
            case 1:
                return new FragmentInjectorBuilder(activityComponent.appComponent, activityComponent.self, (PrivacyBuilderTag) null);
            case 2:
                return new FragmentInjectorBuilder(activityComponent.appComponent, activityComponent.self, (Object) null);
            case 3:
                return new FragmentInjectorBuilder(activityComponent.appComponent, activityComponent.self, (WebSignInBuilderTag) null);
            case 4:
                return new FragmentInjectorBuilder(activityComponent.appComponent, activityComponent.self);
            default:
                return new FragmentInjectorBuilder(activityComponent.appComponent, activityComponent.self, (RewardProfileBuilderTag) null);
        }
    }
}
