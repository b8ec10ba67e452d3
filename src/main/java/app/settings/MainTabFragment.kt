/*
 * Hosts a dialog whose item list and rank view pager are driven by MainTabViewModel. onViewCreated
 * attaches the adapters held in relays, then hands the view model its input streams: lifecycle,
 * view-created, retry, item clicks and proceed clicks. After that it subscribes to the outputs:
 * items, the button state, the page, dismiss and messages.
 */
package app.settings

import adapter.MainTabAdapter
import adapters.RankAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import base.BaseDialogFragment
import databinding.MainTabBinding
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import subjects.emit
import util.createRelay
import util.createUnitRelay
import util.throttleClick
import viewmodel.MainTabViewModel

class MainTabFragment : BaseDialogFragment<MainTabBinding>() {

    val viewModel: MainTabViewModel by viewModel()

    val adapterRelay: BehaviorSubject<MainTabAdapter> = createRelay(MainTabAdapter())
    val proceedRelay: PublishSubject<Unit> = createUnitRelay()
    /** The ranks of a package-info cover, the pages of the view pager. */
    val rankAdapter: BehaviorSubject<RankAdapter> = createRelay(RankAdapter())

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): MainTabBinding =
        MainTabBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before setupInput, which reads its itemClick through !! and
        // would throw if adapterRelay.value gave null.
        binding!!.recyclerView.adapter = adapterRelay.value
        binding!!.viewPager.adapter = rankAdapter.value
        setupBinding(viewModel)
        setupInput()
        setupOutput()
        // This is emitted after setupInput and setupOutput, so the view model reacts to view
        // creation only once its inputs are wired and its outputs are being observed.
        viewCreatedRelay.emit(Unit)
    }

    private fun setupInput() {
        val viewBinding = binding!!
        viewModel.setupInput(object : MainTabViewModel.Input {
            override fun onLifecycle() = lifecycleEvent()
            override fun onViewCreated() = viewCreatedRelay
            override fun onRetry() = retryRelay
            override fun onItemClick() = adapterRelay.value!!.itemClick
            override fun onProceedClick() = throttleClick(viewBinding.proceedButton, 500L)
            override fun onProceed() = proceedRelay
        })
    }

    private fun setupOutput() {
        val viewBinding = binding!!
        with(viewModel) {
            // The ?. call skips the update when the relay holds no adapter instead of throwing.
            observe(itemList) { adapterRelay.value?.setData(it) }
            observe(proceedEnabled) { binding!!.proceedButton.isEnabled = it }
            // Passing false to setCurrentItem jumps straight to the selected page without a scroll
            // animation.
            observe(selectedPage) { viewBinding.viewPager.setCurrentItem(it, false) }
        }
        with(viewModel) {
            observe(dismissEvent) { dismiss() }
            observe(message) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }
}
