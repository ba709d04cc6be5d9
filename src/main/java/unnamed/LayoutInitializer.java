package unnamed;

import android.content.Context;

public interface LayoutInitializer {
    void initLayout(Context context, RefreshLayoutView layout);
}
