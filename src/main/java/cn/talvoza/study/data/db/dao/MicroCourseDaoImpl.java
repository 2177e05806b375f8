/*
 * Stores MicroCourse rows in a Room database and reads them back. The constructor builds one
 * insertion adapter whose bind step maps each MicroCourse field to a column of an INSERT OR
 * REPLACE statement, and insertAll and insert both run that adapter inside a transaction.
 * getMicroCourses filters by type and user_id and maps each cursor row back by the same column
 * names. The shared converter encodes the category as an int on the way in and decodes it on the
 * way out.
 */
package cn.talvoza.study.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import cn.talvoza.study.data.db.CourseTypeConverter;
import cn.talvoza.study.data.model.MicroCourse;

import java.util.ArrayList;
import java.util.List;

public class MicroCourseDaoImpl implements MicroCourseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MicroCourse> __insertionAdapterOfMicroCourse;

  /**
   * One converter instance serves both bind and read, so the category encoding stays the same in
   * both directions.
   */
  private final CourseTypeConverter __courseTypeConverter = new CourseTypeConverter();

  public MicroCourseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMicroCourse = new EntityInsertionAdapter<MicroCourse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row that clashes on a unique or primary key and inserts this one
        // instead of failing; bind fills the nine placeholders in this column order.
        return "INSERT OR REPLACE INTO `MicroCourse`(`user_id`,`coverimage`,`weikepath`,`file_name`,`openlevel`,`create_time`,`fullname`,`file_mode`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MicroCourse value) {
        // The value from getCount is written to the user_id column, and getMicroCourses reads that
        // column back through setCount.
        if (value.getCount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCount());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoverImage());
        }
        if (value.getWeikePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeikePath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        if (value.getOpenLevel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOpenLevel());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateTime());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFullName());
        }
        if (value.getFileMode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileMode());
        }
        // the course type is stored as its integer code
        stmt.bindLong(9, __courseTypeConverter.toInt(value.getCategory()));
      }
    };
  }

  @Override
  public Long[] insertAll(MicroCourse[] microCourses) {
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Returns one row id per input element, in input order.
      Long[] _result = __insertionAdapterOfMicroCourse.insertAndReturnIdsArrayBox(microCourses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(MicroCourse microCourse) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMicroCourse.insertAndReturnId(microCourse);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MicroCourse> getMicroCourses(int category, String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MicroCourse WHERE type = ? and user_id=?", 2);
    // category is compared with the stored int code, so callers pass the code that
    // CourseTypeConverter.toInt produces.
    _statement.bindLong(1, category);
    // A null userId binds NULL, and user_id = NULL is never true in SQL, so the result is then an
    // empty list.
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column name here no longer exists in the table.
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfCoverImage = _cursor.getColumnIndexOrThrow("coverimage");
      final int _cursorIndexOfWeikePath = _cursor.getColumnIndexOrThrow("weikepath");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfOpenLevel = _cursor.getColumnIndexOrThrow("openlevel");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfFileMode = _cursor.getColumnIndexOrThrow("file_mode");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("type");
      // The row count presizes the list; no matching rows gives an empty list, never null.
      final List<MicroCourse> _result = new ArrayList<MicroCourse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MicroCourse _item;
        _item = new MicroCourse();
        _item.setCount(_cursor.getString(_cursorIndexOfCount));
        _item.setCoverImage(_cursor.getString(_cursorIndexOfCoverImage));
        _item.setWeikePath(_cursor.getString(_cursorIndexOfWeikePath));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setOpenLevel(_cursor.getString(_cursorIndexOfOpenLevel));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item.setFileMode(_cursor.getString(_cursorIndexOfFileMode));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCategory);
        // Decodes the stored int, mirroring the bindLong in the adapter.
        _item.setCategory(__courseTypeConverter.toCourseType(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
