package com.jalbevan.giaibai.data.local;

import androidx.room.RoomDatabase;

import app.data.query.ContentDao;
import app.data.query.ScanDao;
import dao.RecordDao;

/**
 * Declares the DAO getters. Only one shared instance is meant to be published through instance.
 */
public abstract class DaoManager extends RoomDatabase {
    public abstract ContentDao contentDao();
    public abstract RecordDao scanContentDao();
    public abstract ScanDao scanDao();
    /**
     * Volatile so other threads see the instance as soon as it is assigned.
     */
    public static volatile DaoManager instance;
    public static final Object lock = new Object();

    /** The scans looked up by their document; the scan DAO serves them. */
    public ScanDao documentScanDao() {
        return scanDao();
    }
}
