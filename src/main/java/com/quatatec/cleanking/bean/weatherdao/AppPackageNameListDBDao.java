package com.quatatec.cleanking.bean.weatherdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quatatec.cleanking.bean.AppPackageNameListDB;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import ad.log.core.AbstractDao;
import ad.log.core.DaoConfig;
import org.greenrobot.greendao.Property;

/** DAO of the app package name list table. */
public class AppPackageNameListDBDao extends AbstractDao<AppPackageNameListDB, Long> {

    public static final String TABLENAME = "APP_PACKAGE_NAME_LIST_DB";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
    }

    public AppPackageNameListDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (\"_id\" INTEGER PRIMARY KEY ,\"PACKAGE_NAME\" TEXT);");
    }

    @Override
    protected AppPackageNameListDB readEntity(Cursor cursor, int offset) {
        return new AppPackageNameListDB(cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected void readEntity(Cursor cursor, AppPackageNameListDB entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, AppPackageNameListDB entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getPackageName() != null) {
            stmt.bindString(2, entity.getPackageName());
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppPackageNameListDB entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long updateKeyAfterInsert(AppPackageNameListDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(AppPackageNameListDB entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(AppPackageNameListDB entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
