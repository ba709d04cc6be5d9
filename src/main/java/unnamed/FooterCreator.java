package unnamed;

import android.content.Context;

public interface FooterCreator {
    RefreshFooterComponent createFooter (Context context, RefreshLayoutView layout);
}
