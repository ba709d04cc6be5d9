package unnamed;

public interface LoadStartListener {

    void onLoadStart(RefreshLayoutView layout);

}
