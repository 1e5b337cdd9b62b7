/*
 * Publishes the list of other apps from the loaded app config through the reset value; reload just
 * repeats the fetch.
 */
package com.code.app.view.more.apps;

import com.code.data.utils.AppNameLoader;
import com.code.domain.app.model.App;
import com.code.domain.app.model.AppConfig;

import app.downloadlist.BaseListViewModel;

import java.util.ArrayList;

public final class MoreAppListViewModel extends BaseListViewModel {

    @Override
    public void fetch() {
        AppConfig config = AppNameLoader.appConfig;
        ArrayList<App> appList = config.getApps();
        // A null list publishes nothing, so the current value stays as it was.
        if (appList != null) {
            getReset().setValue(appList);
        }
    }

    @Override
    public void reload() {
        fetch();
    }
}
