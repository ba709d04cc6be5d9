package unnamed;

import android.view.View;

public interface ScrollViewFilter {

    boolean isInterceptable(View child);

    boolean isDraggable(View child);
}
