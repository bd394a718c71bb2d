/*
 * Holds one graded activity of a grading period as a JPA entity, with a plain getter and setter
 * per field. The database generates the id, and the date is stored without a time of day. The
 * six-argument constructor takes the date as MM-dd-yyyy text and turns it into a Date. Percentage
 * and score are kept as text, exactly as given.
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
 * A graded activity of a grading period (quiz, assignment, ...) with its weight and score.
 */
@Entity
public class Template implements Serializable {

    /** Format of the dates the constructor takes as text, e.g. 11-14-2007. */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("MM-dd-yyyy");

    /**
     * The database assigns the id through an identity column on insert, so a record made empty has
     * a null id until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * TemporalType.DATE maps this to a date-only column, so the time part of the Date is not kept.
     */
    @Temporal(TemporalType.DATE)
    private Date date;
    /**
     * Percentage and score are plain strings, and nothing here checks that they hold numbers.
     */
    private String percentage;
    private String examinationType;
    private String gradingPeriod;
    private String score;

    /**
     * Creates an empty record.
     */
    public Template() {
    }

    /**
     * Creates a record with the given values; dates given as text are read as MM-dd-yyyy.
     */
    public Template(int id, String date, String percentage, String examinationType, String gradingPeriod, String score) {
        this.id = id;
        // For example, "11-14-2007" parses to November 14, 2007, which becomes midnight of that
        // day in the JVM's default zone. Text in another layout, such as "2007-11-14", throws
        // DateTimeParseException, and null text throws.
        this.date = Date.from(LocalDate.parse(date, DATE_FORMAT).atStartOfDay(ZoneId.systemDefault()).toInstant());
        this.percentage = percentage;
        this.examinationType = examinationType;
        this.gradingPeriod = gradingPeriod;
        this.score = score;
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

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getExaminationType() {
        return examinationType;
    }

    public void setExaminationType(String examinationType) {
        this.examinationType = examinationType;
    }

    public String getGradingPeriod() {
        return gradingPeriod;
    }

    public void setGradingPeriod(String gradingPeriod) {
        this.gradingPeriod = gradingPeriod;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
