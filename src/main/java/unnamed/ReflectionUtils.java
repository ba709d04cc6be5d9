package unnamed;

import com.obraren.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {

    public static String getChannel() {
        String channelName = StringDecoder.decode("");

        try {
            Class targetClass = Class.forName(StringDecoder.decode(""));
            Field field = targetClass.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            channelName = (String) field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    public static int getVersionCode() {
        Integer code = -1;
        try {
            Class targetClass = Class.forName(StringDecoder.decode(""));
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            code = (Integer) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }
}
