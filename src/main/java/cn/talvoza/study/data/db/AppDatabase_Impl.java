/*
 * Builds the SQLite schema for the User and MicroCourse tables, checks that schema after
 * migrations, and hands out lazily created DAOs bound to this database. createOpenHelper wires a
 * RoomOpenHelper delegate into the configured open-helper factory. Table creation, opening,
 * foreign-key enforcement and schema validation all run through that delegate's callbacks. The
 * invalidation tracker watches both tables, and clearAllTables empties them in one transaction.
 * Both DAO getters use this instance as their lock.
 */
package cn.talvoza.study.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import cn.talvoza.study.data.db.dao.MicroCourseDao;
import cn.talvoza.study.data.db.dao.MicroCourseDaoImpl;
import cn.talvoza.study.data.db.dao.UserDao;
import cn.talvoza.study.data.db.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO. It is volatile so that the unlocked null check in getUserDao sees an instance
   * fully built under the lock by another thread.
   */
  private volatile UserDao _userDao;

  /**
   * Uses the same lazy, volatile caching as _userDao, read by getMicroCourseDao.
   */
  private volatile MicroCourseDao _microCourseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The hash string given as the last argument
    // must match the one written into room_master_table in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userId is the primary key, and paidtypeid and usertypeid are NOT NULL. This column list
        // must match the expectations in validateMigration exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` TEXT NOT NULL, `email` TEXT, `pwd` TEXT, `realname` TEXT, `fullname` TEXT, `personmsg` TEXT, `moreinfo` TEXT, `paidtypeid` INTEGER NOT NULL, `flags` TEXT, `roles` TEXT, `meetId` TEXT, `usertypeid` INTEGER NOT NULL, `gender` TEXT, `origin_head_pic_path` TEXT, `small_head_pic_path` TEXT, `head_pic_status` TEXT, `timestamp` TEXT, `web_path` TEXT, PRIMARY KEY(`userId`))");
        // weikepath, not user_id, is the primary key, so one user can own many rows. Once foreign
        // keys are switched on in onOpen, user_id must name an existing User row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MicroCourse` (`user_id` TEXT NOT NULL, `coverimage` TEXT, `weikepath` TEXT NOT NULL, `file_name` TEXT, `openlevel` TEXT, `create_time` TEXT, `fullname` TEXT, `file_mode` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`weikepath`), FOREIGN KEY(`user_id`) REFERENCES `User`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with the fixed id, so running table creation again
        // does not fail on a duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"29cca0879394e6538a15fc00ce4be876\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `MicroCourse`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so it is checked before the loop.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored first, because the tracker setup and the callbacks that
        // follow rely on it.
        AppDatabase_Impl.this.mDatabase = _db;
        // SQLite keeps foreign-key enforcement off per connection, so it is enabled on every open.
        // Without it, MicroCourse.user_id would not be checked against User.
        _db.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The last constructor argument is the column's position in the primary key: 1 for the key
        // column, 0 for any other.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(18);
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("pwd", new TableInfo.Column("pwd", "TEXT", false, 0));
        _columnsUser.put("realname", new TableInfo.Column("realname", "TEXT", false, 0));
        _columnsUser.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
        _columnsUser.put("personmsg", new TableInfo.Column("personmsg", "TEXT", false, 0));
        _columnsUser.put("moreinfo", new TableInfo.Column("moreinfo", "TEXT", false, 0));
        _columnsUser.put("paidtypeid", new TableInfo.Column("paidtypeid", "INTEGER", true, 0));
        _columnsUser.put("flags", new TableInfo.Column("flags", "TEXT", false, 0));
        _columnsUser.put("roles", new TableInfo.Column("roles", "TEXT", false, 0));
        _columnsUser.put("meetId", new TableInfo.Column("meetId", "TEXT", false, 0));
        _columnsUser.put("usertypeid", new TableInfo.Column("usertypeid", "INTEGER", true, 0));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUser.put("origin_head_pic_path", new TableInfo.Column("origin_head_pic_path", "TEXT", false, 0));
        _columnsUser.put("small_head_pic_path", new TableInfo.Column("small_head_pic_path", "TEXT", false, 0));
        _columnsUser.put("head_pic_status", new TableInfo.Column("head_pic_status", "TEXT", false, 0));
        _columnsUser.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0));
        _columnsUser.put("web_path", new TableInfo.Column("web_path", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // fails here. A migration that leaves User shaped differently stops with both schemas
        // printed in the message.
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(cn.talvoza.study.data.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsMicroCourse = new HashMap<String, TableInfo.Column>(9);
        _columnsMicroCourse.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0));
        _columnsMicroCourse.put("coverimage", new TableInfo.Column("coverimage", "TEXT", false, 0));
        _columnsMicroCourse.put("weikepath", new TableInfo.Column("weikepath", "TEXT", true, 1));
        _columnsMicroCourse.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsMicroCourse.put("openlevel", new TableInfo.Column("openlevel", "TEXT", false, 0));
        _columnsMicroCourse.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0));
        _columnsMicroCourse.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
        _columnsMicroCourse.put("file_mode", new TableInfo.Column("file_mode", "TEXT", false, 0));
        _columnsMicroCourse.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMicroCourse = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the FOREIGN KEY clause in createAllTables: user_id references User.userId, with
        // NO ACTION on update and on delete.
        _foreignKeysMicroCourse.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("userId")));
        final HashSet<TableInfo.Index> _indicesMicroCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMicroCourse = new TableInfo("MicroCourse", _columnsMicroCourse, _foreignKeysMicroCourse, _indicesMicroCourse);
        final TableInfo _existingMicroCourse = TableInfo.read(_db, "MicroCourse");
        if (! _infoMicroCourse.equals(_existingMicroCourse)) {
          throw new IllegalStateException("Migration didn't properly handle MicroCourse(cn.talvoza.study.data.model.MicroCourse).\n"
                  + " Expected:\n" + _infoMicroCourse + "\n"
                  + " Found:\n" + _existingMicroCourse);
        }
      }
    }, "29cca0879394e6538a15fc00ce4be876");
    // Passes the database name and the delegate-backed callback to whichever open-helper factory
    // the configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are watched, so observers of either table hear about writes to it. A new
    // table would need adding here to be observed.
    return new InvalidationTracker(this, "User","MicroCourse");
  }

  @Override
  public void clearAllTables() {
    // Clearing from the main thread is rejected before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // MicroCourse rows go first because, with foreign keys on, deleting a User still referenced
      // by a MicroCourse would violate the user_id constraint.
      _db.execSQL("DELETE FROM `MicroCourse`");
      _db.execSQL("DELETE FROM `User`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally means a failed DELETE rolls back both tables instead of
      // leaving one half cleared.
      super.endTransaction();
    }
  }

  @Override
  public UserDao getUserDao() {
    // Once the DAO exists, this path returns it without locking. Otherwise the second null check
    // under the lock keeps two threads from each building a UserDaoImpl.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public MicroCourseDao getMicroCourseDao() {
    // Same double-checked creation as getUserDao, so every caller shares one MicroCourseDaoImpl.
    if (_microCourseDao != null) {
      return _microCourseDao;
    } else {
      synchronized(this) {
        if(_microCourseDao == null) {
          _microCourseDao = new MicroCourseDaoImpl(this);
        }
        return _microCourseDao;
      }
    }
  }
}
