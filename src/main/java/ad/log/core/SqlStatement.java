package ad.log.core;

import org.greenrobot.greendao.database.DatabaseStatement;

/** greenDAO's DatabaseStatement under the name the DAO code binds values to; {@link #of} adapts one. */
public interface SqlStatement extends DatabaseStatement {

    static SqlStatement of(DatabaseStatement stmt) {
        if (stmt instanceof SqlStatement) {
            return (SqlStatement) stmt;
        }
        return new SqlStatement() {
            @Override public void execute() { stmt.execute(); }
            @Override public long simpleQueryForLong() { return stmt.simpleQueryForLong(); }
            @Override public void bindNull(int index) { stmt.bindNull(index); }
            @Override public long executeInsert() { return stmt.executeInsert(); }
            @Override public void bindString(int index, String value) { stmt.bindString(index, value); }
            @Override public void bindBlob(int index, byte[] value) { stmt.bindBlob(index, value); }
            @Override public void bindLong(int index, long value) { stmt.bindLong(index, value); }
            @Override public void clearBindings() { stmt.clearBindings(); }
            @Override public void bindDouble(int index, double value) { stmt.bindDouble(index, value); }
            @Override public void close() { stmt.close(); }
            @Override public Object getRawStatement() { return stmt.getRawStatement(); }
        };
    }
}
