package app.db;

import androidx.sqlite.db.framework.d_2;

/**
 * Single-method callback given the database handle to work on.
 */
public interface DatabaseAction {
    void execute(d_2 db);
}
