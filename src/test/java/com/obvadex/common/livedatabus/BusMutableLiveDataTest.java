package com.obvadex.common.livedatabus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusMutableLiveDataTest {

    @Test
    public void foreverObserverIsWrappedOnceAndRemovedByItsOwnReference() {
        BusMutableLiveData<String> bus = new BusMutableLiveData<>();
        List<String> got = new ArrayList<>();
        Observer<String> observer = got::add;
        bus.observeForever(observer);
        bus.observeForever(observer);
        bus.setValue("a");
        assertEquals(List.of("a"), got);

        bus.removeObserver(observer);
        assertFalse(bus.hasObservers());
        bus.setValue("b");
        assertEquals(List.of("a"), got);
    }
}
