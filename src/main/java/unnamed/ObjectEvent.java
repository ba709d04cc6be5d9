package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

/**
 * 事件类。一般使用Object类型
 *
 */
public class ObjectEvent extends BaseEvent<Object> {

	public static final int TYPE_PRIMARY = 0;
	
	public static final int TYPE_SECONDARY = 1;
	
	public static final int TYPE_TERTIARY = 2;
	
	public ObjectEvent(int type) {
		super(type);
	}
	
	public ObjectEvent(int type, Object message) {
		super(type, message);
	}
}
