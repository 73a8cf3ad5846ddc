package com.quatatec.cleanking.mvp;

public interface IRepositoryManager {

    <T> T obtainRetrofitService(Class<T> service);
}
