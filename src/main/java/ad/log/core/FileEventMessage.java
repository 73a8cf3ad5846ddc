package ad.log.core;

/** EventBus message that hands a page a new file list in {@link #data}. */
public class FileEventMessage {

    public Object data;

    public FileEventMessage(Object data) {
        this.data = data;
    }
}
