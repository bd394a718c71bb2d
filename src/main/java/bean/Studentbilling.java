/*
 * Studentbilling is a JPA entity for one payment: the date, the amount received, who received it,
 * the balance after it and remarks. The database assigns its id on insert, and callers fill the
 * other fields through setters after the no-argument constructor.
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
 * A payment received from a student.
 */
@Entity
public class Studentbilling implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * Only the date part of the payment date is stored.
     */
    @Temporal(TemporalType.DATE)
    private Date date;
    /**
     * receivedAmount stays null until set; no sign or range is checked.
     */
    private Double receivedAmount;
    private String receivedBy;
    /**
     * succeedingBalance is stored as given and nothing here computes it from receivedAmount, so
     * the caller supplies the balance after this payment.
     */
    private Double succeedingBalance;
    private String remarks;

    /**
     * Creates an empty record.
     */
    public Studentbilling() {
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

    public Double getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(Double receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getReceivedBy() {
        return receivedBy;
    }

    public void setReceivedBy(String receivedBy) {
        this.receivedBy = receivedBy;
    }

    public Double getSucceedingBalance() {
        return succeedingBalance;
    }

    public void setSucceedingBalance(Double succeedingBalance) {
        this.succeedingBalance = succeedingBalance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
