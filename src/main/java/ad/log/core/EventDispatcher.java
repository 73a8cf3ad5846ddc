package ad.log.core;

import com.mcto.sspsdk.constant.a_2;
import com.mcto.sspsdk.constant.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Hands the SSP SDK's ad events to the event log. */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final List<String> dispatched = new ArrayList<>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void dispatch(String codeId, String adId, a_2 event, Map<g, Object> arguments) {
        dispatched.add(codeId + "/" + adId + "/" + event);
        AdLogger.getInstance().log(codeId, adId, event, arguments);
    }

    public synchronized List<String> getDispatched() {
        return new ArrayList<>(dispatched);
    }
}
