package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

/**
 * 事件类。一般使用{@link ModelData}
 *
 */
public class ModelEvent extends BaseEvent<ModelData> {

	public static final int TYPE_DEFAULT = 0;
	
	public ModelEvent() {}
	
	public ModelEvent(int type) {
		super(type);
    }
	
	public ModelEvent(int type, ModelData message) {
		super(type, message);
    }
}
