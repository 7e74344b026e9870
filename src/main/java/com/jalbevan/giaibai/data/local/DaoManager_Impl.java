/*
 * Implements the Room database declared by DaoManager. It builds the SQLite open helper around
 * DatabaseCallback, registers seven tables with the invalidation tracker, and creates each DAO
 * object lazily, once per database instance. contentDao() and scanContentDao() both use
 * double-checked creation under the same lock on this. scanDao() reuses the scanContentDao()
 * object. clearAllTables empties the same seven tables in one transaction and must run off the
 * main thread.
 */
package com.jalbevan.giaibai.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import app.data.query.ContentDao;
import app.data.query.ScanDao;
import dao.RecordDao;

import callback.DatabaseCallback;

import app.util3.ContentRepository;

import records.RecordDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DaoManager_Impl extends DaoManager {
    public DaoManager_Impl() {
    }

    /**
     * Set once by contentDao(). It is volatile so a thread taking the unlocked fast path sees a
     * fully built ContentRepository.
     */
    public volatile ContentRepository suggestDao;
    
    /**
     * Set once by scanContentDao() and also handed out by scanDao(). It follows the same volatile
     * rule as suggestDao.
     */
    public volatile RecordDaoImpl contentDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Maps the full-text shadow table to its content table.
        HashMap shadowTablesMap = new HashMap(1);
        shadowTablesMap.put("U2Jvfr3pl518GU91X2Z0cw", "U2Jvfr3pl518GU91");
        HashMap viewTables = new HashMap(0);
        // Room notifies observers when any listed table changes. clearAllTables empties the same
        // seven names, so keep both lists in step.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Suggest", "Content", "Category", "U2Nhbg", "U2Jvfr3pl518GU91", "U2Jvfr3pl518GU91X2Z0cw", "Document");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares the two hash strings with the schema hashes stored in the
        // database when it opens. DatabaseCallback(this) is passed as its delegate.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config,
         new DatabaseCallback(this),
          "b4cec500d2de0beb857dc0fc08bae0a0",
           "4713bd609bda7af920665af52ae584d7");
        Context _context = config.context;
        SupportSQLiteOpenHelper.Configuration _sqLiteCallback = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqLiteCallback);
        return _helper;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        HashSet _requiredSpecs = new HashSet();
        return _requiredSpecs;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // ContentDao and RecordDao each map to an empty list, meaning neither needs type
        // converters. ScanDao is not listed.
        HashMap<Class<?>, List<Class<?>>> _duplicateList = new HashMap();
        Class<? extends ContentDao> roomTypedDazz = ContentDao.class;
        _duplicateList.put(roomTypedDazz, Collections.emptyList());

        Class<? extends RecordDao> contentDazz = RecordDao.class;
        _duplicateList.put(contentDazz, Collections.emptyList());
        return _duplicateList;
    }

    @Override
    public final RecordDao scanContentDao() {
            // Fast path: once the field is set, it is returned without locking. Otherwise the lock
            // on this and the second null check make sure that threads racing here create only one
            // RecordDaoImpl and all return it.
            if (contentDao != null) {
                return contentDao;
            } else {
                synchronized(this) {
                    if (contentDao == null) {
                        contentDao = new RecordDaoImpl(this);
                    }

                    return contentDao;
                }
        }
    }

    @Override
    public final ContentDao contentDao() {
        // Same double-checked pattern and the same lock on this as scanContentDao.
        if (suggestDao != null) {
            return suggestDao;
        } else {
            synchronized(this) {
                if (suggestDao == null) {
                    suggestDao = new ContentRepository(this);
                }

                return suggestDao;
            }
        }
    }

    /**
     * Shares the object made by scanContentDao(), so the first call to either method creates it.
     */
    @Override
    public final ScanDao scanDao() {
        // Scans and their page contents share one DAO object.
        return (ScanDao) scanContentDao();
    }

    @Override
    public final void clearAllTables() {
        // Room throws here if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so a failing DELETE rolls back every table.
        try {
            super.beginTransaction();
            for (String table : new String[]{"Suggest", "Content", "Category", "U2Nhbg", "U2Jvfr3pl518GU91X2Z0cw", "U2Jvfr3pl518GU91", "Document"}) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }
}
