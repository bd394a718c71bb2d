package springbean;

import util.DBClient;

/**
 * The program's configuration bean ("CONFIG" in the Spring context).
 */
public class AAAConfig {

    /**
     * A new install is a database that holds no college yet; it is then seeded before the UI starts.
     */
    public boolean isNewInstall() {
        return DBClient.getList("SELECT c FROM College c").isEmpty();
    }
}
