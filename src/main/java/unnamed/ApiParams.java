package unnamed;

/**
 * Whether requests go to the test environment: in a debuggable build, as {@link AppContextHolder} tells.
 */
public class ApiParams {

    /**
     * Read anew on each call; this class keeps no copy of the flag.
     */
    public static boolean isDebug() {
        return AppContextHolder.isDebug();
    }
}
