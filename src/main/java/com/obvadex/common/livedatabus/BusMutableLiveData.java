/*
 * Subclass of MutableLiveData that changes how observers are registered. observe registers
 * normally, then uses reflection on LiveData internals to find the wrapper LiveData keeps for that
 * observer and copy a LiveData field value into a field of the wrapper's superclass.
 * observeForever instead registers an ObserverWrapper around the caller's observer. That wrapper
 * is kept in observerMap, so the same wrapper is reused and removeObserver can find it again.
 */
package com.obvadex.common.livedatabus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import ad.log.core.ByteStringDecoder;

public class BusMutableLiveData<T> extends MutableLiveData<T> {
    /**
     * observeForever 传入的 observer 与实际注册的包装对象的对应关系
     * 移除时需要用保存的包装对象才能真正移除
     */
    private Map<Observer, Observer> observerMap = new HashMap<>();

    /**
     * 通过反射取到 observer 在 LiveData 中对应的包装对象，
     * 并把 LiveData 的一个字段值写入包装对象父类的字段中
     */
    private void hook(Observer<? super T> observer) throws Exception {
        Class<LiveData> liveDataClass = LiveData.class;
        Field containerField = liveDataClass.getDeclaredField(ByteStringDecoder.decrypt(new byte[]{},
                new byte[]{}));
        containerField.setAccessible(true);
        Object container = containerField.get(this);
        Class<?> containerClass = container.getClass();
        // container is the value of a LiveData field read from this instance. Its class's declared
        // one-argument method is then invoked with the observer.
        Method lookupMethod = containerClass.getDeclaredMethod(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}),
                Object.class);
        lookupMethod.setAccessible(true);

        //以 observer 为参数查找 返回值为 Map.Entry 时取出包装对象
        Object invokeEntry = lookupMethod.invoke(container, observer);
        Object observerWrapper = null;
        if (invokeEntry instanceof Map.Entry) {
            observerWrapper = ((Map.Entry) invokeEntry).getValue();
        }
        // If the lookup returns anything other than a Map.Entry, or an entry with a null value,
        // hook throws, and observe catches it.
        if (observerWrapper == null) {
            throw new NullPointerException(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }

        //字段声明在包装对象的父类中
        Class<?> wrapperSuperClass = observerWrapper.getClass().getSuperclass();
        Field wrapperField = wrapperSuperClass.getDeclaredField(ByteStringDecoder.decrypt(new byte[]{},
                new byte[]{}));
        wrapperField.setAccessible(true);
        Field liveDataField = LiveData.class.getDeclaredField(ByteStringDecoder.decrypt(new byte[]{},
                new byte[]{}));
        liveDataField.setAccessible(true);
        Object liveDataValue = liveDataField.get(this);
        // The wrapper's field now holds the value that this LiveData's field had at the time of
        // the call.
        wrapperField.set(observerWrapper, liveDataValue);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // super.observe must run first, because hook looks the observer up in the registered
        // container and would find no wrapper before registration.
        super.observe(owner, observer);
        try {
            hook(observer);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        // Reusing the stored wrapper means a repeated observeForever with the same observer passes
        // LiveData the same wrapper object. Unlike observe, no hook call is made here.
        if (!observerMap.containsKey(observer)) {
            observerMap.put(observer, new ObserverWrapper(observer));
        }
        super.observeForever(observerMap.get(observer));
    }

    /**
     * Observers not in the map, such as those added through observe, are removed directly.
     */
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        //observeForever 注册的是包装对象 需要用保存的包装对象来移除
        super.removeObserver(observerMap.containsKey(observer)? observerMap.remove(observer) : observer);
    }
}
