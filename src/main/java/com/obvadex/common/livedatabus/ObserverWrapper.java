/*
 * Observer decorator that forwards each onChanged value to the wrapped observer. It skips the call
 * when the current thread's call stack contains a frame matching a fixed pair of class and method
 * names.
 */
package com.obvadex.common.livedatabus;

import androidx.lifecycle.Observer;

import ad.log.core.ByteStringDecoder;

public class ObserverWrapper<T> implements Observer<T> {
    private Observer<T> observer;
    //observer为外界传递进来的 observer
    public ObserverWrapper(Observer<T> observer) {
        this.observer = observer;
    }

    private boolean isCallOnObserve() {
        // Every frame of the current thread's stack is compared. The first frame whose class and
        // method names both match makes the method return true.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace != null && stackTrace.length > 0) {
            for (StackTraceElement element : stackTrace) {
                if (ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(element.getClassName())
                        && ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(element.getMethodName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onChanged(T t) {
        // A null wrapped observer turns every change into a no-op.
        if (observer != null) {
            if (isCallOnObserve()) {
                // 调用栈中包含指定的类和方法时 不通知observer
                return;
            }
            observer.onChanged(t);
        }
    }
}
