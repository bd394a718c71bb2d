/*
 * Person is a JPA entity for a named person with a type label held as free text. The provider
 * builds it through the no-argument constructor, and a caller can also build one with all four
 * values. The getters and setters store and return values without checks.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A person known to the school, with the type of person (student, faculty, ...).
 */
@Entity
public class Person implements Serializable {

    /**
     * The database assigns this key on insert when the record is new.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer personId;
    private String lastName;
    private String firstName;
    /**
     * personType is plain text, so any value the caller passes is kept as is.
     */
    private String personType;

    /**
     * Creates an empty record.
     */
    public Person() {
    }

    /**
     * Creates a record with the given values.
     */
    public Person(int personId, String lastName, String firstName, String personType) {
        // The int parameter is boxed into the Integer field, so a record built here always carries
        // a non-null id.
        this.personId = personId;
        this.lastName = lastName;
        this.firstName = firstName;
        this.personType = personType;
    }

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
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

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }
}
