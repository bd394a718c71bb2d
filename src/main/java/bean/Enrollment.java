/*
 * Holds one student's enrolment for a school year and semester as a JPA entity, with its unit
 * count, rate per unit, fees, discount and the amounts due at enrolment, prelims, midterm and
 * finals. The class only stores these numbers: it does not compute the tuition from units and
 * rate, apply the discount or split a total into the four dues, so each value is whatever the
 * caller sets and nothing here keeps them consistent. The student appears twice, as a studentId
 * number and as student text, and the two are not checked against each other.
 */
package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A student's enrolment for a semester, with its fees and due amounts.
 */
@Entity
public class Enrollment implements Serializable {

    /**
     * Enrollmentsubject has a field with the same name and type, the plain number by which its
     * rows point to an enrolment.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer enrollmentId;
    private Integer studentId;
    private String student;
    private String course;
    private String schoolYear;
    /**
     * Semester is an Integer while school year is a String; the full constructor sets neither, so
     * both stay null until set.
     */
    private Integer semester;
    private Integer totalUnit;
    /**
     * All money fields are nullable Doubles, so on a record built empty, arithmetic on a getter's
     * result unboxes null and throws NullPointerException.
     */
    private Double amountPerUnit;
    private Double tuitionFee;
    private Double discount;
    private Double miscellaneousFee;
    /**
     * No constructor sets the four due amounts, so they stay null until their setters are called.
     */
    private Double dueEnrollment;
    private Double duePrelims;
    private Double dueMidterm;
    private Double dueFinals;
    private String paymentMode;

    /**
     * Creates an empty record.
     */
    public Enrollment() {
    }

    /**
     * Creates a record with the given values.
     */
    public Enrollment(int enrollmentId, double miscellaneousFee, double tuitionFee, int totalUnit, double amountPerUnit, double discount, String paymentMode) {
        // Fills only the fee inputs and payment mode; studentId, student, course, schoolYear,
        // semester and the four dues are left null.
        this.enrollmentId = enrollmentId;
        this.miscellaneousFee = miscellaneousFee;
        this.tuitionFee = tuitionFee;
        this.totalUnit = totalUnit;
        this.amountPerUnit = amountPerUnit;
        // Each primitive argument is boxed, so these fields are non-null on a record built this
        // way; a discount of 0 is stored as 0.0 rather than null.
        this.discount = discount;
        this.paymentMode = paymentMode;
    }

    public Integer getEnrollmentId() {
        return enrollmentId;
    }

    public void setEnrollmentId(Integer enrollmentId) {
        this.enrollmentId = enrollmentId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public Integer getSemester() {
        return semester;
    }

    public void setSemester(Integer semester) {
        this.semester = semester;
    }

    public Integer getTotalUnit() {
        return totalUnit;
    }

    public void setTotalUnit(Integer totalUnit) {
        this.totalUnit = totalUnit;
    }

    public Double getAmountPerUnit() {
        return amountPerUnit;
    }

    public void setAmountPerUnit(Double amountPerUnit) {
        this.amountPerUnit = amountPerUnit;
    }

    public Double getTuitionFee() {
        return tuitionFee;
    }

    public void setTuitionFee(Double tuitionFee) {
        this.tuitionFee = tuitionFee;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getMiscellaneousFee() {
        return miscellaneousFee;
    }

    public void setMiscellaneousFee(Double miscellaneousFee) {
        this.miscellaneousFee = miscellaneousFee;
    }

    public Double getDueEnrollment() {
        return dueEnrollment;
    }

    public void setDueEnrollment(Double dueEnrollment) {
        this.dueEnrollment = dueEnrollment;
    }

    public Double getDuePrelims() {
        return duePrelims;
    }

    public void setDuePrelims(Double duePrelims) {
        this.duePrelims = duePrelims;
    }

    public Double getDueMidterm() {
        return dueMidterm;
    }

    public void setDueMidterm(Double dueMidterm) {
        this.dueMidterm = dueMidterm;
    }

    public Double getDueFinals() {
        return dueFinals;
    }

    public void setDueFinals(Double dueFinals) {
        this.dueFinals = dueFinals;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
