/*
 * First-launch data whose fields fastjson maps to and from JSON keys of the same names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 首次打开信息数据结构
 */
public class FirstLaunchInfo {
    // 首次日期
    @JSONField(name = "firstDay")
    public Integer firstDay;

    // 首次时间
    @JSONField(name = "firstTime")
    public Integer firstTime;

    @JSONField(name = "lastLetter")
    public String lastLetter;
}
