package test;

import bean.Department;
import bean.Division;
import bean.Loan;

import util.DBClient;

/**
 * The Class CommonDataMigration.
 * Populates the lookup data that the school and the accounting menus share.
 * DataMigration.putData calls it before the accounting and school data.
 */
public class CommonDataMigration {

    /**
     * Put loan.
     */
    public static void putLoan(){
        DBClient.persistBean(new Loan("SALARY", "SALARY LOAN"));
        DBClient.persistBean(new Loan("EMERGENCY", "EMERGENCY LOAN"));
        DBClient.persistBean(new Loan("HOUSING", "HOUSING LOAN"));
    }

    /**
     * Put department.
     */
    public static void putDepartment(){
        DBClient.persistBean(new Department("MATH", "MATHEMATICS DEPARTMENT"));
        DBClient.persistBean(new Department("SCI", "SCIENCE DEPARTMENT"));
        DBClient.persistBean(new Department("ENG", "ENGLISH DEPARTMENT"));
    }

    /**
     * Put division.
     */
    public static void putDivision(){
        DBClient.persistBean(new Division("ACAD", "ACADEMIC DIVISION"));
        DBClient.persistBean(new Division("ADMIN", "ADMINISTRATIVE DIVISION"));
        DBClient.persistBean(new Division("FIN", "FINANCE DIVISION"));
    }
}
