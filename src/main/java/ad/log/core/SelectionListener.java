package ad.log.core;

public interface SelectionListener {
    void onSelected(int sessionId, int selection);
}
