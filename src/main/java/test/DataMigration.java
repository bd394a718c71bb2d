/*
 * Fills the database with fixed sample rows by passing newly built beans one at a time to
 * DBClient.persistBean. main first sets the connection constants, then calls putData. putData runs
 * the common and accounting helpers first, then some of the school put methods in a fixed
 * sequence. putCourse and putSubject read Constants.module to decide which record to write. Each
 * put method writes its rows without checking what is already stored, so running a method again
 * tries to persist the same keys again.
 */
package test;

import bean.BorrowedBooks;
import bean.Building;
import bean.College;
import bean.Course;
import bean.Enrollment;
import bean.Enrollmentsubject;
import bean.Eventholiday;
import bean.Guidanceoffice;
import bean.Librarybooks;
import bean.Person;
import bean.Report;
import bean.Room;
import bean.Schedule;
import bean.Section;
import bean.Studentgrading;
import bean.Subject;
import bean.Template;

import constants.Constants;

import java.util.Date;

import util.DBClient;

/**
 * The Class DataMigration.
 * Class was used for populating initial test data for the application.
 * The data presence in the application was utilized in populating combo boxes and 
 * were necessary for testing.
 */
public class DataMigration {

	/**
	 * Main method of this class.
	 * Set the server properties and call the method putData, which will populate 
	 * initial data for combo-boxes.
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		// These static settings are assigned before putData so they are already in place when the
		// first record is persisted.
		Constants.IS_LOCAL = true;
		
		Constants.host = "server";
		Constants.port = "8080";
		Constants.serviceName = "schoolService";
		Constants.PERSISTENCE_UNIT = "schoolPU";
		putData();
		
	}

		
	
	/**
	 * Put person.
	 */
	public static void putPerson(){
		DBClient.persistBean(new Person(1,"SANTOS","MARCO","STUDENT"));
		DBClient.persistBean(new Person(2,"REYES","LIZA","REYES"));
		DBClient.persistBean(new Person(3,"MENDOZA","CASTRO","LOPEZ"));
		DBClient.persistBean(new Person(4,"CATCHER IN THE RYE","071629","JUAN DELA CRUZ"));
		DBClient.persistBean(new Person(5,"DICTIONARY","071630","FACULTY"));
		DBClient.persistBean(new Person(6,"PEDRO NAVARRO","ANA GARCIA","FACULTY"));
	}
	
	/**
	 * Put borrowed books.
	 */
	public static void putBorrowedBooks(){
		// new Date() is called separately for each date field, so both dates are the moment of the
		// run and may differ by a few milliseconds.
		DBClient.persistBean(new BorrowedBooks(1, "CATCHER IN THE RYE", new Date(), "071629", new Date(), "JUAN DELA CRUZ", "ANA GARCIA"));
		DBClient.persistBean(new BorrowedBooks(2, "DICTIONARY", new Date(), "071630", new Date(), "PEDRO NAVARRO", "ANA GARCIA"));
	}
	
	/**
	 * Put building.
	 */
	public static void putBuilding(){
		DBClient.persistBean(new Building("BLDG1","BLDG1", "ADMINISTRATION BUILDING"));
		DBClient.persistBean(new Building("BLDG2", "BLDG2", "VOCATIONAL BUILDING"));
		DBClient.persistBean(new Building("BLDG3", "BLDG3", "COLLEGE OF ENGINEERING"));
		DBClient.persistBean(new Building("BLDG4", "BLDG4", "COLLEGE OF ARTS"));
	}
	
	/**
	 * Put course.
	 */
	public static void putCourse(){
		// The module name is upper-cased before the prefix test, so the match ignores case:
		// "elementary" becomes "ELEMENTARY", starts with E and gives GRADE 1, while "college"
		// matches neither prefix and falls through to BSCS. A null module throws
		// NullPointerException here.
		if(Constants.module.toUpperCase().startsWith("P")){
			DBClient.persistBean(new Course("PREP 1", "PREP 1",""));
		}else if(Constants.module.toUpperCase().startsWith("E")){
			DBClient.persistBean(new Course("GRADE 1", "GRADE 1", ""));
		}else{
			DBClient.persistBean(new Course("BSCS", "BS COMPUTER SCIENCE", ""));
		}
		
	}
	
	/**
	 * Put enrollment assessment.
	 */
	public static void putEnrollmentAssessment(){
		// The two assessment rows differ in every numeric field and in the payment label, one
		// INSTALLMENT and one CASH.
		DBClient.persistBean(new Enrollment(1, 1500, 10000, 24, 250, 2500, "INSTALLMENT"));
		DBClient.persistBean(new Enrollment(2, 4000, 25000, 24, 625, 6000, "CASH"));
		
	}
	
	public static void putEnrollmentSubject(){
		// The section code BE2DA and subject PHY2 match the row written by putSchedule and a
		// section written by putSection, so these sample rows refer to one another.
		DBClient.persistBean(new Enrollmentsubject(1, "BE2DA", "PHY2", "MT", "11-1/11-2", 2, "304/TECHLAB", "PAOLO BAUTISTA"));
	}
	
	public static void putEventHoliday(){
		// The holiday date is the time the migration runs, not a fixed calendar date.
		DBClient.persistBean(new Eventholiday(1, new Date(), "NEW YEAR"));
	}
	
	public static void putGuidanceOffice(){
		// Unlike the holiday row, this record passes its date as a plain string.
		DBClient.persistBean(new Guidanceoffice(1, "071518", "JUAN DELA CRUZ", "SMOKING", "3-DAY SUSPENSION", "", "11-14-2007"));
	}
	
