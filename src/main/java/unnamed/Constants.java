package unnamed;

/**
 * 常量类
 *
 */
public class Constants {
    public static String EMPTY = "";
}
