package unnamed;

/**
 * The data a {@link ModelEvent} carries.
 */
public class ModelData {
}
