/*
 * Room is a JPA entity for a room keyed by a caller-chosen code, with a name, a description and a
 * building name.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A room in a building.
 */
@Entity
public class Room implements Serializable {

    /**
     * The code is the primary key and is not generated, so each saved room needs a unique code set
     * before it is persisted.
     */
    @Id
    private String code;
    private String room;
    private String roomDescription;
    private String building;

    /**
     * Creates an empty record.
     */
    public Room() {
    }

    /**
     * Creates a record with the given values.
     */
    public Room(String code, String room, String roomDescription) {
        // The three-value constructor leaves building null; setBuilding fills it later.
        this.code = code;
        this.room = room;
        this.roomDescription = roomDescription;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public void setRoomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }
}
