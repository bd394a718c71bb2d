package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A course (programme) a student enrols in.
 */
@Entity
public class Course implements Serializable {

    @Id
    private String code;
    private String courseName;
    private String courseDescription;
    private String head;

    /**
     * Creates an empty record.
     */
    public Course() {
    }

    /**
     * Creates a record with the given values.
     */
    public Course(String code, String courseName, String courseDescription) {
        this.code = code;
        this.courseName = courseName;
        this.courseDescription = courseDescription;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Returns the text a combo box shows for this record: its code and its name.
     */
    public String getComboDisplay() {
        return code + " - " + courseName;
    }
}
