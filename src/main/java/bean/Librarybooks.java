/*
 * Librarybooks is a JPA entity that holds one library book's catalogue data: titles, authors,
 * publisher, shelf location, a description and two dates. The persistence provider maps each field
 * to a column and fills the record through the no-argument constructor. Callers read and change it
 * through the getters and setters, which store and return values as given, without checks.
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
 * A book of the library.
 */
@Entity
public class Librarybooks implements Serializable {

    /**
     * Identity generation lets the database assign the key on insert, so a new record holds null
     * here until it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String title;
    private String subtitle;
    private String author;
    private String otherAuthor;
    private String publisher;
    /**
     * Only the date part is stored; any time of day in the Date is dropped on save.
     */
    @Temporal(TemporalType.DATE)
    private Date copyrightDate;
    private String shelfOrGroup;
    private String bookDescription;
    @Temporal(TemporalType.DATE)
    private Date dateAcquired;

    /**
     * Creates an empty record.
     */
    public Librarybooks() {
    }

    /**
     * Creates a record with the given values.
     */
    public Librarybooks(int id, String title, String subtitle, String author, String otherAuthor) {
        // The five-value constructor sets only id, title, subtitle, author and otherAuthor, so
        // publisher, both dates, shelfOrGroup and bookDescription stay null. The int id is boxed
        // into the Integer field, so a record built this way never has a null id.
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.otherAuthor = otherAuthor;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getOtherAuthor() {
        return otherAuthor;
    }

    public void setOtherAuthor(String otherAuthor) {
        this.otherAuthor = otherAuthor;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public Date getCopyrightDate() {
        return copyrightDate;
    }

    public void setCopyrightDate(Date copyrightDate) {
        this.copyrightDate = copyrightDate;
    }

    public String getShelfOrGroup() {
        return shelfOrGroup;
    }

    public void setShelfOrGroup(String shelfOrGroup) {
        this.shelfOrGroup = shelfOrGroup;
    }

    public String getBookDescription() {
        return bookDescription;
    }

    public void setBookDescription(String bookDescription) {
        this.bookDescription = bookDescription;
    }

    public Date getDateAcquired() {
        return dateAcquired;
    }

    public void setDateAcquired(Date dateAcquired) {
        this.dateAcquired = dateAcquired;
    }
}
