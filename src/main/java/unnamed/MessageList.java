package unnamed;

/**
 * An event with a list of messages of one type.
 */
public class MessageList<T> {

    private int type;

    /**
     * Without a type, getType returns 0, the int default.
     */
    public MessageList() {
    }

    public MessageList(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
