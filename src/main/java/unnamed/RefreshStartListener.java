package unnamed;

public interface RefreshStartListener {
    void onRefreshStart(RefreshLayoutView layout);
}
