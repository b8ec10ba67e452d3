package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.DownlineAdapter
import adapters.ReferralAdapter
import app.util.SubjectFactory
import subjects.StateSubject
import subjects.emit

/** A screen part that lists its adapter's rows; [adapter] holds the adapter once the view is made. */
abstract class AdapterListFragment<A : RecyclerView.Adapter<*>>(private val createAdapter: () -> A) : Fragment() {
    val adapter: StateSubject<A> = SubjectFactory.stateSubject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = createAdapter().also(adapter::emit)
        }
}

class ReferralListFragment : AdapterListFragment<ReferralAdapter>(::ReferralAdapter)

class DownlineListFragment : AdapterListFragment<DownlineAdapter>(::DownlineAdapter)

class ShareFragment : Fragment() {
    fun showToast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
