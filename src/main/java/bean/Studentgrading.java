/*
 * Holds one student's grade record as a JPA entity, with one field per column and a plain getter
 * and setter for each. The six-argument constructor fills every field except scheduleId, which
 * only setScheduleId sets. The fields are boxed types, so a record made by the no-argument
 * constructor holds nulls until its setters run.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A student's grade in a scheduled subject for a grading period.
 */
@Entity
public class Studentgrading implements Serializable {

    /**
     * The database assigns the id through an identity column when the row is inserted. The
     * six-argument constructor sets the id directly instead of leaving it to the database.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * The six-argument constructor leaves this null, so a record built that way has no schedule
     * until setScheduleId is called.
     */
    private Integer scheduleId;
    private String subject;
    /**
     * This is boxed, so an unset grade stays null. The constructor autoboxes its double arguments,
     * so records it builds never hold a null grade or final grade.
     */
    private Double grade;
    private Double finalGrade;
    private String studentName;
    private String gradingPeriod;

    /**
     * Creates an empty record.
     */
    public Studentgrading() {
    }

    /**
     * Creates a record with the given values.
     */
    public Studentgrading(int id, String subject, double grade, double finalGrade, String studentName, String gradingPeriod) {
        this.id = id;
        this.subject = subject;
        this.grade = grade;
        this.finalGrade = finalGrade;
        this.studentName = studentName;
        this.gradingPeriod = gradingPeriod;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Double getGrade() {
        return grade;
    }

    public void setGrade(Double grade) {
        this.grade = grade;
    }

    public Double getFinalGrade() {
        return finalGrade;
    }

    public void setFinalGrade(Double finalGrade) {
        this.finalGrade = finalGrade;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getGradingPeriod() {
        return gradingPeriod;
    }

    public void setGradingPeriod(String gradingPeriod) {
        this.gradingPeriod = gradingPeriod;
    }
}
