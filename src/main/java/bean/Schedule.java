/*
 * Schedule is a JPA entity for one class meeting: course, subject, section, building, room, day,
 * time, faculty, units and capacity limits. The provider loads it through the no-argument
 * constructor, and an eight-value constructor covers the usual fields. getComboDisplay joins
 * several of the fields into one label for selection lists.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A class schedule: a subject taught to a section at a day, time and room.
 */
@Entity
public class Schedule implements Serializable {

    /**
     * Identity generation lets the database assign the id on insert; before that it is null, which
     * getComboDisplay then prints as "null".
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String course;
    private String subject;
    private String building;
    private String room;
    // DAY is a reserved word of H2, so the column takes another name.
    @Column(name = "sched_day")
    private String day;
    private String time;
    private String faculty;
    private String section;
    /**
     * unit is a primitive double, so it is 0.0 until set and never null, unlike the Integer
     * capacity fields.
     */
    private double unit;
    /**
     * The capacity fields are stored as given; nothing here checks that the minimum is at most the
     * maximum.
     */
    private Integer minimumCapacity;
    private Integer maximumCapacity;

    /**
     * Creates an empty record.
     */
    public Schedule() {
    }

    /**
     * Creates a record with the given values.
     */
    public Schedule(int id, String section, String subject, String day, String time, String room, int unit, String faculty) {
        // The constructor leaves course, building and both capacities null. Its int unit widens to
        // the double field, so 3 becomes 3.0.
        this.id = id;
        this.section = section;
        this.subject = subject;
        this.day = day;
        this.time = time;
        this.room = room;
        this.unit = unit;
        this.faculty = faculty;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public String getFaculty() {
        return faculty;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public double getUnit() {
        return unit;
    }

    public void setUnit(double unit) {
        this.unit = unit;
    }

    public Integer getMinimumCapacity() {
        return minimumCapacity;
    }

    public void setMinimumCapacity(Integer minimumCapacity) {
        this.minimumCapacity = minimumCapacity;
    }

    public Integer getMaximumCapacity() {
        return maximumCapacity;
    }

    public void setMaximumCapacity(Integer maximumCapacity) {
        this.maximumCapacity = maximumCapacity;
    }

    /**
     * Returns the text a combo box shows for this record: its code and its name.
     */
    public String getComboDisplay() {
        // String concatenation prints null fields as "null". For id 7, subject "MATH1", section
        // "A", day "MWF" and time "8-9", the result is "7 - MATH1 A MWF 8-9".
        return id + " - " + subject + " " + section + " " + day + " " + time;
    }
}
