/*
 * Lets the user search for and pick a currency, with its views built in code: a search field above
 * a list. Typing passes the text to ActionCallback with the view model, and a tap passes the row
 * position to EventDispatcher with the view model. The list is redrawn with the currencies' names
 * each time currencyList emits. Master data is requested last, after every subscription is in
 * place.
 */
package com.evneren.yeslotto4d.module.authenticate.ui.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.core.widget.doAfterTextChanged
import app.callbacks.ActionCallback
import app.callbacks.EventDispatcher
import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import viewmodel.CurrencyViewModel

class CurrencyActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    val viewModel: CurrencyViewModel by viewModel()

    /** The picked currency is confirmed: the screen goes on. */
    val continueEvent: PublishSubject<Unit> = SubjectFactory.eventSubject()

    lateinit var currencySearchEditText: EditText
    lateinit var currencyListView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currencySearchEditText = EditText(this)
        currencyListView = ListView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(currencySearchEditText)
            addView(currencyListView)
        })
        bindViewModel(viewModel)
        // Runs after every edit, deletions included, so clearing the field passes an empty string.
        currencySearchEditText.doAfterTextChanged { ActionCallback(viewModel, 18).accept(it.toString()) }
        // The position indexes the list last shown, in the same order as the currencyList value it
        // was built from.
        currencyListView.setOnItemClickListener { _, _, position, _ -> EventDispatcher(viewModel, 21).accept(position) }
        viewModel.apply {
            // each master data that arrives gives the currency list anew
            subscribe(masterData) { ActionCallback(this, 17).accept(it) }
            observe(currencyList) { list ->
                currencyListView.adapter = ArrayAdapter(activityContext(), android.R.layout.simple_list_item_1, list.map { it.name })
            }
            // a guest goes on at once; a signed-in user confirms the picked currency in a dialog first
            observe(guestEvent, EventDispatcher(this@CurrencyActivity, 14)::accept)
            observe(loggedInEvent) { ActionCallback(this@CurrencyActivity, 13).accept(it) }
            // Called only after the subscriptions above exist, so the master data it brings has
            // handlers waiting.
            loadMasterData()
        }
        // Subscribed outside the view model's block, with this screen as the target.
        observe(continueEvent, EventDispatcher(this, 14)::accept)
    }
}
