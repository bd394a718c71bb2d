package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A building of the school.
 */
@Entity
public class Building implements Serializable {

    @Id
    private String code;
    private String building;
    private String buildingDescription;

    /**
     * Creates an empty record.
     */
    public Building() {
    }

    /**
     * Creates a record with the given values.
     */
    public Building(String code, String building, String buildingDescription) {
        this.code = code;
        this.building = building;
        this.buildingDescription = buildingDescription;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBuildingDescription() {
        return buildingDescription;
    }

    public void setBuildingDescription(String buildingDescription) {
        this.buildingDescription = buildingDescription;
    }

    /**
     * Returns the text a combo box shows for this record: its code and its name.
     */
    public String getComboDisplay() {
        return code + " - " + building;
    }
}
