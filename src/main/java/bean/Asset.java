/*
 * Holds one school asset as a JPA entity keyed by a caller-given code, with its name, the date it
 * was acquired and its cost; the class only stores and returns these values.
 */
package bean;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An asset the school owns.
 */
@Entity
public class Asset implements Serializable {

    @Id
    private String code;
    private String asset;
    /**
     * Only the date part of the acquisition date is stored; its time of day is dropped.
     */
    @Temporal(TemporalType.DATE)
    private Date dateAcquired;
    private Double cost;

    /**
     * Creates an empty record.
     */
    public Asset() {
    }

    /**
     * Creates a record with the given values.
     */
    public Asset(String code, String asset, Date dateAcquired, double cost) {
        this.code = code;
        this.asset = asset;
        this.dateAcquired = dateAcquired;
        // The primitive cost is boxed into the Double field, so a record built by this constructor
        // never has a null cost, while an empty one does until setCost is called.
        this.cost = cost;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public Date getDateAcquired() {
        return dateAcquired;
    }

    public void setDateAcquired(Date dateAcquired) {
        this.dateAcquired = dateAcquired;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }
}
