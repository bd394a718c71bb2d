package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A department that faculty members belong to.
 */
@Entity
public class Department implements Serializable {

    @Id
    private String code;
    private String department;

    /**
     * Creates an empty record.
     */
    public Department() {
    }

    /**
     * Creates a record with the given values.
     */
    public Department(String code, String department) {
        this.code = code;
        this.department = department;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * Returns the text a combo box shows for this record: its code and its name.
     */
    public String getComboDisplay() {
        return code + " - " + department;
    }
}
