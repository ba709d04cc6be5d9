/*
 * Single-method callback for a refresh click.
 */
package unnamed;

public interface NoNetworkCallback {
    void onClickRefresh();
}
