package unnamed;

import com.obraren.vipgift.StringDecoder;

public interface Keys {

    interface Config {
        String NAME = StringDecoder.decode("");

        interface ConfigEntry {
            String KEY = StringDecoder.decode("");
        }
    }


    interface Settings {
        String NAME = StringDecoder.decode("");

        interface SettingsEntry {
            String KEY = StringDecoder.decode("");
        }
    }
}
