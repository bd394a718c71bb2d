/*
 * Records one loan of a library book to a student as a JPA entity: the title, the borrower's
 * number and name, the librarian and three dates. The student's name is kept as text beside the
 * number, not as a link to another entity, so it is whatever the caller supplies. The full
 * constructor fills every field except the return date.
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
 * A library book lent to a student.
 */
@Entity
public class BorrowedBooks implements Serializable {

    /**
     * Generated by the database when a record built empty is stored.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String bookTitle;
    private String studentNumber;
    private String studentName;
    private String librarian;
    /**
     * The three dates keep only their date part; the time of day is dropped when stored.
     */
    @Temporal(TemporalType.DATE)
    private Date dateBorrowed;
    @Temporal(TemporalType.DATE)
    private Date dueDate;
    /**
     * Both constructors leave this null; only setDateReturned fills it.
     */
    @Temporal(TemporalType.DATE)
    private Date dateReturned;

    /**
     * Creates an empty record.
     */
    public BorrowedBooks() {
    }

    /**
     * Creates a record with the given values.
     */
    public BorrowedBooks(int id, String bookTitle, Date dateBorrowed, String studentNumber, Date dueDate, String studentName, String librarian) {
        // The primitive id is boxed into the Integer field, so a record built this way starts with
        // a non-null id, unlike one built empty.
        this.id = id;
        this.bookTitle = bookTitle;
        this.dateBorrowed = dateBorrowed;
        this.studentNumber = studentNumber;
        this.dueDate = dueDate;
        this.studentName = studentName;
        this.librarian = librarian;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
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

    public String getLibrarian() {
        return librarian;
    }

    public void setLibrarian(String librarian) {
        this.librarian = librarian;
    }

    public Date getDateBorrowed() {
        return dateBorrowed;
    }

    public void setDateBorrowed(Date dateBorrowed) {
        this.dateBorrowed = dateBorrowed;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getDateReturned() {
        return dateReturned;
    }

    public void setDateReturned(Date dateReturned) {
        this.dateReturned = dateReturned;
    }
}
