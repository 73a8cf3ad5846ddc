package nu.vellania.catalyst.base.callback.livedata

import androidx.lifecycle.MutableLiveData

/** A Boolean LiveData whose value is false until set. */
class BooleanLiveData : MutableLiveData<Boolean>() {

    override fun getValue(): Boolean = super.getValue() ?: false
}
