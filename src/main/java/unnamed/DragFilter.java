package unnamed;

public interface DragFilter {
    boolean matches(RefreshLayoutView refreshLayout);
}
