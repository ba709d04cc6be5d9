package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

/**
 * 事件类。一般使用 String
 *
 */
public class StringEvent extends BaseEvent {

	public static final int TYPE_DEFAULT = 0;
	
	public StringEvent() {}
	
	public StringEvent(int type) {
		super(type);
	}
	
	public StringEvent(int type, String message) {
		super(type, message);
	}
}
