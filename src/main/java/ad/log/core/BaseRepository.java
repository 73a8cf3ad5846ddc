package ad.log.core;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;

/** Base of the Rx DAO wrappers (greenDAO's RxBase is package-private): runs a call on subscription, on the scheduler if one is given. */
public class BaseRepository {

    protected final Scheduler scheduler;

    public BaseRepository(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    protected <R> Observable<R> fromCallable(final Callable<R> callable) {
        Observable<R> observable = Observable.defer(() -> {
            try {
                return Observable.just(callable.call());
            } catch (Exception e) {
                return Observable.error(e);
            }
        });
        return scheduler != null ? observable.subscribeOn(scheduler) : observable;
    }
}
