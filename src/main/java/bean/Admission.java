/*
 * Stores an applicant's admission examination as a JPA entity and, through register, turns the
 * applicant into a student. register records the course on this admission, marks it registered and
 * builds a new Student from the applicant's last and first name, which it hands to
 * DBClient.persistBean. The alreadyRegistered flag is the only thing that keeps a second call from
 * creating a second Student for the same applicant.
 */
package bean;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import util.DBClient;

/**
 * An applicant's admission examination, and whether the applicant has been registered as a student.
 */
@Entity
public class Admission implements Serializable {

    /**
     * Generated by the database on insert, so it stays null on a new record until that record is
     * stored.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String lastName;
    private String firstName;
    private String middleInitial;
    /**
     * Only the calendar date of the examination is stored; the time of day carried by the Date is
     * dropped.
     */
    @Temporal(TemporalType.DATE)
    private Date examinationDate;
    private Double examinationFee;
    private Integer rating;
    private String remarks;
    private String courseCode;
    /**
     * A primitive boolean, so a new record starts as not registered; register sets it to true, and
     * nothing in this class sets it back.
     */
    private boolean alreadyRegistered;

    /**
     * Creates an empty record.
     */
    public Admission() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public Date getExaminationDate() {
        return examinationDate;
    }

    public void setExaminationDate(Date examinationDate) {
        this.examinationDate = examinationDate;
    }

    public Double getExaminationFee() {
        return examinationFee;
    }

    public void setExaminationFee(Double examinationFee) {
        this.examinationFee = examinationFee;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public boolean isAlreadyRegistered() {
        return alreadyRegistered;
    }

    public void setAlreadyRegistered(boolean alreadyRegistered) {
        this.alreadyRegistered = alreadyRegistered;
    }

    /**
     * Registers the applicant as a student of the course: the course is recorded on this admission,
     * which then counts as registered, and a Student row with the applicant's name is stored. An
     * admission already registered is left as it is.
     */
    public void register(String courseCode) {
        // A repeated call returns here before anything changes, so the course code it passes is
        // ignored and no second Student is stored.
        if (alreadyRegistered) {
            return;
        }
        this.courseCode = courseCode;
        // The flag is set before the Student is stored, so if persistBean throws, this in-memory
        // admission already counts as registered.
        this.alreadyRegistered = true;
        Student student = new Student();
        // Only the last and first names are copied to the Student; the middle initial is not.
        student.setLastName(lastName);
        student.setFirstName(firstName);
        student.setCourse(courseCode);
        // Only the Student is handed to the database here; this admission's new course code and
        // flag stay in memory until the admission itself is stored.
        DBClient.persistBean(student);
    }
}
