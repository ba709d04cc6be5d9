package unnamed;

import android.util.Log;

/**
 * Runs script in the game engine. The engine is not part of this build: a stand-in that logs each script.
 */
public class ScriptBridge {

    public void runScript(String script) {
        // Each script is written to the debug log under ScriptBridge.
        Log.d("ScriptBridge", script);
    }
}
