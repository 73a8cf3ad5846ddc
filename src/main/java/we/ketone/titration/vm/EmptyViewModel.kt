package we.ketone.titration.vm

import nu.vellania.catalyst.base.viewmodel.BaseViewModel

/** View model of screens that keep no state of their own. */
class EmptyViewModel : BaseViewModel()
