/*
 * Creates the members injector for one of six fragment types, chosen by kind: 0
 * CongratulationFragment, 1 DownloadListFragment, 2 MoreTabFragment, 3 PrivacyFragment, 4
 * RewardProfileFragment, any other WebSignInFragment. Which constructor overload is called fixes
 * the kind. create casts the target and then returns a FragmentMembersInjector bound to the same
 * AppComponent and MainActivityComponent.
 */
package app.di;

import com.code.app.view.download.DownloadListFragment;
import com.code.app.view.download.WebSignInFragment;
import com.code.app.view.main.reward.CongratulationFragment;
import com.code.app.view.main.reward.RewardProfileFragment;
import com.code.app.view.more.MoreTabFragment;
import com.code.app.view.more.PrivacyFragment;

import injector.Injector;
import injector.InjectorFactory;

import tags.OverloadTag;

public final class FragmentInjectorBuilder implements InjectorFactory {
    public final AppComponent appComponent;
    public final MainActivityComponent activityComponent;
    public int kind;

    public FragmentInjectorBuilder(AppComponent appComponent, MainActivityComponent activityComponent) {
        this(appComponent, activityComponent, 0);
    }

    @Override
    public final Injector create(Object o) {
        int kind = this.kind;
        MainActivityComponent activityComponent = this.activityComponent;
        AppComponent appComponent = this.appComponent;
        switch (kind) {
            // The getClass() after each cast rejects a target of the wrong type with
            // ClassCastException and a null target with NullPointerException.
            case 0:
                ((CongratulationFragment) o).getClass();
                return new FragmentMembersInjector(appComponent, activityComponent);
            case 1:
                ((DownloadListFragment) o).getClass();
                // The int overload of FragmentMembersInjector yields kind 1 whatever value is
                // passed.
                return new FragmentMembersInjector(appComponent, activityComponent, 0);
            case 2:
                ((MoreTabFragment) o).getClass();
                // Each null below is cast so that the call resolves to the FragmentMembersInjector
                // overload whose kind matches this case.
                return new FragmentMembersInjector(appComponent, activityComponent, (Object) null);
            case 3:
                ((PrivacyFragment) o).getClass();
                return new FragmentMembersInjector(appComponent, activityComponent, (OverloadTag) null);
            case 4:
                ((RewardProfileFragment) o).getClass();
                return new FragmentMembersInjector(appComponent, activityComponent, (RewardProfileInjectorTag) null);
            default:
                ((WebSignInFragment) o).getClass();
                return new FragmentMembersInjector(appComponent, activityComponent, (WebSignInInjectorTag) null);
        }
    }

    public FragmentInjectorBuilder(AppComponent appComponent, MainActivityComponent activityComponent, int index) {
        this.kind = index;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * The typed null only selects the overload and is never read. OverloadTag means kind 2 here
     * but kind 3 in FragmentMembersInjector, so tags do not carry the same kind across the two
     * classes.
     */
    public FragmentInjectorBuilder(AppComponent appComponent, MainActivityComponent activityComponent, OverloadTag unused) {
        this(appComponent, activityComponent, 2);
    }

    public FragmentInjectorBuilder(AppComponent appComponent, MainActivityComponent activityComponent, Object unused) {
        this(appComponent, activityComponent, 1);
    }

    public FragmentInjectorBuilder(AppComponent appComponent, MainActivityComponent activityComponent, PrivacyBuilderTag unused) {
        this(appComponent, activityComponent, 3);
    }

    public FragmentInjectorBuilder(AppComponent appComponent, MainActivityComponent activityComponent, WebSignInBuilderTag unused) {
        this(appComponent, activityComponent, 5);
    }

    public FragmentInjectorBuilder(AppComponent appComponent, MainActivityComponent activityComponent, RewardProfileBuilderTag unused) {
        this(appComponent, activityComponent, 4);
    }
}
