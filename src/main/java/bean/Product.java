/*
 * Product is a JPA entity for a sellable item keyed by a caller-chosen code, with a name and a
 * price.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A product the school sells.
 */
@Entity
public class Product implements Serializable {

    @Id
    private String code;
    private String product;
    /**
     * price is a boxed Double, so after the no-argument constructor it is null and unboxing
     * getPrice() then throws a NullPointerException. The three-value constructor boxes its double,
     * so records built that way always have a price.
     */
    private Double price;

    /**
     * Creates an empty record.
     */
    public Product() {
    }

    /**
     * Creates a record with the given values.
     */
    public Product(String code, String product, double price) {
        this.code = code;
        this.product = product;
        this.price = price;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
