/*
 * Lists all Student records: main sets the shared Constants and shows the report,
 * getDataCollection loads the rows, getFieldValue maps person_-prefixed field names to Student
 * getters, and getJRXML names the studentList layout.
 */
package report;

import bean.Student;

import component.AbstractReport;

import constants.Constants;

import java.util.List;

import util.DBClient;

public class StudentListReport extends AbstractReport{

    public StudentListReport() {
    }

    public static void main(String args[]){
        Constants.IS_LOCAL=true;
        Constants.host="server";
        Constants.port="8080";
        Constants.serviceName="schoolService";
        Constants.PERSISTENCE_UNIT="schoolPU";
        StudentListReport report = new StudentListReport();
        report.showReport();
    }

    @Override
    public List getDataCollection() {
        // This returns every Student row, with no filter or ordering.
        return DBClient.getList("SELECT b FROM Student b");
    }

    @Override
    public Object getFieldValue(String field,Object obj) {
        // Rows must be Student objects or the cast throws.
        Student student = (Student)obj;
        // Keys use the person_ prefix, not student_, even though the rows are Student objects, so
        // a student_ key would fall through to the empty string.
        if(field.equals("person_course")){
            return student.getCourse();
        }else if(field.equals("person_schoolYear")){
            return student.getSchoolYear();
        }else if(field.equals("person_studentNumber")){
            return student.getStudentNumber();
        } else if(field.equals("person_lastName")){
            return student.getLastName();
        } else if(field.equals("person_firstName")){
            return student.getFirstName();
        } else if(field.equals("person_birthDate")){
            return student.getBirthDate();
        }
        return "";
    }
    public String getJRXML(){
       return "report/xml/studentList.jrxml";
    }
}
