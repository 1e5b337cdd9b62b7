package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's DatabaseConfiguration as the generated database code reads it: a the context, b the
 * database name, c the open helper factory; configuration is Room's own object.
 */
public final class e_2 {
    public final DatabaseConfiguration configuration;
    public final Context a;
    public final String b;
    public final SupportSQLiteOpenHelper.Factory c;

    public e_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.context;
        this.b = configuration.name;
        this.c = configuration.sqliteOpenHelperFactory;
    }
}
