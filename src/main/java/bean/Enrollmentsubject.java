/*
 * Stores one scheduled subject within an enrolment as a JPA entity, holding its own section,
 * subject, day, time, building, room, instructor and units as columns. It points to its enrolment
 * and its schedule by plain Integer ids rather than entity relations. Because the schedule details
 * are columns of this row, they are independent of any schedule record.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A scheduled subject taken in an enrolment.
 */
@Entity
public class Enrollmentsubject implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * Both are plain numbers, not relations, so nothing here checks that the enrolment or schedule
     * they name exists.
     */
    private Integer enrollmentId;
    private Integer scheduleId;
    private String section;
    private String subject;
    // DAY is a reserved word of H2, so the column takes another name.
    @Column(name = "sched_day")
    private String day;
    /**
     * Day and time are free text, so no format or clash check between subjects is made here.
     */
    private String time;
    private String building;
    private String room;
    private String instructor;
    /**
     * Nullable on a record built empty, so summing units across subjects without a null check
     * would unbox null and throw.
     */
    private Integer units;

    /**
     * Creates an empty record.
     */
    public Enrollmentsubject() {
    }

    /**
     * Creates a record with the given values.
     */
    public Enrollmentsubject(int id, String section, String subject, String day, String time, int units, String room, String instructor) {
        // Leaves enrollmentId, scheduleId and building null; the primitive id and units arguments
        // are boxed, so those two fields start non-null.
        this.id = id;
        this.section = section;
        this.subject = subject;
        this.day = day;
        this.time = time;
        this.units = units;
        this.room = room;
        this.instructor = instructor;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getEnrollmentId() {
        return enrollmentId;
    }

    public void setEnrollmentId(Integer enrollmentId) {
        this.enrollmentId = enrollmentId;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public Integer getUnits() {
        return units;
    }

    public void setUnits(Integer units) {
        this.units = units;
    }
}
