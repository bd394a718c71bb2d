/*
 * Purchaseorder is a JPA entity for one order: its order date, supplier and amount, with an id the
 * database assigns on insert. It has only the no-argument constructor, so callers set each field,
 * and the setters store values without checks.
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
 * An order placed with a supplier.
 */
@Entity
public class Purchaseorder implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * Only the date part is stored, so orders placed on the same day cannot be ordered by time
     * from this field.
     */
    @Temporal(TemporalType.DATE)
    private Date orderDate;
    private String supplier;
    /**
     * amount is a boxed Double and stays null until set; no sign or range is checked.
     */
    private Double amount;

    /**
     * Creates an empty record.
     */
    public Purchaseorder() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
