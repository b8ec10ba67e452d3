/*
 * Binds the main tab layout: a RecyclerView, a ViewPager2 and a proceed button, each resolved once
 * from root. inflate inflates main_tab and wraps it, and an absent id fails at construction
 * through Kotlin's null check.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evneren.yeslotto4d.R

class MainTabBinding(override val root: View) : ViewBinding {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    val proceedButton: Button = root.findViewById(R.id.proceedButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            MainTabBinding(inflater.inflate(R.layout.main_tab, parent, attach))
    }
}
