package unnamed;

/**
 * The footer of a refresh layout, shown while more is loading.
 */
public interface RefreshFooterComponent extends RefreshComponent {
}
