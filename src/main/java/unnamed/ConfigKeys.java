package unnamed;

import com.obraren.vipgift.StringDecoder;

/**
 * 通用 Key
 */
public interface ConfigKeys {

    String keyPrimary = StringDecoder.decode("");
    String keySecondary = StringDecoder.decode("");
    String keyTertiary = StringDecoder.decode("");
    String keyQuaternary = StringDecoder.decode("");
    String keyQuinary = StringDecoder.decode("");

    String keySenary = StringDecoder.decode("");
    String keySeptenary = StringDecoder.decode("");

    String keyOctonary = StringDecoder.decode("");
}
