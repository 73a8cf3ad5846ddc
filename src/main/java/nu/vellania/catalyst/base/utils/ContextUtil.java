/*
 * Holds an Application and a Context in a singleton that is created when InstanceHolder is first
 * loaded, relying on JVM class initialization. The two init methods are independent setters, and
 * each getter returns null until its matching init method has been called.
 */
package nu.vellania.catalyst.base.utils;

import android.app.Application;
import android.content.Context;

public class ContextUtil {

    private Context context;
    private Application application;

    public static ContextUtil get() {
        return InstanceHolder.getInstance();
    }

    /**
     * get application
     */
    public Application getApplication() {
        return application;
    }

    /**
     * get context
     */
    public Context getContext() {
        return context;
    }

    /**
     * ContextUtil initialization
     */
    public void initApplication(Application application) {
        this.application = application;
    }


    /**
     * ContextUtil initialization
     */
    public void initContext(Context context) {
        this.context = context;
    }

    public static final class InstanceHolder {
        public static final ContextUtil instance = new ContextUtil();

        public static ContextUtil getInstance() {
            return instance;
        }
    }
}
