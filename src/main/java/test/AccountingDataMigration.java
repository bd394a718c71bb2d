package test;

import bean.Accounttype;
import bean.Asset;
import bean.Customer;
import bean.Expensetype;
import bean.Gltype;
import bean.Loantype;
import bean.Payabletype;
import bean.Paymentmethod;
import bean.Product;
import bean.Report;

import java.util.Date;

import util.DBClient;

/**
 * The Class AccountingDataMigration.
 * Populates the lookup data of the accounting menus, the payment methods of the
 * enrollment form and the first report records.
 */
public class AccountingDataMigration {

    /**
     * Put account type.
     */
    public static void putAccountType(){
        DBClient.persistBean(new Accounttype("ASSET", "ASSET ACCOUNT"));
        DBClient.persistBean(new Accounttype("LIABILITY", "LIABILITY ACCOUNT"));
        DBClient.persistBean(new Accounttype("INCOME", "INCOME ACCOUNT"));
    }

    /**
     * Put asset.
     */
    public static void putAsset(){
        DBClient.persistBean(new Asset("PC001", "DESKTOP COMPUTER", new Date(), 25000));
        DBClient.persistBean(new Asset("PROJ001", "LCD PROJECTOR", new Date(), 35000));
    }

    /**
     * Put customer.
     */
    public static void putCustomer(){
        DBClient.persistBean(new Customer("WALKIN", "WALK-IN CUSTOMER"));
        DBClient.persistBean(new Customer("CANTEEN", "SCHOOL CANTEEN"));
    }

    /**
     * Put expense type.
     */
    public static void putExpenseType(){
        DBClient.persistBean(new Expensetype("UTIL", "UTILITIES"));
        DBClient.persistBean(new Expensetype("SUPPLIES", "OFFICE SUPPLIES"));
        DBClient.persistBean(new Expensetype("REPAIR", "REPAIRS AND MAINTENANCE"));
    }

    /**
     * Put general ledger type.
     */
    public static void putGlType(){
        DBClient.persistBean(new Gltype("CASH", "CASH ON HAND"));
        DBClient.persistBean(new Gltype("TUITION", "TUITION FEE INCOME"));
        DBClient.persistBean(new Gltype("SALARY", "SALARIES EXPENSE"));
    }

    /**
     * Put loan type.
     */
    public static void putLoanType(){
        DBClient.persistBean(new Loantype("SHORT", "SHORT-TERM LOAN"));
        DBClient.persistBean(new Loantype("LONG", "LONG-TERM LOAN"));
    }

    /**
     * Put payable type.
     */
    public static void putPayableType(){
        DBClient.persistBean(new Payabletype("SUPPLIER", "ACCOUNTS PAYABLE - SUPPLIERS"));
        DBClient.persistBean(new Payabletype("TAX", "TAXES PAYABLE"));
    }

    /**
     * Put payment method.
     * The codes are the payment modes the enrollment form stores.
     */
    public static void putPaymentMethod(){
        DBClient.persistBean(new Paymentmethod("CASH", "FULL PAYMENT IN CASH"));
        DBClient.persistBean(new Paymentmethod("INSTALLMENT", "PAYMENT IN INSTALLMENTS"));
    }

    /**
     * Put product.
     */
    public static void putProduct(){
        DBClient.persistBean(new Product("UNIFORM", "SCHOOL UNIFORM", 450));
        DBClient.persistBean(new Product("IDCARD", "STUDENT ID CARD", 100));
        DBClient.persistBean(new Product("HANDBOOK", "STUDENT HANDBOOK", 150));
    }

    /**
     * Put report.
     * These take ids 1 to 4; DataMigration.putReport gives its reports ids 20 to 24.
     */
    public static void putReport(){
        DBClient.persistBean(new Report(1, "report.AdmissionReport", "Admission List", true, false));
        DBClient.persistBean(new Report(2, "report.EnrollmentReport", "Enrollment List", true, false));
        DBClient.persistBean(new Report(3, "report.ScheduleListReport", "Schedule List", true, false));
        DBClient.persistBean(new Report(4, "report.StudentListReport", "Student List", true, false));
    }
}
