/*
 * Converts CourseType values to and from the int stored for them, using the enum ordinal; a null
 * courseType throws NullPointerException in toInt.
 */
package cn.talvoza.study.data.db;

import cn.talvoza.study.data.model.CourseType;

public final class CourseTypeConverter {
    public final int toInt(CourseType courseType) {
        return courseType.ordinal();
    }

    public final CourseType toCourseType(int value) {
        for(CourseType courseType:CourseType.values())
        {
            if(courseType.ordinal() == value)
            {
                return courseType;
            }
        }
        // An int that matches no ordinal, such as -1, falls back to Recommend instead of failing.
        return CourseType.Recommend;
    }
}
