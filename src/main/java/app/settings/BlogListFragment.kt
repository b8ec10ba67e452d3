/*
 * Shows one blog category as a list. The articles come from the fragment's arguments and are
 * filtered by category before ActionDispatcher kind 10 gets them. The adapter it creates is
 * published on blogAdapter.
 */
package app.settings

import adapters.BlogAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.main.ActionDispatcher
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.Article
import io.reactivex.rxjava3.subjects.BehaviorSubject
import subjects.emit

/** A blog page: the articles of its category ("STRING"; the leading empty key takes them all) from "LIST". */
class BlogListFragment : Fragment() {
    val blogAdapter: BehaviorSubject<BlogAdapter> = SubjectFactory.stateSubject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            // A subject that keeps its latest value, so code that subscribes after the view is
            // made still gets the adapter.
            adapter = BlogAdapter().also { blogAdapter.emit(it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val key = arguments?.getString("STRING")
        // Missing arguments or a missing list give an empty list rather than null.
        val articles = arguments?.getParcelableArrayList<Article>("LIST").orEmpty()
        // A null or empty key keeps every article; otherwise only articles whose categoryKey
        // equals it, so key news keeps just news articles. A fresh ArrayList of the result is
        // handed on.
        ActionDispatcher(this, 10).accept(ArrayList(articles.filter { key.isNullOrEmpty() || it.categoryKey == key }))
    }
}
