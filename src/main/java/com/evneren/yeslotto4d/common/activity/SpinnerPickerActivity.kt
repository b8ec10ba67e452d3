/*
 * Builds its list in code: rows come from the SpinnerModel that the view model receives, and a tap
 * passes the row's position to ActionCallback with the view model. The view model's actionEvent
 * sets the result and dismissEvent finishes the screen, as two separate signals.
 */
package com.evneren.yeslotto4d.common.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import app.callbacks.ActionCallback
import app.di2.SpinnerPickerViewModel
import com.evneren.yeslotto4d.base.BaseActivity
import com.evneren.yeslotto4d.base.SpinnerModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import subjects.emit

/** Picks one entry of the field it gets under "OBJECT", hands back its type and position and closes. */
class SpinnerPickerActivity : BaseActivity() {
    val viewModel: SpinnerPickerViewModel by viewModel()
    lateinit var listView: ListView

    override fun getScreenTitle() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = ListView(this)
        setContentView(listView)
        // Positions are zero-based, so a tap on the first row passes 0.
        listView.setOnItemClickListener { _, _, position, _ -> ActionCallback(viewModel, 20).accept(position) }
        viewModel.apply {
            observe(spinnerModel) {
                title = it.title
                listView.adapter = ArrayAdapter(activityContext(), android.R.layout.simple_list_item_1, it.list)
            }
            // RESULT_OK is set with whatever intent the action event carries.
            observe(actionEvent) { setResult(RESULT_OK, it.intent) }
            observe(dismissEvent) { finish() }
        }
        // Emitted last, after every observer above is in place. Without an OBJECT extra nothing is
        // emitted, and the list stays empty and untitled.
        intent.getParcelableExtra<SpinnerModel>("OBJECT")?.let { viewModel.spinnerModel.emit(it) }
    }
}
