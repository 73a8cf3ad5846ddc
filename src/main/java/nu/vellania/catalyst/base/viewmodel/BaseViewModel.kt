package nu.vellania.catalyst.base.viewmodel

import androidx.lifecycle.ViewModel
import ad.log.core.LazyFactory
import nu.vellania.catalyst.base.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by LazyFactory.lazy { UiLoadingChange() }


    inner class UiLoadingChange {
        val showDialog: EventLiveData<String> by LazyFactory.lazy { EventLiveData<String>() }
        val dismissDialog: EventLiveData<Boolean> by LazyFactory.lazy { EventLiveData<Boolean>() }
    }

}
