/*
 * Supplies a pager with one fragment and one title per TabPage entry, in the order of the list
 * given to the constructor.
 */
package com.file.transfer.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ad.log.core.TabPage

class TabPageAdapter(fm: FragmentManager,tabPages:List<TabPage>) : FragmentPagerAdapter(fm) {

    private var tabPages:List<TabPage> = ArrayList()
    init {
        this.tabPages=tabPages
    }

    override fun getCount(): Int {
        return tabPages.size
    }

    /**
     * The position indexes the list directly, so the count, item and title always match, and a
     * position past the end throws.
     */
    override fun getItem(position: Int): Fragment {
        return tabPages[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabPages[position].title
    }

}
