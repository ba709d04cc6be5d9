package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;

/**
 * Replaces the Handler inside a Toast with one that catches exceptions thrown while handling messages.
 */
public class ToastCompat extends Toast {
	private static Field innerField;
	private static Field handlerField;

	static {
		try {
			innerField = Toast.class.getDeclaredField(StringDecoder.decode(""));
			innerField.setAccessible(true);
			handlerField = innerField.getType().getDeclaredField(StringDecoder.decode(""));
			handlerField.setAccessible(true);
		} catch (Exception e) {
			// ignore
		}
	}

	public ToastCompat(Context context) {
		super(context);
	}

	public static void hookToast(Toast toast) {
		try {
			final Object inner = innerField.get(toast);
			Handler preHandler = (Handler) handlerField.get(inner);
			handlerField.set(inner, new ForwardingHandler(preHandler));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