	public static void putLibraryBooks(){
		DBClient.persistBean(new Librarybooks(1, "", "", "", ""));
	}

	/**
	 * Put room.
	 */
	public static void putRoom(){
		DBClient.persistBean(new Room("FACULTY","FACULTY ROOM", "TECHNICAL LABORATORY"));
	}
	
	/**
	 * Put schedule.
	 */
	public static void putSchedule(){
		DBClient.persistBean(new Schedule(1, "BE2DA", "PHY2", "MT", "11-1/11-2", "304/TECHLAB", 1, ""));
	}

	/**
	 * Put section.
	 */
	public static void putSection(){
		// Each section uses its code for both of the first two fields, and the third field groups
		// the sections into morning, mid-afternoon and evening sessions.
		DBClient.persistBean(new Section("BE1MA", "BE1MA", "MORNING SESSION"));
		DBClient.persistBean(new Section("BE2MA", "BE2MA", "MORNING SESSION"));
		DBClient.persistBean(new Section("BE3MA", "BE3MA", "MORNING SESSION"));
		DBClient.persistBean(new Section("BE4MA", "BE4MA", "MORNING SESSION"));
		
		DBClient.persistBean(new Section("BE1DA", "BE1DA", "MID-AFTERNOON SESSION"));
		DBClient.persistBean(new Section("BE2DA", "BE2DA", "MID-AFTERNOON SESSION"));
		DBClient.persistBean(new Section("BE3DA", "BE3DA", "MID-AFTERNOON SESSION"));
		DBClient.persistBean(new Section("BE4DA", "BE4DA", "MID-AFTERNOON SESSION"));
		DBClient.persistBean(new Section("BE5DA", "BE5DA", "MID-AFTERNOON SESSION"));
		DBClient.persistBean(new Section("BE7DA", "BE7DA", "MID-AFTERNOON SESSION"));
		
		DBClient.persistBean(new Section("BE6AA", "BE6AA", "EVENING SESSION"));
		DBClient.persistBean(new Section("BE7AA", "BE7AA", "EVENING SESSION"));
		DBClient.persistBean(new Section("BE8AA", "BE8AA", "EVENING SESSION"));
	}
	
	public static void putStudentBilling(){
		
	}
	
	public static void putStudentGrading(){
		DBClient.persistBean(new Studentgrading(1, "PHY2", 2.75, 2.75, "JUAN DELA CRUZ", "MIDTERM PERIOD"));
	}

	/**
	 * Put subject.
	 */
	public static void putSubject(){
		// This uses the same case-insensitive prefix test as putCourse; the P and E branches
		// persist identical MATH subjects and differ only from the default branch.
		if(Constants.module.toUpperCase().startsWith("P")){
			DBClient.persistBean(new Subject("MATH","MATHEMATICS", "MATHEMATICS", 3.0d));
		}else if(Constants.module.toUpperCase().startsWith("E")){
			DBClient.persistBean(new Subject("MATH", "MATHEMATICS", "MATHEMATICS", 3.0d));
		}else{
			DBClient.persistBean(new Subject("SOC123", "GENERAL PSYCHOLOGY", "PSYCHOLOGY", 3.0d));
		}
	}


	public static void putTemplate(){
		// The weight and score are passed as strings, for example "20%" and "80", not as numbers.
		DBClient.persistBean(new Template(1, "11-14-2007", "20%", "LONG QUIZ", "PRELIMS", "80"));
		DBClient.persistBean(new Template(2, "11-15-2007", "10%", "ASSIGNMENT", "PRELIMS", "75"));
	}
	
	public static void putCollege(){
		DBClient.persistBean(new College("COE", "COLLEGE OF ENGINEERING"));
		DBClient.persistBean(new College("COA", "COLLEGE OF ARTS"));
		DBClient.persistBean(new College("COM", "COLLEGE OF MEDICINE"));
	}
	
	public static void putReport(){
		// The accounting reports are persisted first; each report below names its report class as
		// a fully qualified string and uses ids 20 through 24.
		AccountingDataMigration.putReport();
		
		DBClient.persistBean(new Report(20, "report.BuildingReport", "Building List", true, false));
		DBClient.persistBean(new Report(21, "report.RoomReport", "Room List", true, false));
		DBClient.persistBean(new Report(22, "report.CollegeReport", "College List", true, false));
		DBClient.persistBean(new Report(23, "report.CourseReport", "Course List", true, false));
		DBClient.persistBean(new Report(24, "report.SubjectReport", "Subject List", true, false));
	}
	

	/**
	 * Method put data.
	 * Put the data for the application to use.
	 */
	public static void putData(){
				
		// Shared lookup data comes first, then accounting types, then school records; each call
		// persists its rows immediately, so an exception in one stops every call after it while
		// keeping earlier rows.
		CommonDataMigration.putLoan();
		CommonDataMigration.putDepartment();
		CommonDataMigration.putDivision();
		
		AccountingDataMigration.putAccountType();
		AccountingDataMigration.putAsset();
		AccountingDataMigration.putCustomer();
		AccountingDataMigration.putExpenseType();
		AccountingDataMigration.putGlType();
		AccountingDataMigration.putLoanType();
		AccountingDataMigration.putPayableType();
		AccountingDataMigration.putPaymentMethod();
		AccountingDataMigration.putProduct();
		
		putBuilding();
		putRoom();
		putSubject();
		
		putEventHoliday();
		putGuidanceOffice();
		putLibraryBooks();
		putBorrowedBooks();
		putCollege();
	}

	
}
