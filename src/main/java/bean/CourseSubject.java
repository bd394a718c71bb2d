/*
 * Places one subject in a course's curriculum as a JPA entity, naming the course by its code and
 * the subject by text, together with the preferred year and semester. Both links are plain
 * strings, not entity relations, so nothing here checks that the course or the subject exists.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A subject of a course's curriculum, with the year and semester it is taken.
 */
@Entity
public class CourseSubject implements Serializable {

    /**
     * Generated by the database when the record is stored; there is no constructor that takes it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String courseCode;
    private String subject;
    /**
     * The year is kept as text and the semester as an Integer, and either one is null on a new
     * record until its setter is called.
     */
    private String preferredYear;
    private Integer preferredSemester;

    /**
     * Creates an empty record.
     */
    public CourseSubject() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPreferredYear() {
        return preferredYear;
    }

    public void setPreferredYear(String preferredYear) {
        this.preferredYear = preferredYear;
    }

    public Integer getPreferredSemester() {
        return preferredSemester;
    }

    public void setPreferredSemester(Integer preferredSemester) {
        this.preferredSemester = preferredSemester;
    }
}
