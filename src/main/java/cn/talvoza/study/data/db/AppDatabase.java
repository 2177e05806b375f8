package cn.talvoza.study.data.db;

import android.arch.b.b.e_2;

import cn.talvoza.study.data.db.dao.MicroCourseDao;
import cn.talvoza.study.data.db.dao.UserDao;

/**
 * Each abstract getter is implemented in AppDatabase_Impl, which keeps one DAO instance per
 * database.
 */
public abstract class AppDatabase extends e_2 {

    public abstract UserDao getUserDao();

    public abstract MicroCourseDao getMicroCourseDao();
}
