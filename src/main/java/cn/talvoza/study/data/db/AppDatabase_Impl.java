package cn.talvoza.study.data.db;

import android.arch.b.b.e_2;
import android.arch.b.b.g;

import cn.talvoza.study.data.db.dao.MicroCourseDao;
import cn.talvoza.study.data.db.dao.MicroCourseDaoImpl;
import cn.talvoza.study.data.db.dao.UserDao;
import cn.talvoza.study.data.db.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema version 1 with the tables User and MicroCourse. Changing either table means editing the
 * CREATE statements, the validation maps and the hash together.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so the unlocked null checks in the getters see a fully built
   * instance.
   */
  private volatile UserDao _userDao;

  private volatile MicroCourseDao _microCourseDao;

  @Override
  protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
    // The version here and the hash passed at the end must stay in step with the hash written to
    // room_master_table below.
    final g _openCallback = new g(configuration, new g.a_2(1) {
      @Override
      public void b(android.arch.b.a.b_2 _db) {
        // userId is the primary key. paidtypeid and usertypeid are NOT NULL, so entities must
        // always supply them.
        _db.c("CREATE TABLE IF NOT EXISTS `User` (`userId` TEXT NOT NULL, `email` TEXT, `pwd` TEXT, `realname` TEXT, `fullname` TEXT, `personmsg` TEXT, `moreinfo` TEXT, `paidtypeid` INTEGER NOT NULL, `flags` TEXT, `roles` TEXT, `meetId` TEXT, `usertypeid` INTEGER NOT NULL, `gender` TEXT, `origin_head_pic_path` TEXT, `small_head_pic_path` TEXT, `head_pic_status` TEXT, `timestamp` TEXT, `web_path` TEXT, PRIMARY KEY(`userId`))");
        // weikepath is the primary key, so a course with an existing path collides. user_id must
        // name an existing User row while foreign keys are on. With NO ACTION, deleting a User
        // that still has courses fails.
        _db.c("CREATE TABLE IF NOT EXISTS `MicroCourse` (`user_id` TEXT NOT NULL, `coverimage` TEXT, `weikepath` TEXT NOT NULL, `file_name` TEXT, `openlevel` TEXT, `create_time` TEXT, `fullname` TEXT, `file_mode` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`weikepath`), FOREIGN KEY(`user_id`) REFERENCES `User`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed at 42, and INSERT OR REPLACE keeps exactly one identity row.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"29cca0879394e6538a15fc00ce4be876\")");
      }

      @Override
      public void a(android.arch.b.a.b_2 _db) {
        // Drops both tables, so every stored row is lost.
        _db.c("DROP TABLE IF EXISTS `User`");
        _db.c("DROP TABLE IF EXISTS `MicroCourse`");
      }

      @Override
      protected void d(android.arch.b.a.b_2 _db) {
        // The callback list may be null when none were registered.
        if (AppDatabase_Impl.this.b != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.b.size(); _i < _size; _i++) {
            ((e_2.b_2) AppDatabase_Impl.this.b.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void c(android.arch.b.a.b_2 _db) {
        AppDatabase_Impl.this.a = _db;
        // SQLite leaves foreign keys off on each new connection, so this runs on every open,
        // before the callbacks.
        _db.c("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.a(_db);
        if (AppDatabase_Impl.this.b != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.b.size(); _i < _size; _i++) {
            ((e_2.b_2) AppDatabase_Impl.this.b.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void e(android.arch.b.a.b_2 _db) {
        // The capacity of 18 equals the column count. Each entry must match the User CREATE
        // statement exactly, or opening throws.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsUser = new HashMap<String, android.arch.b.b.b.a_2.a_3>(18);
        _columnsUser.put("userId", new android.arch.b.b.b.a_2.a_3("userId", "TEXT", true, 1));
        _columnsUser.put("email", new android.arch.b.b.b.a_2.a_3("email", "TEXT", false, 0));
        _columnsUser.put("pwd", new android.arch.b.b.b.a_2.a_3("pwd", "TEXT", false, 0));
        _columnsUser.put("realname", new android.arch.b.b.b.a_2.a_3("realname", "TEXT", false, 0));
        _columnsUser.put("fullname", new android.arch.b.b.b.a_2.a_3("fullname", "TEXT", false, 0));
        _columnsUser.put("personmsg", new android.arch.b.b.b.a_2.a_3("personmsg", "TEXT", false, 0));
        _columnsUser.put("moreinfo", new android.arch.b.b.b.a_2.a_3("moreinfo", "TEXT", false, 0));
        _columnsUser.put("paidtypeid", new android.arch.b.b.b.a_2.a_3("paidtypeid", "INTEGER", true, 0));
        _columnsUser.put("flags", new android.arch.b.b.b.a_2.a_3("flags", "TEXT", false, 0));
        _columnsUser.put("roles", new android.arch.b.b.b.a_2.a_3("roles", "TEXT", false, 0));
        _columnsUser.put("meetId", new android.arch.b.b.b.a_2.a_3("meetId", "TEXT", false, 0));
        _columnsUser.put("usertypeid", new android.arch.b.b.b.a_2.a_3("usertypeid", "INTEGER", true, 0));
        _columnsUser.put("gender", new android.arch.b.b.b.a_2.a_3("gender", "TEXT", false, 0));
        _columnsUser.put("origin_head_pic_path", new android.arch.b.b.b.a_2.a_3("origin_head_pic_path", "TEXT", false, 0));
        _columnsUser.put("small_head_pic_path", new android.arch.b.b.b.a_2.a_3("small_head_pic_path", "TEXT", false, 0));
        _columnsUser.put("head_pic_status", new android.arch.b.b.b.a_2.a_3("head_pic_status", "TEXT", false, 0));
        _columnsUser.put("timestamp", new android.arch.b.b.b.a_2.a_3("timestamp", "TEXT", false, 0));
        _columnsUser.put("web_path", new android.arch.b.b.b.a_2.a_3("web_path", "TEXT", false, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysUser = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesUser = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoUser = new android.arch.b.b.b.a_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final android.arch.b.b.b.a_2 _existingUser = android.arch.b.b.b.a_2.a(_db, "User");
        // Any difference between the expected and actual tables aborts the open, and the message
        // prints both forms.
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(cn.talvoza.study.data.api.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // The capacity of 9 equals the MicroCourse column count.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsMicroCourse = new HashMap<String, android.arch.b.b.b.a_2.a_3>(9);
        _columnsMicroCourse.put("user_id", new android.arch.b.b.b.a_2.a_3("user_id", "TEXT", true, 0));
        _columnsMicroCourse.put("coverimage", new android.arch.b.b.b.a_2.a_3("coverimage", "TEXT", false, 0));
        _columnsMicroCourse.put("weikepath", new android.arch.b.b.b.a_2.a_3("weikepath", "TEXT", true, 1));
        _columnsMicroCourse.put("file_name", new android.arch.b.b.b.a_2.a_3("file_name", "TEXT", false, 0));
        _columnsMicroCourse.put("openlevel", new android.arch.b.b.b.a_2.a_3("openlevel", "TEXT", false, 0));
        _columnsMicroCourse.put("create_time", new android.arch.b.b.b.a_2.a_3("create_time", "TEXT", false, 0));
        _columnsMicroCourse.put("fullname", new android.arch.b.b.b.a_2.a_3("fullname", "TEXT", false, 0));
        _columnsMicroCourse.put("file_mode", new android.arch.b.b.b.a_2.a_3("file_mode", "TEXT", false, 0));
        _columnsMicroCourse.put("type", new android.arch.b.b.b.a_2.a_3("type", "INTEGER", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysMicroCourse = new HashSet<android.arch.b.b.b.a_2.b_2>(1);
        // Mirrors the FOREIGN KEY clause: user_id refers to User.userId, with NO ACTION on update
        // and on delete.
        _foreignKeysMicroCourse.add(new android.arch.b.b.b.a_2.b_2("User", "NO ACTION", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("userId")));
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesMicroCourse = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoMicroCourse = new android.arch.b.b.b.a_2("MicroCourse", _columnsMicroCourse, _foreignKeysMicroCourse, _indicesMicroCourse);
        final android.arch.b.b.b.a_2 _existingMicroCourse = android.arch.b.b.b.a_2.a(_db, "MicroCourse");
        if (! _infoMicroCourse.equals(_existingMicroCourse)) {
          throw new IllegalStateException("Migration didn't properly handle MicroCourse(cn.talvoza.study.data.api.model.MicroCourse).\n"
                  + " Expected:\n" + _infoMicroCourse + "\n"
                  + " Found:\n" + _existingMicroCourse);
        }
      }
    }, "29cca0879394e6538a15fc00ce4be876");
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.c_2 c() {
    // These table names must match the tables created above.
    return new android.arch.b.b.c_2(this, "User","MicroCourse");
  }

  @Override
  public UserDao getUserDao() {
    // The fast path skips locking once the DAO exists; the second check inside the lock stops two
    // threads from both creating one.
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
