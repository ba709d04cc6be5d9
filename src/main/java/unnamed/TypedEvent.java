package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

/**
 * 带有类型的事件
 *
 */
public class TypedEvent extends BaseEvent {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public TypedEvent() {
    }

    public TypedEvent(int type) {
        super(type);
    }

    public TypedEvent(int type, Object obj) {
        super(type, obj);
    }
}
