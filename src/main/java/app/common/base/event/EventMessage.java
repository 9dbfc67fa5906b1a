package app.common.base.event;

/**
 * EventBus消息：type为EventType序号，content为附带文字
 */
public class EventMessage {

    public int type;
    public String content;
    public Object data;

    public EventMessage(int type, String content, Object data) {
        this.type = type;
        this.content = content;
        this.data = data;
    }
}
