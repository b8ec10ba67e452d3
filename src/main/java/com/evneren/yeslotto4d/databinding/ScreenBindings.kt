/*
 * Hand-written view bindings for the blog and history screens. Each wraps a layout inflated with
 * no parent and looks up its views once, at construction.
 */
package com.evneren.yeslotto4d.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evneren.yeslotto4d.R
import com.google.android.material.tabs.TabLayout

class ActivityBlogBinding(override val root: View) : ViewBinding {
    /**
     * findViewById runs in the constructor, and a layout without this id fails construction, since
     * the property is declared non-null.
     */
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityBlogBinding(inflater.inflate(R.layout.activity_blog, null, false))
    }
}

class ActivityHistoryBinding(override val root: View) : ViewBinding {
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityHistoryBinding(inflater.inflate(R.layout.activity_history, null, false))
    }
}
