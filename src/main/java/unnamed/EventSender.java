package unnamed;

/**
 * 事件发送者
 *
 */
public interface EventSender {
    /**
     * 发送事件时的数据调度
     *
     * @param args 参数
     */
    void send(Object... args);
}
