/*
 * Lists all Enrollment records with their fee and due-amount fields: main sets the shared
 * Constants and shows the report, getDataCollection loads the rows, getFieldValue maps each of
 * thirteen field names to an Enrollment getter, and getJRXML names the enrollmentList layout.
 */
package report;

import bean.Enrollment;

import component.AbstractReport;

import constants.Constants;

import java.util.List;

import util.DBClient;

public class EnrollmentReport extends AbstractReport{

    public EnrollmentReport() {
    }

    public static void main(String args[]){
        Constants.IS_LOCAL=true;
        Constants.host="server";
        Constants.port="8080";
        Constants.serviceName="schoolService";
        Constants.PERSISTENCE_UNIT="schoolPU";
        EnrollmentReport report = new EnrollmentReport();
        report.showReport();
    }

    @Override
    public List getDataCollection() {
        // This returns all Enrollment rows, unfiltered and unordered.
        return DBClient.getList("SELECT b FROM Enrollment b");
    }

    @Override
    public Object getFieldValue(String field,Object obj) {
        // A row of any other type makes this cast throw ClassCastException.
        Enrollment enrollment = (Enrollment)obj;
        // Each key appears once, so the order of the checks does not change the results.
        if(field.equals("enrollment_schoolYear")){
            return enrollment.getSchoolYear();
        }else if(field.equals("enrollment_semester")){
            return enrollment.getSemester();
        }else if(field.equals("enrollment_studentId")){
            // The key enrollment_studentId returns whatever getStudent yields, not a separate id
            // getter.
            return enrollment.getStudent();
        } else if(field.equals("enrollment_amountPerUnit")){
            return enrollment.getAmountPerUnit();
        } else if(field.equals("enrollment_totalUnit")){
            return enrollment.getTotalUnit();
        } else if(field.equals("enrollment_discount")){
            return enrollment.getDiscount();
        } else if(field.equals("enrollment_miscellaneousFee")){
            return enrollment.getMiscellaneousFee();
        } else if(field.equals("enrollment_tuitionFee")){
            return enrollment.getTuitionFee();
        } else if(field.equals("enrollment_paymentMode")){
            return enrollment.getPaymentMode();
        } else if(field.equals("enrollment_dueEnrollment")){
            return enrollment.getDueEnrollment();
        } else if(field.equals("enrollment_duePrelims")){
            return enrollment.getDuePrelims();
        } else if(field.equals("enrollment_dueMidterm")){
            return enrollment.getDueMidterm();
        } else if(field.equals("enrollment_dueFinals")){
            return enrollment.getDueFinals();
        }
        // Names are compared with equals, so the match is case-sensitive, and a key not in the
        // chain, such as enrollment_balance, returns an empty string.
        return "";
    }
    public String getJRXML(){
       return "report/xml/enrollmentList.jrxml";
    }
}
