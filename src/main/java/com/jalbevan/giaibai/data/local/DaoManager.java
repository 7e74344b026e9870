package com.jalbevan.giaibai.data.local;

import database.RoomDatabase;

import app.data.query.ContentDao;
import dao.RecordDao;

/**
 * Declares both DAO getters. Only one shared instance is meant to be published through instance.
 */
public abstract class DaoManager extends RoomDatabase {
    public abstract ContentDao getSuggestDao();
    public abstract RecordDao getContentDao();
    /**
     * Volatile so other threads see the instance as soon as it is assigned.
     */
    public static volatile DaoManager instance;
    public static final Object lock = new Object();
}
