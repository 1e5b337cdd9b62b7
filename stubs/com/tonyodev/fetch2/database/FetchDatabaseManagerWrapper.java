package com.tonyodev.fetch2.database;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.database.FetchDatabaseManagerWrapper} (Fetch2 is
 * not served): the store of download records, guarded by one lock. Only the member the app calls
 * is here, under the name it calls: {@code T} saves a record.
 */
public class FetchDatabaseManagerWrapper {

    private final Object lock = new Object();

    private final List<DownloadInfo> downloads = new ArrayList<>();

    /**
     * Saves the record: a record already stored is kept in its place, a new one is added.
     */
    public void T(DownloadInfo downloadInfo) {
        synchronized (lock) {
            if (!downloads.contains(downloadInfo)) {
                downloads.add(downloadInfo);
            }
        }
    }
}
