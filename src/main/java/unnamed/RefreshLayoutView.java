package unnamed;

/**
 * A pull-to-refresh layout, as its headers, footers and helpers see it.
 */
public interface RefreshLayoutView {

    /** Whether the content's own nested scrolling drives the layout. */
    RefreshLayoutView setEnableNestedScroll(boolean enabled);
}
