/*
 * Records one student violation as a JPA entity, with the student's number and name, the date, the
 * violation, its penalty, remarks and a status. The full constructor takes the date as text and
 * parses it with DATE_FORMAT into a java.util.Date at local midnight, while setDate takes a Date
 * directly. Status is free text that no constructor sets.
 */
package bean;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A student's violation recorded by the guidance office.
 */
@Entity
public class Guidanceoffice implements Serializable {

    /** Format of the dates the constructor takes as text, e.g. 11-14-2007. */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("MM-dd-yyyy");

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String studentNumber;
    private String studentName;
    @Temporal(TemporalType.DATE)
    private Date date;
    private String violation;
    private String penalty;
    private String remarks;
    /**
     * Null on every new record until setStatus is called, since neither constructor takes it.
     */
    private String status;

    /**
     * Creates an empty record.
     */
    public Guidanceoffice() {
    }

    /**
     * Creates a record with the given values; dates given as text are read as MM-dd-yyyy.
     */
    public Guidanceoffice(int id, String studentNumber, String studentName, String violation, String penalty, String remarks, String date) {
        // The primitive id is boxed, so a record built this way starts with a non-null id.
        this.id = id;
        this.studentNumber = studentNumber;
        this.studentName = studentName;
        this.violation = violation;
        this.penalty = penalty;
        this.remarks = remarks;
        // Parses the text as month-day-year, takes the start of that day in the JVM's default time
        // zone and converts that instant to a Date; for example, 03-15-2010 becomes local midnight
        // of 15 March 2010. Text in another form, such as a month of 13 or a missing dash, or
        // null, makes LocalDate.parse throw, so the constructor fails and no record is built.
        this.date = Date.from(LocalDate.parse(date, DATE_FORMAT).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getViolation() {
        return violation;
    }

    public void setViolation(String violation) {
        this.violation = violation;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
