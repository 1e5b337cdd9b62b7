package menu;

import com.code.app.view.more.MoreMenuViewModel;

import factory.Factory;

/** Provides a new More menu view model on each get(). */
public final class MoreMenuFactory implements Factory<MoreMenuViewModel> {
    public static final MoreMenuFactory INSTANCE = new MoreMenuFactory();

    private MoreMenuFactory() {
    }

    @Override
    public MoreMenuViewModel get() {
        return new MoreMenuViewModel();
    }
}
