/*
 * Serves pages to a ViewPager from its own copy of a fragment list. Only the current page is
 * resumed.
 */
package com.zennedor.jobwanted.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * ViewPager adapter over a list of fragments that can be swapped for a new list; every page is
 * then rebuilt.
 */
class CommonViewPagerAdapter2(fm: FragmentManager, fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A copy, so later changes to the caller's list do not reach the adapter until updatePage is
     * called.
     */
    private val fragments = ArrayList<Fragment>(fragments)

    /**
     * Replaces all pages.
     */
    fun updatePage(fragments: List<Fragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * POSITION_NONE for every item makes notifyDataSetChanged drop and rebuild all pages instead
     * of keeping the existing ones.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
