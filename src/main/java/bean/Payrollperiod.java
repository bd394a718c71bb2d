/*
 * Payrollperiod is a JPA entity for a span of dates with a database-generated id. It has only a
 * no-argument constructor, so callers fill periodFrom and periodTo through the setters.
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
 * A payroll period.
 */
@Entity
public class Payrollperiod implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * Both bounds keep only the date part, and nothing here checks that periodFrom falls on or
     * before periodTo.
     */
    @Temporal(TemporalType.DATE)
    private Date periodFrom;
    @Temporal(TemporalType.DATE)
    private Date periodTo;

    /**
     * Creates an empty record.
     */
    public Payrollperiod() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getPeriodFrom() {
        return periodFrom;
    }

    public void setPeriodFrom(Date periodFrom) {
        this.periodFrom = periodFrom;
    }

    public Date getPeriodTo() {
        return periodTo;
    }

    public void setPeriodTo(Date periodTo) {
        this.periodTo = periodTo;
    }
}
