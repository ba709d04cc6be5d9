package unnamed;

import android.text.TextUtils;

import com.obraren.vipgift.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    /**
     * 短格式日期
     */
    public static final String DATE_PATTERN_SHORT = StringDecoder.decode("");
    /**
     * 完整格式日期，默认格式
     */
    public static final String DATE_PATTERN_FULL = StringDecoder.decode("");

    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    private static synchronized SimpleDateFormat getFormat(String pattern, Locale locale) {
        // cached per pattern and locale, one instance per thread
        String cacheKey = pattern + "|" + locale;
        ThreadLocal<SimpleDateFormat> formatThreadLocal = formatCache.get(cacheKey);
        if (formatThreadLocal == null) {
            formatThreadLocal = new ThreadLocal<SimpleDateFormat>() {

                @Override
                protected SimpleDateFormat initialValue() {
                    return createFormat();
                }

                protected SimpleDateFormat createFormat() {
                    SimpleDateFormat newFormat = null;
                    try {
                        if (locale == null) {
                            newFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            newFormat = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception e) {

                    }
                    return newFormat;
                }
            };
            if (formatThreadLocal.get() != null) {
                formatCache.put(cacheKey, formatThreadLocal);
            }
        }
        return formatThreadLocal.get();
    }

    public static String formatMillis(long milliSeconds, String format) {
        if (TextUtils.isEmpty(format)) {
            format = DATE_PATTERN_FULL;
        }
        SimpleDateFormat dateFormat = getFormat(format, Locale.getDefault());
        if (dateFormat == null) return "";
        String result = "";
        try {
            result = dateFormat.format(milliSeconds);
        } catch (IllegalArgumentException e) {
        }
        return result;
    }

    /**
     * 将日期对象按默认格式进行格式化，得到日期字符串
     *
     * @param date 需要格式化的日期对象
     * @return 返回得到的日期字符串
     */
    public static String formatDate(Date date) {
        return formatDate(date, DATE_PATTERN_FULL);
    }

    /**
     * 根据指定的日期格式对日期对象进行格式化，得到指定格式的日期字符串
     *
     * @param date   需要格式化的日期对象
     * @param format 指定的日期格式，参考{@link SimpleDateFormat#applyPattern(String)}
     * @return 返回得到的日期字符串
     */
    public static String formatDate(Date date, String format) {
        return formatDate(date, format, Locale.getDefault());
    }

    /**
     * 根据指定的Locale对日期进行格式化
     *
     * @param date   需要格式化的日期对象
     * @param locale Locale
     * @return 返回得到的日期字符串
     */
    public static String formatDate(Date date, Locale locale) {
        return formatDate(date, DATE_PATTERN_FULL, locale);
    }

    /**
     * 根据指定的Locale和日期格式对日期进行格式化
     *
     * @param date   需要格式化的日期对象
     * @param format 指定的日期格式，参考{@link SimpleDateFormat#applyPattern(String)}
     * @param locale Locale
     * @return 返回得到的日期字符串
     */
    public static String formatDate(Date date, String format, Locale locale) {
        if (TextUtils.isEmpty(format)) {
            format = DATE_PATTERN_FULL;
        }
        SimpleDateFormat dateFormat = getFormat(format, locale);
        if (dateFormat == null) return "";
        String result = "";
        try {
            result = dateFormat.format(date);
        } catch (IllegalArgumentException e) {
        }
        return result;
    }

    /**
     * 判断{@code date}是否在固定截止时间之后
     *
     * @param date 日期
     * @return {@code true}：在其之后，{@code false}：不在其之后
     */
    public static boolean isAfterCutoff(Date date) {
        try {
            return date.after(getFormat(DateFormatUtils.DATE_PATTERN_FULL, Locale.getDefault()).parse(StringDecoder.decode("")));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 判断固定截止时间是否在{@code milliSeconds}之前
     *
     * @param milliSeconds 时间戳毫秒
     * @return {@code true}：截止时间在其之前，{@code false}：不在其之前
     */
    public static boolean isBeforeCutoff(long milliSeconds) {
        try {
            Date date = getFormat(DateFormatUtils.DATE_PATTERN_FULL, Locale.getDefault()).parse(StringDecoder.decode(""));
            if (date == null) {
                return false;
            } else {
                return date.getTime() < milliSeconds;
            }
        } catch (ParseException e) {
            return false;
        }
    }
}
