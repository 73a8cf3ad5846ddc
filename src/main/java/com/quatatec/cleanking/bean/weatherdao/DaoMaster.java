package com.quatatec.cleanking.bean.weatherdao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.HashMap;
import java.util.Map;

import ad.log.core.AbstractDao;
import ad.log.core.DaoConfig;
import ad.log.core.Database2;

/**
 * The schema of the app database and its sessions. The weather-city table comes with the app's data (the
 * v1 script), so only the package name list is created here.
 */
public class DaoMaster {

    public static final int SCHEMA_VERSION = 3;

    private final Database2 db;
    private final Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        this.db = Database2.of(db);
        registerDaoClass(AppPackageNameListDBDao.class);
        registerDaoClass(WeatherCityDao.class);
    }

    private void registerDaoClass(Class<? extends AbstractDao<?, ?>> daoClass) {
        daoConfigMap.put(daoClass, new DaoConfig(db, daoClass));
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        AppPackageNameListDBDao.createTable(db, ifNotExists);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /** Creates the schema on first open; an upgrade is given the database as Database2. */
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
            onUpgrade(Database2.of(db), oldVersion, newVersion);
        }

        public void onUpgrade(Database2 db, int oldVersion, int newVersion) {
        }
    }
}
