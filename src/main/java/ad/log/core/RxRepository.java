package ad.log.core;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;

public class RxRepository<T, K> extends BaseRepository {

    public final AbstractDao<T, K> dao;

    public RxRepository(AbstractDao<T, K> dao) {
        this(dao, null);
    }

    public RxRepository(AbstractDao<T, K> dao, Scheduler scheduler) {
        super(scheduler);
        this.dao = dao;
    }

    public Observable<T> insert(final T entity) {
        return fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                RxRepository.this.dao.insert(entity);
                return entity;
            }
        });
    }

    public Observable<T> update(final T entity) {
        return fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                RxRepository.this.dao.update(entity);
                return entity;
            }
        });
    }

    public Observable<Void> delete(T entity) {
        return fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                RxRepository.this.dao.delete(entity);
                return null;
            }
        });
    }
}
