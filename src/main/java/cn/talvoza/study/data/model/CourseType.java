/*
 * Names the three course sources; MicroCourse starts with Recommend until setCategory changes it.
 */
package cn.talvoza.study.data.model;

public enum CourseType {
    Recommend, Mine, Cloud
}
