package cn.talvoza.study.data.db.dao;

import cn.talvoza.study.data.model.MicroCourse;

import java.util.List;

/**
 * Storage access for MicroCourse rows, keyed by type code and user id.
 */
public interface MicroCourseDao {

    Long[] insertAll(MicroCourse[] microCourses);

    long insert(MicroCourse microCourse);

    List<MicroCourse> getMicroCourses(int category, String userId);
}
