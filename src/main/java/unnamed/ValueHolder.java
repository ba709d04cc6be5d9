/*
 * Mutable pair of an integer code and a value of type T; the one-argument constructor leaves the
 * value null, and the no-argument one leaves code 0 and value null.
 */
package unnamed;

public class ValueHolder<T> {
    protected int code;
    protected T value;

    public ValueHolder() {

    }

    public ValueHolder(int code) {
        this(code, null);
    }

    public ValueHolder(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
