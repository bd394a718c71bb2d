/*
 * Lists all College records: main sets the shared Constants and shows the report,
 * getDataCollection loads the rows, getFieldValue maps field names to College getters, and
 * getJRXML names the layout.
 */
package report;

import bean.College;

import component.AbstractReport;

import constants.Constants;

import java.util.List;

import util.DBClient;

public class CollegeReport extends AbstractReport{

    public CollegeReport() {
    }

    public static void main(String args[]){
        // The static connection settings are assigned first so that they hold before showReport is
        // called.
        Constants.IS_LOCAL=true;
        Constants.host="server";
        Constants.port="8080";
        Constants.serviceName="schoolService";
        Constants.PERSISTENCE_UNIT="schoolPU";
        CollegeReport report = new CollegeReport();
        report.showReport();
    }

    @Override
    public List getDataCollection() {
        return DBClient.getList("SELECT c FROM College c");
    }

    @Override
    public Object getFieldValue(String field,Object obj) {
        College college = (College)obj;
        if(field.equals("college_code")){
            return college.getCode();
        }else if(field.equals("college_college")){
            return college.getCollege();
        }else if(field.equals("college_head")){
            return college.getHead();
        }
        // Unmatched names, such as college_dean, give an empty string.
        return "";
    }
    public String getJRXML(){
       return "report/xml/College.jrxml";
    }
}
