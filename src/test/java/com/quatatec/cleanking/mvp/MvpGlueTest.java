package com.quatatec.cleanking.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class MvpGlueTest {

    public static class CountPresenter extends BasePresenter<IBaseView> {
        IBaseView view() {
            return mView;
        }
    }

    public static class CountActivity extends BaseActivity {
        @InjectPresenter
        CountPresenter presenter;
        final List<String> calls = new ArrayList<>();

        @Override
        public void initLayout(Bundle savedInstanceState) {
            calls.add("layout");
        }

        @Override
        public void initViews() {
            calls.add("views:" + (presenter != null));
        }

        @Override
        public void initData() {
            calls.add("data");
        }
    }

    @Test
    public void baseActivityInjectsItsPresentersAndEndsStreamsWithItsLife() {
        ActivityController<CountActivity> controller = Robolectric.buildActivity(CountActivity.class).setup();
        CountActivity activity = controller.get();
        assertEquals(List.of("layout", "views:true", "data"), activity.calls);
        CountPresenter presenter = activity.presenter;
        assertSame(activity, presenter.view());
        assertTrue(activity.isActive());

        PublishSubject<Integer> source = PublishSubject.create();
        List<Integer> seen = new ArrayList<>();
        LifecycleTransformer<Integer> untilPause = activity.bindActivityEvent(ActivityEvent.PAUSE);
        source.compose(untilPause).subscribe(seen::add);
        source.onNext(1);
        controller.pause();
        source.onNext(2);
        assertEquals(List.of(1), seen);

        controller.stop().destroy();
        assertNull(presenter.view());
    }

    static class WrongView implements IBaseView {
        @InjectPresenter
        String notAPresenter;

        @Override public <T> LifecycleTransformer<T> bindLifecycle() { return null; }
        @Override public <T> LifecycleTransformer<T> bindFragmentEvent(FragmentEvent event) { return null; }
        @Override public <T> LifecycleTransformer<T> bindActivityEvent(ActivityEvent event) { return null; }
        @Override public boolean isActive() { return true; }
    }

    @Test
    public void aMarkedFieldThatIsNoPresenterFailsTheBinding() {
        try {
            new ProxyFragment(new WrongView()).bindPresenter();
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getClass() == RuntimeException.class);
        }
    }

    public interface Api {
        Observable<String> list();

        Single<Integer> count();

        String name();
    }

    @Test
    public void repositoryDefersRxCallsUntilSubscribed() {
        AtomicInteger created = new AtomicInteger();
        Api real = new Api() {
            @Override public Observable<String> list() { return Observable.just("a", "b"); }
            @Override public Single<Integer> count() { return Single.just(2); }
            @Override public String name() { return "api"; }
        };
        IRetrofitProxy proxy = new IRetrofitProxy() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T create(Class<T> service) {
                created.incrementAndGet();
                return (T) real;
            }
        };
        Api api = new RepositoryManager(proxy).obtainRetrofitService(Api.class);
        Observable<String> list = api.list();
        Single<Integer> count = api.count();
        assertEquals(0, created.get());
        assertEquals(List.of("a", "b"), list.toList().blockingGet());
        assertEquals(Integer.valueOf(2), count.blockingGet());
        assertEquals(2, created.get());
        assertEquals("api", api.name());
        assertEquals(3, created.get());
    }

    static class Item {
        String name;
        int size;
    }

    @Test
    public void gsonParsesTypedListsAndEmptyInput() {
        List<Item> items = GSON.parseList("[{\"name\":\"a\",\"size\":3},{\"name\":\"b\",\"size\":5}]", Item.class);
        assertEquals(2, items.size());
        assertEquals("b", items.get(1).name);
        assertEquals(5, items.get(1).size);
        assertTrue(GSON.parseArrayList(null, Item.class).isEmpty());
        assertNotNull(GSON.toJsonString(items.get(0)));
        assertEquals(3, GSON.parseObject(GSON.toJsonString(items.get(0)), Item.class).size);
    }
}
