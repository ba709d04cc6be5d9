/*
 * Event with no payload, identified only by its int type. Three type constants cover the values 1,
 * 2 and 3.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

public class TypeConstants extends BaseEvent {

    public static final int TYPE_A = 1;
    public static final int TYPE_B = 2;
    public static final int TYPE_C = 3;


    public TypeConstants(int type) {
        super(type);
    }
}
