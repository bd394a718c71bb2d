/*
 * Stores one employment record as a JPA entity: a position, an employment status and a hiring
 * date, tied to a person by a plain personId number. The class only stores and returns these
 * values, and it has no constructor that takes them, so a record is filled through its setters.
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
 * A faculty member's employment record.
 */
@Entity
public class EmployeeInformation implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * A bare Integer rather than an entity relation, so nothing here checks that a person with
     * this id exists.
     */
    private Integer personId;
    private String position;
    private String employmentStatus;
    /**
     * Only the date part of the hiring date is stored; the time of day is dropped.
     */
    @Temporal(TemporalType.DATE)
    private Date dateHired;

    /**
     * Creates an empty record.
     */
    public EmployeeInformation() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public Date getDateHired() {
        return dateHired;
    }

    public void setDateHired(Date dateHired) {
        this.dateHired = dateHired;
    }
}
