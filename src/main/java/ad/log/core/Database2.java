package ad.log.core;

import android.database.Cursor;
import android.database.SQLException;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** greenDAO's Database under the name the DAO code uses; {@link #of} gives any greenDAO database this type. */
public interface Database2 extends Database {

    static Database2 of(Database db) {
        if (db instanceof Database2) {
            return (Database2) db;
        }
        return new Database2() {
            @Override public Cursor rawQuery(String sql, String[] selectionArgs) { return db.rawQuery(sql, selectionArgs); }
            @Override public void execSQL(String sql) throws SQLException { db.execSQL(sql); }
            @Override public void beginTransaction() { db.beginTransaction(); }
            @Override public void endTransaction() { db.endTransaction(); }
            @Override public boolean inTransaction() { return db.inTransaction(); }
            @Override public void setTransactionSuccessful() { db.setTransactionSuccessful(); }
            @Override public void execSQL(String sql, Object[] bindArgs) throws SQLException { db.execSQL(sql, bindArgs); }
            @Override public DatabaseStatement compileStatement(String sql) { return db.compileStatement(sql); }
            @Override public boolean isDbLockedByCurrentThread() { return db.isDbLockedByCurrentThread(); }
            @Override public boolean isOpen() { return db.isOpen(); }
            @Override public void close() { db.close(); }
            @Override public Object getRawDatabase() { return db.getRawDatabase(); }
        };
    }
}
