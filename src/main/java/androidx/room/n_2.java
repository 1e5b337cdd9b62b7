package androidx.room;

import java.util.Map;
import java.util.Set;

/** Room's InvalidationTracker under the name the generated database code uses. */
public class n_2 extends InvalidationTracker {
    public n_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables,
            String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
