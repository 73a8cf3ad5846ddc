/*
 * Hands out JDK dynamic proxies for Retrofit-style service interfaces. Each call on a proxy gets a
 * service instance from IRetrofitProxy.create and calls the method with the same name and
 * parameter types on it by reflection. Calls that return Observable or Single are wrapped in
 * defer, so the service lookup and the request happen at subscription time.
 */
package com.quatatec.cleanking.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class RepositoryManager implements IRepositoryManager
{
    private IRetrofitProxy proxy;

    public RepositoryManager(IRetrofitProxy proxy)
    {
        this.proxy = proxy;
    }


    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service)
    {
        // Builds a new proxy on every call; nothing is cached, and the lock only serializes proxy
        // creation.
        return createWrapperService(service);
    }


    private <T> T createWrapperService(Class<T> service)
    {
        // The proxy implements only the requested interface, and its class loader is used.
        return (T) Proxy.newProxyInstance(
                service.getClassLoader(),
                new Class[]{service},
                new InvocationHandler()
                {


                    private ObservableSource invokeObservable(Class service,Method method,Object[] args)throws Exception{
                        Object ins = getRetrofitService(service);
                        Method method2 = getRetrofitMethod(ins, method);
                        // Runs inside defer, so any reflection or request failure reaches the
                        // subscriber as onError instead of being thrown to the caller.
                        return (Observable) method2.invoke(ins, args);
                    }

                    private SingleSource invokeSingle(Class service,Method method,Object[] args)throws Exception{
                        Object ins = getRetrofitService(service);
                        Method method2 = getRetrofitMethod(ins, method);
                        return (Single) method2.invoke(ins, args);
                    }


                    @Override
                    public Object invoke(Object proxy, Method method, @Nullable Object[] args) throws Throwable
                    {
                        // An exact class comparison: other reactive types such as Flowable or
                        // Completable, and any subclass, take the final branch and run
                        // immediately.
                        if (method.getReturnType() == Observable.class) {
                            // Each subscription repeats the whole lookup and call, so
                            // resubscribing, for example through retry, sends the request again.
                            return Observable.defer(()-> invokeObservable(service,method,args));
                        } else if (method.getReturnType() == Single.class) {
                            return Single.defer(()-> invokeSingle(service,method,args));
                        } else {
                            Object ins = getRetrofitService(service);
                            Method method2 = getRetrofitMethod(ins, method);
                            // Runs at call time; an exception thrown by the target method arrives
                            // wrapped in InvocationTargetException.
                            return method2.invoke(ins, args);
                        }
                    }
                });
    }


    private <T> Method getRetrofitMethod(T ins, Method method) throws NoSuchMethodException
    {
        // getMethod finds only public methods, inherited ones included, and needs parameter types
        // that match exactly.
        return ins.getClass().
                getMethod(method.getName(), method.getParameterTypes());
    }


    private <T> T getRetrofitService(Class<T> service)
    {
        // Asks IRetrofitProxy for the service on every invocation; this class keeps no instance of
        // its own.
        return proxy.create(service);
    }
}
