/*
 * Stores one general ledger entry as a JPA entity: a date, its account type as glType text, a
 * description, and debit and credit amounts. The class neither balances nor validates the amounts;
 * an entry may carry both, either or neither, and each one stays null until set. There is no
 * constructor that takes values, so a record is filled through its setters.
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
 * An entry of the general ledger.
 */
@Entity
public class Generalledger implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * Only the date part is stored; the time of day is dropped.
     */
    @Temporal(TemporalType.DATE)
    private Date date;
    /**
     * A plain text code matched by value only; nothing here checks that a Gltype with this code
     * exists.
     */
    private String glType;
    private String description;
    /**
     * Nullable Doubles, so summing them without a null check unboxes null and throws
     * NullPointerException.
     */
    private Double debit;
    private Double credit;

    /**
     * Creates an empty record.
     */
    public Generalledger() {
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

    public String getGlType() {
        return glType;
    }

    public void setGlType(String glType) {
        this.glType = glType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getDebit() {
        return debit;
    }

    public void setDebit(Double debit) {
        this.debit = debit;
    }

    public Double getCredit() {
        return credit;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }
}
