/*
 * Defines a single operation to run against an open SupportSQLiteDatabase.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface DatabaseAction {
    void execute(SupportSQLiteDatabase db);
}
