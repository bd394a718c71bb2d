/*
 * Lists all Course records: main sets the shared Constants and shows the report, getDataCollection
 * loads the rows, getFieldValue maps field names to Course getters, and getJRXML names the layout.
 */
package report;

import bean.Course;

import component.AbstractReport;

import constants.Constants;

import java.util.List;

import util.DBClient;

public class CourseReport extends AbstractReport{

    public CourseReport() {
    }

    public static void main(String args[]){
        Constants.IS_LOCAL=true;
        Constants.host="server";
        Constants.port="8080";
        Constants.serviceName="schoolService";
        Constants.PERSISTENCE_UNIT="schoolPU";
        CourseReport report = new CourseReport();
        report.showReport();
    }

    @Override
    public List getDataCollection() {
        return DBClient.getList("SELECT c FROM Course c");
    }

    @Override
    public Object getFieldValue(String field,Object obj) {
        Course course = (Course)obj;
        if(field.equals("course_code")){
            return course.getCode();
        }else if(field.equals("course_course")){
            // The key course_course is served by getCourseName, not by a getCourse getter.
            return course.getCourseName();
        }else if(field.equals("course_courseDescription")){
            return course.getCourseDescription();
        }else if(field.equals("course_head")){
            return course.getHead();
        }
        // Unknown names give an empty string, so a misspelt key shows blank instead of failing.
        return "";
    }
    public String getJRXML(){
       return "report/xml/Course.jrxml";
    }
}
