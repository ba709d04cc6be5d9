package unnamed;

public interface RefreshHeader extends RefreshComponent {

    boolean onRefreshFinished(boolean success);
}
