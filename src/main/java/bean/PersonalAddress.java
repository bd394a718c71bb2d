/*
 * PersonalAddress is a JPA entity for one address and telephone, tied to a person by the personId
 * number. It has only the no-argument constructor, so callers fill it through setters, and the
 * database assigns its id on insert.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * An address of a faculty member.
 */
@Entity
public class PersonalAddress implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * personId is a plain column, not a mapped relationship, so the link to a person holds only by
     * the number matching. Several addresses may share one personId.
     */
    private Integer personId;
    private String address;
    private String city;
    private String telephone;

    /**
     * Creates an empty record.
     */
    public PersonalAddress() {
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
