package unnamed;

public interface RefreshLoadListener extends RefreshStartListener, LoadStartListener {

}
