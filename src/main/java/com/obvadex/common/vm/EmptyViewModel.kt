package com.obvadex.common.vm

import androidx.lifecycle.ViewModel

/** The view model of pages that keep no state in one. */
class EmptyViewModel : ViewModel()
