package ad.log.core;

import java.util.Map;

/**
 * Receives permission report events: a type and state, their values, then flush sends them.
 */
public interface ReportSink {
    void setType(String type);

    void setState(String state);

    void write(Map<String, String> values);

    void flush();
}
