package com.quatatec.cleanking.mvp;

/** Makes the Retrofit implementation of a service interface. */
public interface IRetrofitProxy {

    <T> T create(Class<T> service);
}
