/*
 * Holds one college as a JPA entity keyed by a caller-given code, with its name and head; the
 * class only stores and returns these values.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A college of the university.
 */
@Entity
public class College implements Serializable {

    @Id
    private String code;
    private String college;
    /**
     * The two-value constructor leaves the head null; only setHead fills it.
     */
    private String head;

    /**
     * Creates an empty record.
     */
    public College() {
    }

    /**
     * Creates a record with the given values.
     */
    public College(String code, String college) {
        this.code = code;
        this.college = college;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
