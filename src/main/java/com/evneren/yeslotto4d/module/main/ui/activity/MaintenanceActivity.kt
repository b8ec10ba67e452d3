/*
 * Shows a full-screen maintenance screen with no title or toolbar, backed by a view model supplied
 * through Koin. In onCreate, the layout binding and view model are attached first, then the event
 * wiring is set up. A back press is turned into the view model's close event, and observing that
 * event finishes the activity along with the others in its task affinity. The create event is
 * fired last.
 */
package com.evneren.yeslotto4d.module.main.ui.activity

import android.os.Bundle
import com.evneren.yeslotto4d.base.BaseActivity
import com.evneren.yeslotto4d.databinding.ActivityMaintenanceBinding
import com.evneren.yeslotto4d.module.main.viewmodel.MaintenanceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintenanceActivity : BaseActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var binding: ActivityMaintenanceBinding
    private val viewModel: MaintenanceViewModel by viewModel()

    override fun getScreenTitle() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentBinding(binding)
        bindViewModel(viewModel)

        // the view model listens to this screen's creation and back events
        viewModel.apply {
            subscribe(onCreateEvent) {}
            subscribe(onBackPressedEvent) { closeEvent.onNext(Unit) }
        }

        viewModel.apply {
            // finishAffinity ends this activity and every activity below it in the task that
            // shares its affinity, not just this screen.
            observe(closeEvent) { finishAffinity() }
        }

        // This is emitted only after both subscription blocks above are registered, so their
        // handlers are already in place when it fires.
        onCreateEvent.onNext(Unit)
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

}
