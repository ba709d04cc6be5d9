package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 *
 * 抽离scrollView对于touch事件的往上和往下遍历，细节是获得所有子View，获得子View命中并继续向下
 */
public class ScrollTouchHelper {
    public static boolean isPointInteractiveUp(View view, PointF point) {
        if(canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if(view instanceof ViewGroup && point != null) {
            ViewGroup viewGroup = (ViewGroup)view;
            PointF childCoord = new PointF();
            int count = viewGroup.getChildCount();

            while(true) {
                while(count <= 0) {
                    return true;
                }

                View child = viewGroup.getChildAt(count - 1);
                if (hitTestChild(viewGroup, child, point.x, point.y, childCoord)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }

                    point.offset(childCoord.x, childCoord.y);
                    boolean isPointInteractive = isPointInteractiveUp(child, point);
                    point.offset(-childCoord.x, -childCoord.y);
                    return isPointInteractive;
                }

                --count;
            }
        } else {
            return true;
        }
    }

    public static boolean isPointInteractive(View view, PointF point, boolean dragUpEnabled) {
        if(canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if(view instanceof ViewGroup && point != null && !ScrollViewUtils.isScrollableView(view)) {
            ViewGroup viewGroup = (ViewGroup)view;
            int childCount = viewGroup.getChildCount();
            PointF childCoord = new PointF();
            int i = 0;

            while(i < childCount) {
                View child = viewGroup.getChildAt(i);
                if(hitTestChild(viewGroup, child, point.x, point.y, childCoord)) {
                    if("fixed".equals(child.getTag())) {
                        return false;
                    }

                    point.offset(childCoord.x, childCoord.y);
                    boolean isPointInteractive = isPointInteractive(child, point, dragUpEnabled);
                    point.offset(-childCoord.x, -childCoord.y);
                    return isPointInteractive;
                }

                ++i;
            }
        }

        if(dragUpEnabled || canScrollUp(view)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean canScrollUp(View scrollView) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if(scrollView instanceof AbsListView) {
                ViewGroup absListView = (ViewGroup)scrollView;
                return absListView.getChildCount() > 0 && (((AbsListView)scrollView).getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < scrollView.getPaddingTop());
            } else {
                return scrollView.getScrollY() > 0;
            }
        } else {
            return scrollView.canScrollVertically(-1);
        }
    }

    public static boolean canScrollDown(View scrollView) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if(scrollView instanceof AbsListView) {
                ViewGroup absListView = (ViewGroup)scrollView;
                AbsListView listView = (AbsListView)scrollView;
                int childCount = absListView.getChildCount();
                return childCount > 0 && (listView.getLastVisiblePosition() < childCount - 1 || absListView.getChildAt(childCount - 1).getBottom() > scrollView.getPaddingBottom());
            } else {
                return scrollView.getScrollY() < 0;
            }
        } else {
            return scrollView.canScrollVertically(1);
        }
    }

    public static boolean hitTestChild(View parent, View child, float x, float y, PointF childCoord) {
        if(child.getVisibility() != View.VISIBLE) {
            return false;
        } else {
            float[] coord = new float[]{x, y};
            coord[0] += parent.getScrollX() - child.getLeft();
            coord[1] += parent.getScrollY() - child.getTop();
            boolean hit = (coord[0] >= 0.0F && coord[1] >= 0.0F && coord[0] < child.getWidth() && coord[1] < child.getHeight());
            if(hit && childCoord != null) {
                childCoord.set(coord[0] - x, coord[1] - y);
            }

            return hit;
        }
    }
}
