/*
 * PersonalExperience is a JPA entity for one past job of a person: the company, the position and
 * the years of service, linked by personId. Callers fill it through setters after the no-argument
 * constructor, and the database assigns the id on insert.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A past job of a faculty member.
 */
@Entity
public class PersonalExperience implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * personId is stored as a plain number, not a mapped relationship, so the link holds only by
     * the number matching.
     */
    private Integer personId;
    private String company;
    private String position;
    /**
     * Years of service is text, so values are stored as typed, and any arithmetic on them needs
     * parsing first.
     */
    private String yearsOfService;

    /**
     * Creates an empty record.
     */
    public PersonalExperience() {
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getYearsOfService() {
        return yearsOfService;
    }

    public void setYearsOfService(String yearsOfService) {
        this.yearsOfService = yearsOfService;
    }
}
