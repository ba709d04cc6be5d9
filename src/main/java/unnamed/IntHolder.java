/*
 * A ValueHolder built from a code alone, leaving its value null.
 */
package unnamed;

public class IntHolder extends ValueHolder {

    public static final int KIND_INT = 1;

    public IntHolder(int code) {
        super(code);
    }

}
