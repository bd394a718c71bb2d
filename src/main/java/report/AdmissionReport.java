/*
 * Lists all Admission records: main sets the shared Constants and calls showReport,
 * getDataCollection loads the rows, getFieldValue maps each report field name to an Admission
 * getter, and getJRXML names the JasperReports layout.
 */
package report;

import bean.Admission;

import component.AbstractReport;

import constants.Constants;

import java.util.List;

import util.DBClient;

public class AdmissionReport extends AbstractReport{

    public AdmissionReport() {
    }

    public static void main(String args[]){
        // These are static, global settings, so they are set before showReport runs.
        Constants.IS_LOCAL=true;
        Constants.host="server";
        Constants.port="8080";
        Constants.serviceName="schoolService";
        Constants.PERSISTENCE_UNIT="schoolPU";
        AdmissionReport report = new AdmissionReport();
        report.showReport();
    }

    @Override
    public List getDataCollection() {
        // This JPQL query has no WHERE or ORDER BY, so all rows return in the provider's order.
        return DBClient.getList("SELECT b FROM Admission b");
    }

    @Override
    public Object getFieldValue(String field,Object obj) {
        // Each row must be an Admission or the cast throws.
        Admission admission = (Admission)obj;
        if(field.equals("admission_examinationDate")){
            return admission.getExaminationDate();
        }else if(field.equals("admission_lastName")){
            return admission.getLastName();
        }else if(field.equals("admission_firstName")){
            return admission.getFirstName();
        } else if(field.equals("admission_examinationFee")){
            return admission.getExaminationFee();
        } else if(field.equals("admission_rating")){
            return admission.getRating();
        } else if(field.equals("admission_remarks")){
            return admission.getRemarks();
        }
        // Unknown names, such as admission_age, yield an empty string rather than null.
        return "";
    }
    public String getJRXML(){
       return "report/xml/admissionList.jrxml";
    }
}
