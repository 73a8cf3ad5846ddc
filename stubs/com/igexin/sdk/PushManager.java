// Stand-in for the Getui push SDK's PushManager: no push service here; it keeps its state and the feedback it is sent.
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private IUserLoggerInterface logger;
    private final List<String> feedback = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
        if (logger != null) logger.log("initialize");
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        feedback.add(taskId + "/" + messageId + "/" + actionId);
        return initialized;
    }

    public List<String> getFeedback() {
        return feedback;
    }
}
