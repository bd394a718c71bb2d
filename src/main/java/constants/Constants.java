package constants;

/**
 * Settings shared by the whole program. The mains of the reports and of DataMigration assign the
 * connection fields before they run, so none of them is final.
 */
public class Constants {

    /** The school type: "preSchool", "elemHigh" or anything else for university (system property module). */
    public static String module = System.getProperty("module", "university");

    /** True skips the login panel; the system property singleUser=false shows it. */
    public static boolean IS_SINGLE_USER = !"false".equalsIgnoreCase(System.getProperty("singleUser"));

    /** The name the welcome text and the window title show. */
    public static String appTitle = "School Administration";

    /** True: the data is read through the local persistence unit below. */
    public static boolean IS_LOCAL = true;

    public static String host = "localhost";
    public static String port = "8080";
    public static String serviceName = "schoolService";

    /** The persistence unit of META-INF/persistence.xml. */
    public static String PERSISTENCE_UNIT = "schoolPU";
}
