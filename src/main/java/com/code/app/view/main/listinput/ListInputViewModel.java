/*
 * Holds the input list's data and persists it. reload starts a coroutine in the view model's scope
 * that runs LoadWhitelistCoroutine. saveChanged joins the item titles with commas and stores them
 * in SharedPreferences under the key named by pref_key_download_whitelist_hostnames. context and
 * prefs must be set before saveChanged, because their getters end in an exception while the field
 * is null. fetch does nothing.
 */
package com.code.app.view.main.listinput;

import android.content.Context;
import android.content.SharedPreferences;

import app.downloadlist.BaseListViewModel;
import app.util2.AppUtils;

import com.videodownloader.imgurvideodownloader.R;

import java.util.List;

import kotlin.collections.n_2;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.Job;

import ya.d_2;

public final class ListInputViewModel extends BaseListViewModel {
    public Context context;
    public SharedPreferences prefs;

    private final Job loadItemList() {
        return b0_2.u(AppUtils.getViewModelScope(this), null, 0, (scope, continuation) -> { new LoadWhitelistCoroutine(this).invoke(); return kotlin.Unit.INSTANCE; }, 3);
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        d_2.Z("context");
        throw null;
    }

    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        d_2.Z("prefs");
        throw null;
    }

    @Override
    public void reload() {
        loadItemList();
    }

    /**
     * Only titles are stored: items titled a.com and b.com become the single string "a.com,b.com".
     * Icons are dropped.
     */
    public final void saveChanged(List<ListInputItem> list) {
        d_2.n(list, "items");
        SharedPreferences.Editor editorEdit = getPrefs().edit();
        editorEdit.putString(getContext().getString(R.string.pref_key_download_whitelist_hostnames), n_2.e0(list, ",", null, null, item -> ((ListInputItem) item).title, 30));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // saving does not block the calling thread.
        editorEdit.apply();
    }

    public final void setContext(Context context) {
        d_2.n(context, "<set-?>");
        this.context = context;
    }

    public final void setPrefs(SharedPreferences sharedPreferences) {
        d_2.n(sharedPreferences, "<set-?>");
        this.prefs = sharedPreferences;
    }

    @Override
    public void fetch() {}
}
