package unnamed;

public interface AppBarStateListener {
    void onStateChanged(boolean canDragDown, boolean canDragUp);
}
