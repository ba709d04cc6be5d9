package unnamed;

import java.util.HashMap;

public class Registry {

	private static final HashMap<String, Object> entries = new HashMap<>();
	
	public static void reset() {
	}
}
