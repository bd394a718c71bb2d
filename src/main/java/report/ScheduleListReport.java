/*
 * Lists all Schedule records: main sets the shared Constants and shows the report,
 * getDataCollection loads the rows, getFieldValue maps ten field names to Schedule getters, and
 * getJRXML names the scheduleList layout.
 */
package report;

import bean.Schedule;

import component.AbstractReport;

import constants.Constants;

import java.util.List;

import util.DBClient;

public class ScheduleListReport extends AbstractReport{

    public ScheduleListReport() {
    }

    public static void main(String args[]){
        Constants.IS_LOCAL=true;
        Constants.host="server";
        Constants.port="8080";
        Constants.serviceName="schoolService";
        Constants.PERSISTENCE_UNIT="schoolPU";
        ScheduleListReport report = new ScheduleListReport();
        report.showReport();
    }

    @Override
    public List getDataCollection() {
        // This returns all Schedule rows, unfiltered and in the provider's order.
        return DBClient.getList("SELECT b FROM Schedule b");
    }

    @Override
    public Object getFieldValue(String field,Object obj) {
        // Rows must be Schedule objects or this cast throws.
        Schedule schedule = (Schedule)obj;
        if(field.equals("schedule_course")){
            return schedule.getCourse();
        }else if(field.equals("schedule_subject")){
            return schedule.getSubject();
        }else if(field.equals("schedule_building")){
            return schedule.getBuilding();
        } else if(field.equals("schedule_room")){
            return schedule.getRoom();
        } else if(field.equals("schedule_facultyId")){
            // Several key names differ from their getters: schedule_facultyId is served by
            // getFaculty, schedule_sched_day by getDay and schedule_sched_time by getTime.
            return schedule.getFaculty();
        } else if(field.equals("schedule_sched_day")){
            return schedule.getDay();
        } else if(field.equals("schedule_sched_time")){
            return schedule.getTime();
        } else if(field.equals("schedule_blockOrSection")){
            // The key schedule_blockOrSection reads getSection.
            return schedule.getSection();
        } else if(field.equals("schedule_minimumCapacity")){
            return schedule.getMinimumCapacity();
        } else if(field.equals("schedule_maximumCapacity")){
            return schedule.getMaximumCapacity();
        }
        // Any other key returns an empty string.
        return "";
    }
    public String getJRXML(){
       return "report/xml/scheduleList.jrxml";
    }
}
