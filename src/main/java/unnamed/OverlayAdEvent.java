/*
 * Immutable event carrying one boolean flag set at construction.
 */
package unnamed;

public class OverlayAdEvent {
    public final boolean enabled;
    public OverlayAdEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
