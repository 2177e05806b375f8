/*
 * Stores User rows in a Room database and finds one user by a string that may be either a userId
 * or an email. The constructor prepares an insertion adapter whose bind step writes eighteen User
 * fields into an INSERT OR REPLACE statement in fixed column order, and insert runs it inside a
 * transaction. getUser binds the same string to both placeholders of a SELECT over userId and
 * email, then copies the first matching row into a new User or returns null. Column names in the
 * insert and in the read-back are listed separately and must stay aligned.
 */
package cn.talvoza.study.data.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import cn.talvoza.study.data.model.User;

public class UserDaoImpl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns match eighteen placeholders, and bind fills them in this order, so
        // adding a column means changing this list and every later index in bind. OR REPLACE
        // replaces a row that clashes on a unique or primary key instead of failing.
        return "INSERT OR REPLACE INTO `User`(`userId`,`email`,`pwd`,`realname`,`fullname`,`personmsg`,`moreinfo`,`paidtypeid`,`flags`,`roles`,`meetId`,`usertypeid`,`gender`,`origin_head_pic_path`,`small_head_pic_path`,`head_pic_status`,`timestamp`,`web_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each string field binds NULL explicitly when absent; index 1 is userId, the first column
        // above.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getPwd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPwd());
        }
        if (value.getRealname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRealname());
        }
        if (value.getFullname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFullname());
        }
        if (value.getPersonMsg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPersonMsg());
        }
        if (value.getMoreInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMoreInfo());
        }
        // paidTypeId is bound directly as a number with no null branch, unlike the string fields
        // around it.
        stmt.bindLong(8, value.getPaidTypeId());
        if (value.getFlags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFlags());
        }
        if (value.getRoles() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRoles());
        }
        if (value.getMeetId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMeetId());
        }
        // userTypeId, like paidTypeId, is bound as a number without a null check and is read back
        // with getInt.
        stmt.bindLong(12, value.getUserTypeId());
        if (value.getGender() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGender());
        }
        if (value.getOriginHeadPicPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOriginHeadPicPath());
        }
        if (value.getSmallHeadPicPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSmallHeadPicPath());
        }
        if (value.getHeadPicStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHeadPicStatus());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTimestamp());
        }
        if (value.getWebPath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWebPath());
        }
      }
    };
  }

  @Override
  public long insert(User user) {
    // setTransactionSuccessful is reached only after insertAndReturnId returns, and endTransaction
    // runs in finally either way, so a failing insert is rolled back. The result is the row id
    // SQLite assigned.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User getUser(String userName) {
    // The table is named user here and User in the insert; SQLite identifiers are
    // case-insensitive, so both name the same table. One input matches either column, so the same
    // call works for a login given as an id or as an email.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE userId = ? or email = ?", 2);
    // Both placeholders get the same value; a null userName binds NULL twice, which no comparison
    // matches, so getUser then returns null.
    if (userName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userName);
    }
    if (userName == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails fast if the table no longer has one of these eighteen names.
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPwd = _cursor.getColumnIndexOrThrow("pwd");
      final int _cursorIndexOfRealname = _cursor.getColumnIndexOrThrow("realname");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfPersonMsg = _cursor.getColumnIndexOrThrow("personmsg");
      final int _cursorIndexOfMoreInfo = _cursor.getColumnIndexOrThrow("moreinfo");
      final int _cursorIndexOfPaidTypeId = _cursor.getColumnIndexOrThrow("paidtypeid");
      final int _cursorIndexOfFlags = _cursor.getColumnIndexOrThrow("flags");
      final int _cursorIndexOfRoles = _cursor.getColumnIndexOrThrow("roles");
      final int _cursorIndexOfMeetId = _cursor.getColumnIndexOrThrow("meetId");
      final int _cursorIndexOfUserTypeId = _cursor.getColumnIndexOrThrow("usertypeid");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfOriginHeadPicPath = _cursor.getColumnIndexOrThrow("origin_head_pic_path");
      final int _cursorIndexOfSmallHeadPicPath = _cursor.getColumnIndexOrThrow("small_head_pic_path");
      final int _cursorIndexOfHeadPicStatus = _cursor.getColumnIndexOrThrow("head_pic_status");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfWebPath = _cursor.getColumnIndexOrThrow("web_path");
      final User _result;
      // Only the first row is read. If two rows match, for example one user's userId equals
      // another's email, which one is returned depends on the row order SQLite yields, since the
      // query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new User();
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setPwd(_cursor.getString(_cursorIndexOfPwd));
        _result.setRealname(_cursor.getString(_cursorIndexOfRealname));
        _result.setFullname(_cursor.getString(_cursorIndexOfFullname));
        _result.setPersonMsg(_cursor.getString(_cursorIndexOfPersonMsg));
        _result.setMoreInfo(_cursor.getString(_cursorIndexOfMoreInfo));
        // The numeric fields are read with getInt, mirroring the bindLong calls in the adapter.
        _result.setPaidTypeId(_cursor.getInt(_cursorIndexOfPaidTypeId));
        _result.setFlags(_cursor.getString(_cursorIndexOfFlags));
        _result.setRoles(_cursor.getString(_cursorIndexOfRoles));
        _result.setMeetId(_cursor.getString(_cursorIndexOfMeetId));
        _result.setUserTypeId(_cursor.getInt(_cursorIndexOfUserTypeId));
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setOriginHeadPicPath(_cursor.getString(_cursorIndexOfOriginHeadPicPath));
        _result.setSmallHeadPicPath(_cursor.getString(_cursorIndexOfSmallHeadPicPath));
        _result.setHeadPicStatus(_cursor.getString(_cursorIndexOfHeadPicStatus));
        _result.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
        _result.setWebPath(_cursor.getString(_cursorIndexOfWebPath));
      } else {
        // No match yields null rather than an empty User, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed, then the pooled statement released, whether the read succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
