package ad.log.core;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room's generated DAO for ReceiveFileDao, written by hand in Room 2.6's shape. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiveFileDao_Impl implements ReceiveFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReceiveFile> __insertionAdapterOfReceiveFile;

  private final EntityDeletionOrUpdateAdapter<ReceiveFile> __deletionAdapterOfReceiveFile;

  public ReceiveFileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceiveFile = new EntityInsertionAdapter<ReceiveFile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `receive_file` (`type`,`name`,`path`,`size`,`duration`,`contactName`,`phone`,`createTime`,`updateTime`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReceiveFile entity) {
        statement.bindLong(1, entity.getType());
        bindString(statement, 2, entity.getName());
        bindString(statement, 3, entity.getPath());
        bindLong(statement, 4, entity.getSize());
        bindLong(statement, 5, entity.getDuration());
        bindString(statement, 6, entity.getContactName());
        bindString(statement, 7, entity.getPhone());
        statement.bindLong(8, entity.getCreateTime());
        statement.bindLong(9, entity.getUpdateTime());
        statement.bindLong(10, entity.getId());
      }
    };
    this.__deletionAdapterOfReceiveFile = new EntityDeletionOrUpdateAdapter<ReceiveFile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `receive_file` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReceiveFile entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  private static void bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  @Override
  public void insert(final ReceiveFile file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReceiveFile.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ReceiveFile file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReceiveFile.handle(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReceiveFile> getAll() {
    final String _sql = "SELECT * FROM receive_file";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public List<ReceiveFile> queryByTypeOrdered(final int type, final int limit, final int offset) {
    final String _sql = "SELECT * FROM receive_file WHERE type = ? ORDER BY createTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, type);
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    return query(_statement);
  }

  private List<ReceiveFile> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ReceiveFile> _result = new ArrayList<ReceiveFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReceiveFile _item = new ReceiveFile(
            _cursor.getInt(_cursorIndexOfType),
            _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
            _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath),
            _cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getLong(_cursorIndexOfSize),
            _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getLong(_cursorIndexOfDuration),
            _cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName),
            _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone),
            _cursor.getLong(_cursorIndexOfCreateTime),
            _cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
