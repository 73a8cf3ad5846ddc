/*
 * A mutable record of a reflective call: the receiver, the Method and its argument array. The
 * getters return the very fields that were assigned.
 */
package ad.log.core;

import java.lang.reflect.Method;

public class MethodCall {
    public Method method;
    public Object[] args;
    public Object receiver;

    public MethodCall(Object receiver, Method method, Object[] args) {
        this.receiver = receiver;
        this.method = method;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }

    public Object getReceiver() {
        return receiver;
    }
}
