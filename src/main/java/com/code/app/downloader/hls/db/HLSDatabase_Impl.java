/*
 * Database class for HLS download records built on Room and SupportSQLiteOpenHelper. It names one
 * table, "HLSDownload", and has the configuration's factory create the open helper with an
 * OpenDelegate. It reports no auto-migrations, no migration specs and no extra type needs for
 * DownloadDaoImpl. One DAO instance is created on first request.
 */
package com.code.app.downloader.hls.db;

import android.content.Context;

import androidx.room.d0_2;
import androidx.room.e_2;
import androidx.room.n_2;

import com.code.app.downloader.hls.db.dao.DownloadDaoImpl;

import delegates.OpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

public final class HLSDatabase_Impl extends HLSDatabase {
    public volatile DownloadDaoImpl downloadDao;

    @Override
    public final n_2 e() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps are empty and the only table listed is "HLSDownload".
        return new n_2(this, hashMap, hashMap2, "HLSDownload");
    }

    @Override
    public final SupportSQLiteOpenHelper f(e_2 configuration) {
        d0_2 callback = new d0_2(configuration, new OpenDelegate(this, 7, 1), "c9d4b93a709118e613776dbae255bb91", "4f29bfa2d54e40eb3e002c52fa04faf5");
        Context context = configuration.a;
        // Takes the context and name from the configuration. The two false flags turn off the
        // no-backup directory and data loss on recovery.
        Configuration helperConfig = new Configuration(context, configuration.b, callback, false, false);
        return configuration.c.create(helperConfig);
    }

    @Override
    public final List g(LinkedHashMap autoMigrationSpecs) {
        // Returns no auto-migrations, whatever specs are passed in.
        return new ArrayList();
    }

    @Override
    public final Set i() {
        return new HashSet();
    }

    @Override
    public final Map j() {
        HashMap hashMap = new HashMap();
        // DownloadDaoImpl is listed with an empty list.
        hashMap.put(DownloadDaoImpl.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked locking on the volatile field. The first call creates the DAO under this
     * object's lock, and later calls return the same instance without locking.
     */
    @Override
    public final DownloadDaoImpl downloadDao() {
        if (this.downloadDao != null) {
            return this.downloadDao;
        }
        synchronized (this) {
            if (this.downloadDao == null) {
                this.downloadDao = new DownloadDaoImpl(this);
            }
            return this.downloadDao;
        }
    }
}
