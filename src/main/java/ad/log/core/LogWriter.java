/*
 * Contract for a log sink: record events, log messages with id, tag and level, flush, and set a
 * filter.
 */
package ad.log.core;

import com.oplus.log.core.e;

public interface LogWriter {
    void recordEvent(final e.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili event);

    void logMessage(String log_id, String log_tag, byte log_level, int content);

    void flush();

    void setRecordFilter(LogFilter filter);
}
