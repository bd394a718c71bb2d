/*
 * Lists all Subject records: main sets the shared Constants and shows the report,
 * getDataCollection loads the rows, getFieldValue maps field names to Subject getters, and
 * getJRXML names the layout.
 */
package report;

import bean.Subject;

import component.AbstractReport;

import constants.Constants;

import java.util.List;

import util.DBClient;

public class SubjectReport extends AbstractReport{

    public SubjectReport() {
    }

    public static void main(String args[]){
        Constants.IS_LOCAL=true;
        Constants.host="server";
        Constants.port="8080";
        Constants.serviceName="schoolService";
        Constants.PERSISTENCE_UNIT="schoolPU";
        SubjectReport report = new SubjectReport();
        report.showReport();
    }

    @Override
    public List getDataCollection() {
        // This returns all Subject rows, unfiltered and unordered.
        return DBClient.getList("SELECT s FROM Subject s");
    }

    @Override
    public Object getFieldValue(String field,Object obj) {
        Subject subject = (Subject)obj;
        if(field.equals("subject_code")){
            return subject.getCode();
        }else if(field.equals("subject_subject")){
            return subject.getSubject();
        }else if(field.equals("subject_unit")){
            // The key subject_unit returns the value of getUnit as it is, with no formatting here.
            return subject.getUnit();
        }else if(field.equals("subject_subjectDescription")){
            return subject.getSubjectDescription();
        }
        // A field name that is not listed, or that differs in case, yields an empty string.
        return "";
    }
    public String getJRXML(){
       return "report/xml/Subject.jrxml";
    }
}
