/*
 * Raw-typed ValueHolder whose constructors pass a code and an optional value straight to the base
 * class.
 */
package unnamed;

public class ObjectHolder extends ValueHolder {

    public static final int KIND_NONE = 0;
    public static final int KIND_VALUE = 1;

    public ObjectHolder() {
        super();
    }

    public ObjectHolder(int code) {
        super(code);
    }

    public ObjectHolder(int code, Object value) {
        super(code, value);
    }
}
