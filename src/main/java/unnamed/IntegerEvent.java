package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

/**
 * 事件类。一般使用Integer
 *
 */
public class IntegerEvent extends BaseEvent<Integer> {

	public static final int TYPE_INTEGER = 1;
	
	public IntegerEvent(Integer message) {
		super(TYPE_INTEGER, message);
	}
}
