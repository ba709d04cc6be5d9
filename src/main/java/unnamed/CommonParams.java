package unnamed;

import java.util.HashMap;

public class CommonParams {
    private static HashMap<String, Object> cache = new HashMap<String, Object>();

    public static HashMap<String, Object> getCache() {
        return cache;
    }
}
