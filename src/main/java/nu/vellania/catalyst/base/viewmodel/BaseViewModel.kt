/*
 * Base ViewModel holding a lazily built pair of event streams, one carrying a String to show a
 * loading dialog and one a Boolean to dismiss it.
 */
package nu.vellania.catalyst.base.viewmodel

import androidx.lifecycle.ViewModel
import nu.vellania.catalyst.base.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }


    inner class UiLoadingChange {
        val showDialog: EventLiveData<String> by lazy { EventLiveData<String>() }
        val dismissDialog: EventLiveData<Boolean> by lazy { EventLiveData<Boolean>() }
    }

}
