package com.obvadex.common.vm

/** The same view model as we.ketone.titration.vm.EmptyViewModel. */
typealias EmptyViewModel = we.ketone.titration.vm.EmptyViewModel
