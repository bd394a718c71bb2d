/*
 * Holds one calendar entry, a holiday or an event, as a JPA entity with a generated id, a date and
 * a description; the class only stores and returns these values.
 */
package bean;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A holiday or school event on the calendar.
 */
@Entity
public class Eventholiday implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * Only the date part is stored; the time of day of the Date passed in is dropped.
     */
    @Temporal(TemporalType.DATE)
    private Date date;
    private String description;

    /**
     * Creates an empty record.
     */
    public Eventholiday() {
    }

    /**
     * Creates a record with the given values.
     */
    public Eventholiday(int id, Date date, String description) {
        // The primitive id is boxed into the field, so a record built this way has a non-null id
        // from the start, unlike one built empty.
        this.id = id;
        this.date = date;
        this.description = description;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
