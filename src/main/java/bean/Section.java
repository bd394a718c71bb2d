/*
 * Section is a JPA entity for a block of students keyed by a caller-chosen code, with a name and a
 * description. It can be built empty for the provider or with all three values, and its getters
 * and setters store values unchecked.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A section (block) of students.
 */
@Entity
public class Section implements Serializable {

    /**
     * The code is not generated, so it must be set and unique before the record is saved.
     */
    @Id
    private String code;
    private String section;
    private String sectionDescription;

    /**
     * Creates an empty record.
     */
    public Section() {
    }

    /**
     * Creates a record with the given values.
     */
    public Section(String code, String section, String sectionDescription) {
        this.code = code;
        this.section = section;
        this.sectionDescription = sectionDescription;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSectionDescription() {
        return sectionDescription;
    }

    public void setSectionDescription(String sectionDescription) {
        this.sectionDescription = sectionDescription;
    }
}
