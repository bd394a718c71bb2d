/*
 * Payabletype is a JPA entity that maps a code to a description. The code is the primary key and
 * has no generated value, so the caller must supply a unique code before the record is saved.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A type of payable.
 */
@Entity
public class Payabletype implements Serializable {

    @Id
    private String code;
    private String description;

    /**
     * Creates an empty record.
     */
    public Payabletype() {
    }

    /**
     * Creates a record with the given values.
     */
    public Payabletype(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
