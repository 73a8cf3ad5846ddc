package ad.log.core;

import android.text.TextUtils;
import android.util.Log;

import com.mcto.sspsdk.constant.a_2;
import com.mcto.sspsdk.constant.g;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/*
>>>>>> AdLogger <<<<<<

- 功能描述：SDK日志记录入口
*/
public class AdLogger {

    public void logRequest(final AdRequest request, final int code, final long duration) {
        ThreadHolder.getDefaultThread().execute(new Runnable() {
            @Override public void run() {
                StringBuilder builder = new StringBuilder();
                builder.append("[iad network] [").append(ErrorFactory.getTag()).append("]; ");
                builder.append("request_count:").append(request.getRequestCount()).append("; ");
                builder.append("code: ").append(code).append("; ");
                builder.append("duration: ").append(duration).append("; ");
                builder.append("url: ").append(request.getUrl()).append("; ");
                if (request.getRequestData() != null) {
                    builder.append("request_data:");
                    byte[] requestData = request.getRequestData();
                    String data = "";
                    try {
                        data = new String(requestData, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        ErrorReporter.report("", "", e);
                    }
                    builder.append(data).append("; ");
                }
                builder.append("\n");
                Logger logger = LogRouter.getSink().getLogger();
                logger.log(builder.toString());
            }
        });
    }

    public void logDownloadEvent(final String key, final a_2 event, final Map<g, Object> params) {
        ThreadHolder.getDefaultThread().execute(new Runnable() {
            @Override public void run() {
                StringBuilder builder = new StringBuilder();
                builder.append("[iad download event] [").append(ErrorFactory.getTag()).append("]; ");
                builder.append("download key:").append(key).append("; ");
                builder.append("event:").append(event).append("; ");
                if (params != null) {
                    for (Map.Entry<g, Object> entry : params.entrySet()) {
                        builder.append(entry.getKey()).append(":").append(entry.getValue()).append("; ");
                    }
                }
                builder.append("\n");
                Logger logger = LogRouter.getSink().getLogger();
                logger.log(builder.toString());
            }
        });
    }

    public void logSetLogTime(final String requestId, final String event) {
        ThreadHolder.getDefaultThread().execute(new Runnable() {
            @Override public void run() {
                Logger logger = LogRouter.getSink().getLogger();
                logger.log("\nSetLogTime: " + ErrorFactory.getTimeMillis() / 1000L + "  requestId:" + requestId + "\n" + event + "\n\n");
            }
        });
    }

    public synchronized void clearBuffer() {
        buffer = new StringBuilder();
    }

    public void logError(final String lineNumber, final String errType, final Throwable throwable) {
        ThreadHolder.getDefaultThread().execute(new Runnable() {
            @Override public void run() {
                StringBuilder builder = new StringBuilder();
                builder.append("[iad errLog] [").append(ErrorFactory.getTag()).append("]; ");
                builder.append(lineNumber).append("; ");
                builder.append(errType).append("; ");
                String stackString = throwable == null ? "" : throwable.getMessage() + "\n" + Log.getStackTraceString(throwable);
                builder.append(stackString).append("\n");
                Logger logger = LogRouter.getSink().getLogger();
                logger.log(builder.toString());
            }
        });
    }

    public void logAdEvent(final AdInfo2 adInfo, final a_2 event, final String extra) {
        if (adInfo == null) {
            return;
        }
        ThreadHolder.getDefaultThread().execute(new Runnable() {
            @Override public void run() {
                AdItem item = adInfo.getAdItem();
                if (item == null) {
                    return;
                }
                StringBuilder builder = new StringBuilder();
                builder.append("[iad event] [").append(ErrorFactory.getTag()).append("]; ");
                builder.append("requestId:").append(item.getRequestId()).append("; ");
                builder.append("creativeId:").append(adInfo.getCreativeId()).append("; ");
                builder.append("event:").append(event).append("; ");
                Map<g, Object> extras = adInfo.getExtras();
                if (extras != null && !extras.isEmpty()) {
                    for (Map.Entry<g, Object> entry : extras.entrySet()) {
                        builder.append(entry.getKey()).append(":").append(entry.getValue()).append("; ");
                    }
                }
                if (!TextUtils.isEmpty(extra)) {
                    builder.append(extra);
                }

                builder.append("\n");
                Logger logger = LogRouter.getSink().getLogger();
                logger.log(builder.toString());
            }
        });
    }

    public static AdLogger getInstance() {
        return PrefsStore.getInstance();
    }

    public synchronized void log(Object ... x) {
        try {
            buffer.append(System.currentTimeMillis()).append(" ; ");
            for (int i = 0; i < x.length; i++) {
                buffer.append(x[i]).append("; ");
            }
            buffer.append("\n");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public StringBuilder buffer = new StringBuilder();

    public AdLogger() {}

    public static class PrefsStore {
        public static final AdLogger INSTANCE = new AdLogger();

        public static AdLogger getInstance() {
            return INSTANCE;
        }
    }
}
