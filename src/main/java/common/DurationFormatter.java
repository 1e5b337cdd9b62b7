package common;

import com.code.app.view.main.utils.AppAssetsManager;
import com.code.domain.logic.model.AppAssets;

import factory.Factory;

/** Provides the app's assets (the one AppAssetsManager) to the dependency graph. */
public final class DurationFormatter implements Factory<AppAssets> {
    public static final DurationFormatter INSTANCE = new DurationFormatter();

    private DurationFormatter() {
    }

    @Override
    public AppAssets get() {
        return AppAssetsManager.INSTANCE;
    }
}
