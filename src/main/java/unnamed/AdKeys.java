/*
 * Holds string constants, each computed once during interface initialization by passing a string
 * to StringDecoder.decode. The top level holds a primary key and an extra key. Nested interfaces
 * group one action key and twenty-nine extra keys, so callers share the same decoded values
 * instead of decoding again.
 */
package unnamed;

public interface AdKeys {

    /**
     * Interface fields are implicitly public static final, so this decode runs once when AdKeys is
     * first initialized, not on every read.
     */
    String KEY_PRIMARY = com.obraren.vipgift.StringDecoder.decode("");
    String KEY_EXTRA = com.obraren.vipgift.StringDecoder.decode("");

    /**
     * A nested interface is initialized separately, so ACTION_DETAIL is decoded only when this
     * nested type is first used.
     */
    interface ActionKeys {
        String ACTION_DETAIL = com.obraren.vipgift.StringDecoder.decode("");
    }

    /**
     * KEY_01 through KEY_29 are decoded together the first time any field of this nested interface
     * is read.
     */
    interface ExtraKeys {
        String KEY_01 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_02 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_03 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_04 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_05 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_06 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_07 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_08 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_09 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_10 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_11 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_12 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_13 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_14 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_15 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_16 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_17 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_18 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_19 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_20 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_21 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_22 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_23 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_24 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_25 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_26 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_27 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_28 = com.obraren.vipgift.StringDecoder.decode("");
        String KEY_29 = com.obraren.vipgift.StringDecoder.decode("");
    }
}
