package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A general ledger account type.
 */
@Entity
public class Gltype implements Serializable {

    @Id
    private String code;
    private String description;

    /**
     * Creates an empty record.
     */
    public Gltype() {
    }

    /**
     * Creates a record with the given values.
     */
    public Gltype(String code, String description) {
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

    /**
     * Returns the text a combo box shows for this record: its code and its name.
     */
    public String getComboDisplay() {
        return code + " - " + description;
    }
}
