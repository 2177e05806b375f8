/*
 * Implements LocalStore on the Room AppDatabase. Each call is passed to the user DAO or the
 * micro-course DAO, and micro-courses are tagged with their category before they are inserted.
 */
package cn.talvoza.study.data.db;

import cn.talvoza.study.data.model.CourseType;
import cn.talvoza.study.data.model.MicroCourse;
import cn.talvoza.study.data.model.User;

import java.util.List;

public final class RoomLocalStore implements LocalStore {

    private final AppDatabase  database;

    public RoomLocalStore(AppDatabase database)
    {
        this.database = database;
    }

    @Override
    public long insertUser(User user) {
        return this.database.getUserDao().insert(user);
    }

    @Override
    public User findUser(String userId) {
        return this.database.getUserDao().getUser(userId);
    }

    @Override
    public Long[] insertMicroCourses(CourseType courseType, MicroCourse[] microCourse) {
        // Every item is stamped with courseType before the batch insert, so the array passed in is
        // changed in place. An empty array reaches insertAll untouched, and a null one throws.
        for (MicroCourse item:microCourse)
        {
            item.setCategory(courseType);
        }
        return this.database.getMicroCourseDao().insertAll(microCourse);
    }

    @Override
    public long insertMicroCourse(CourseType courseType, MicroCourse microCourse) {
        microCourse.setCategory(courseType);
        return this.database.getMicroCourseDao().insert(microCourse);
    }

    @Override
    public List<MicroCourse> findMicroCourses(CourseType courseType, String userId) {
        // The category is passed as its ordinal, matching how CourseTypeConverter.toInt stores it,
        // for example the first constant as 0.
        return this.database.getMicroCourseDao().getMicroCourses(courseType.ordinal(), userId);
    }
}
