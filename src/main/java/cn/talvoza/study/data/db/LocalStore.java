/*
 * Declares local storage for users and micro-course lists, where each micro-course is saved and
 * queried under a CourseType category together with a user id.
 */
package cn.talvoza.study.data.db;

import cn.talvoza.study.data.model.CourseType;
import cn.talvoza.study.data.model.MicroCourse;
import cn.talvoza.study.data.model.User;

import java.util.List;

public interface LocalStore {

    long insertUser(User user);

    User findUser(String userId);

    Long[] insertMicroCourses(CourseType courseType, MicroCourse[] microCourse);

    long insertMicroCourse(CourseType courseType, MicroCourse microCourse);

    List<MicroCourse> findMicroCourses(CourseType courseType, String userId);
}
