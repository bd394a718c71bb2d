/*
 * PersonalEducation is a JPA entity for one school record of a person: the school, the degree and
 * the year graduated, linked by personId. It is filled through setters after the no-argument
 * constructor, and its id comes from the database on insert.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A school a faculty member attended.
 */
@Entity
public class PersonalEducation implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * The link is a plain number column, not a mapped relationship, so nothing here checks that
     * the person exists.
     */
    private Integer personId;
    private String school;
    private String degree;
    /**
     * The year is text, so no numeric range or format is enforced.
     */
    private String yearGraduated;

    /**
     * Creates an empty record.
     */
    public PersonalEducation() {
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

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getYearGraduated() {
        return yearGraduated;
    }

    public void setYearGraduated(String yearGraduated) {
        this.yearGraduated = yearGraduated;
    }
}
