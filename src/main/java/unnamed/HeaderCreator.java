package unnamed;

import android.content.Context;

/**
 * 创建头部的接口
 */
public interface HeaderCreator {
    RefreshHeader createHeader (Context context, RefreshLayoutView layout);
}
