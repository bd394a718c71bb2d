/*
 * StudentSubject is a JPA entity for one subject in a student's plan: the subject, its
 * prerequisite, the preferred year and semester, the grade and a passed flag. It is linked to a
 * student only by the studentId number and is filled through setters after the no-argument
 * constructor.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A subject in a student's study plan, with its prerequisite and grade.
 */
@Entity
public class StudentSubject implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * studentId is a plain column, not a mapped relationship, so the record holds no reference to
     * a Student object.
     */
    private Integer studentId;
    private String subject;
    private String preSubject;
    private String preferredYear;
    private Integer preferredSemester;
    /**
     * grade is a boxed Double and is null until a grade is set.
     */
    private Double grade;
    /**
     * passed is kept apart from grade: it defaults to false and is not derived from the grade, so
     * callers must set both to keep them consistent.
     */
    private boolean passed;

    /**
     * Creates an empty record.
     */
    public StudentSubject() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPreSubject() {
        return preSubject;
    }

    public void setPreSubject(String preSubject) {
        this.preSubject = preSubject;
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

    public Double getGrade() {
        return grade;
    }

    public void setGrade(Double grade) {
        this.grade = grade;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }
}
