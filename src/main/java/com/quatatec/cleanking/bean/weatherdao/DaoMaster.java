package com.quatatec.cleanking.bean.weatherdao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * The schema of the app database. The weather-city table comes with the app's data (the v1 script), so only the
 * package name list is created here.
 */
public class DaoMaster {

    public static final int SCHEMA_VERSION = 3;

    public static void createAllTables(Database db, boolean ifNotExists) {
        AppPackageNameListDBDao.createTable(db, ifNotExists);
    }

    /** Creates the schema on first open. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
        }
    }
}
