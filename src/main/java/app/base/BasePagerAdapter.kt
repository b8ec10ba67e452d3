/*
 * Holds a ViewPager2's page fragments in the order they are added; addFragment doesn't notify the
 * pager, so pages are added before it is attached.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A pager's pages: the fragments added, in order. */
class BasePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) = fragments.add(fragment)

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
