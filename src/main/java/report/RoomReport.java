/*
 * Lists all Room records: main sets the shared Constants and shows the report, getDataCollection
 * loads the rows, getFieldValue maps field names to Room getters, and getJRXML names the layout.
 */
package report;

import bean.Room;

import component.AbstractReport;

import constants.Constants;

import java.util.List;

import util.DBClient;

public class RoomReport extends AbstractReport{

    public RoomReport() {
    }

    public static void main(String args[]){
        Constants.IS_LOCAL=true;
        Constants.host="server";
        Constants.port="8080";
        Constants.serviceName="schoolService";
        Constants.PERSISTENCE_UNIT="schoolPU";
        RoomReport report = new RoomReport();
        report.showReport();
    }

    @Override
    public List getDataCollection() {
        // This returns every Room row, with no filter or ordering.
        return DBClient.getList("SELECT r FROM Room r");
    }

    @Override
    public Object getFieldValue(String field,Object obj) {
        Room room = (Room)obj;
        if(field.equals("room_code")){
            return room.getCode();
        }else if(field.equals("room_room")){
            return room.getRoom();
        }else if(field.equals("room_roomDescription")){
            return room.getRoomDescription();
        } else if(field.equals("room_building")){
            // The key room_building returns whatever getBuilding yields, passed to the report
            // unchanged.
            return room.getBuilding();
        }
        // Unmatched names give an empty string.
        return "";
    }
    public String getJRXML(){
       return "report/xml/Room.jrxml";
    }
}
