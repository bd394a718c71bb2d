/*
 * Stand-in for the licence server, which does not exist here. It refuses every key: no key is
 * made and nothing passes it.
 */
package licence;

public class LicenceServer {

    /**
     * Asks whether a licence key is valid; the answer is always no.
     */
    public static boolean isValidKey(String key) {
        return false;
    }
}
