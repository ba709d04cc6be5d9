package unnamed;

/**
 * A notification channel: its id and the name users see.
 */
public class NotificationChannelInfo {

    private final String id;
    private final String name;

    /**
     * The id must stay fixed across releases; a new id makes a second channel.
     */
    public NotificationChannelInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
