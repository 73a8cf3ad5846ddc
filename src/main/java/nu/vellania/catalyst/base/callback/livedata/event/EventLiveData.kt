package nu.vellania.catalyst.base.callback.livedata.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A LiveData of events: an observer gets only the values set after it started observing. */
open class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, EventObserver(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(EventObserver(observer))
    }

    private inner class EventObserver(private val observer: Observer<in T>) : Observer<T> {
        private var seen = version

        override fun onChanged(t: T) {
            if (version > seen) {
                seen = version
                observer.onChanged(t)
            }
        }
    }
}
