/*
 * Student is a JPA entity for a student's record: a database-generated personId, a student number,
 * names, course, school year and birth date. It has only the no-argument constructor, so callers
 * fill it through setters. getComboDisplay builds the label shown in selection lists from the id
 * and the names.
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

/**
 * A student of the school.
 */
@Entity
public class Student implements Serializable {

    /**
     * The key is assigned by the database on insert and stays null in a new record until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer personId;
    /**
     * studentNumber is a text field separate from the generated key, and nothing here keeps it
     * unique.
     */
    private String studentNumber;
    private String lastName;
    private String firstName;
    private String course;
    private String schoolYear;
    /**
     * Only the date part of the birth date is stored.
     */
    @Temporal(TemporalType.DATE)
    private Date birthDate;

    /**
     * Creates an empty record.
     */
    public Student() {
    }

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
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

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Returns the text a combo box shows for this record: its code and its name.
     */
    public String getComboDisplay() {
        // Null fields print as "null". For personId 12, lastName "Last" and firstName "First", the
        // label is "12 - Last, First".
        return personId + " - " + lastName + ", " + firstName;
    }
}
