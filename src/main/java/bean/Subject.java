package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A subject taught by the school.
 */
@Entity
public class Subject implements Serializable {

    @Id
    private String code;
    private String subject;
    private String subjectDescription;
    private Double unit;

    /**
     * Creates an empty record.
     */
    public Subject() {
    }

    /**
     * Creates a record with the given values.
     */
    public Subject(String code, String subject, String subjectDescription, double unit) {
        this.code = code;
        this.subject = subject;
        this.subjectDescription = subjectDescription;
        this.unit = unit;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectDescription() {
        return subjectDescription;
    }

    public void setSubjectDescription(String subjectDescription) {
        this.subjectDescription = subjectDescription;
    }

    public Double getUnit() {
        return unit;
    }

    public void setUnit(Double unit) {
        this.unit = unit;
    }

    /**
     * Returns the text a combo box shows for this record: its code and its name.
     */
    public String getComboDisplay() {
        return code + " - " + subject;
    }
}
