/*
 * Immutable holder that bundles an item list, an AppConfig2, a DataStore and a ContentResolver for
 * shared use.
 */
package app.data;

import android.content.ContentResolver;

import java.util.List;

import storage.DataStore;

public final class DataContext {
    public final List items;
    public final AppConfig2 config;
    public final DataStore dataStore;
    public final ContentResolver resolver;

    static {
        // Runs once at class initialization; the created object is not kept.
        new androidx.sqlite.db.framework.b_2(18);
    }

    public DataContext(List items, AppConfig2 config, DataStore dataStore, ContentResolver contentResolver) {
        this.config = config;
        this.dataStore = dataStore;
        this.resolver = contentResolver;
        this.items = items;
    }
}
