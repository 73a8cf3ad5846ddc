package ad.log.core

import androidx.fragment.app.Fragment

/** One page of a tab pager: its fragment and tab title. */
class TabPage(val fragment: Fragment, val title: CharSequence)
