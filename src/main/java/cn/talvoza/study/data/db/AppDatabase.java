/*
 * Declares the Room database type. Its two abstract getters hand out the user DAO and the
 * micro-course DAO, and a concrete subclass supplies them.
 */
package cn.talvoza.study.data.db;

import android.arch.persistence.room.RoomDatabase;

import cn.talvoza.study.data.db.dao.MicroCourseDao;
import cn.talvoza.study.data.db.dao.UserDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract UserDao getUserDao();

    public abstract MicroCourseDao getMicroCourseDao();
}
