/*
 * Lists all Building records in the same way: main sets the shared Constants and shows the report,
 * getDataCollection loads the rows, getFieldValue maps field names to Building getters, and
 * getJRXML names the layout.
 */
package report;

import bean.Building;

import component.AbstractReport;

import constants.Constants;

import java.util.List;

import util.DBClient;

public class BuildingReport extends AbstractReport{

    public BuildingReport() {
    }

    public static void main(String args[]){
        Constants.IS_LOCAL=true;
        Constants.host="server";
        Constants.port="8080";
        Constants.serviceName="schoolService";
        Constants.PERSISTENCE_UNIT="schoolPU";
        BuildingReport report = new BuildingReport();
        report.showReport();
    }

    @Override
    public List getDataCollection() {
        // There is no filter or ordering, so every Building row is returned.
        return DBClient.getList("SELECT b FROM Building b");
    }

    @Override
    public Object getFieldValue(String field,Object obj) {
        Building building = (Building)obj;
        if(field.equals("building_code")){
            return building.getCode();
        }else if(field.equals("building_building")){
            return building.getBuilding();
        }else if(field.equals("building_buildingDescription")){
            return building.getBuildingDescription();
        }
        // Any other name, including one that differs only in case, gives an empty string.
        return "";
    }
    public String getJRXML(){
       return "report/xml/Building.jrxml";
    }
}
