/*
 * Uses the id fixed at construction to build one of four services from the same two providers. Id
 * 0 gives an ad removal policy, 1 a promotion manager, 2 a social interactor, and any other value
 * an app name loader. What each provider must supply depends on the id.
 */
package app.ads.setup;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatera.lib.AdSettings;
import com.code.app.utils.PromotionManager;
import com.code.data.utils.AppNameLoader;
import factory.Factory;
import providers.ProviderHelper;
import inject.LazyProvider;
import social.ContentMediator;
import social.SocialInteractor;
import app.usecase.RepositoryUseCase;

public final class AdsServiceFactory implements Factory {
    public final int id;
    public final LazyProvider firstProvider;
    public final LazyProvider secondProvider;

    public AdsServiceFactory(LazyProvider firstProvider, LazyProvider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        LazyProvider secondProvider = this.secondProvider;
        LazyProvider firstProvider = this.firstProvider;
        switch (id) {
            case 0:
                // Here both providers are wrapped lazily instead of being resolved, so purchase
                // and reward lookups happen only when the policy is queried.
                return new AdRemovalPolicy(ProviderHelper.lazy(firstProvider), ProviderHelper.lazy(secondProvider));
            case 1:
                AdSettings adSettings = (AdSettings) firstProvider.get();
                PromotionManager promotionManager = new PromotionManager(adSettings);
                // Preferences are assigned after construction, so the manager has none until this
                // line runs.
                promotionManager.preferences = (SharedPreferences) secondProvider.get();
                return promotionManager;
            case 2:
                Object obj = firstProvider.get();
                return new SocialInteractor((Context) obj, (ContentMediator) secondProvider.get());
            // Any id of 3 or more, or a negative id, falls through to this case.
            default:
                Object obj2 = firstProvider.get();
                return new AppNameLoader((Context) obj2, (RepositoryUseCase) secondProvider.get());
        }
    }
}
