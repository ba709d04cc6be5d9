/*
 * Event carrying a String payload built with an int type. TYPE_STRING supplies the value 1.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

public class StringTypeConstants extends BaseEvent<String> {

    public static final int TYPE_STRING = 1;


    public StringTypeConstants(int type, String datas) {
        super(type, datas);
    }
}
