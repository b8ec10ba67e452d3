/*
 * Lists the side commission rates of the plan passed under OBJECT in a vertical RecyclerView.
 */
package com.evneren.yeslotto4d.module.affiliate.ui.activity

import adapter.CommissionRateAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.BaseActivity
import com.evneren.yeslotto4d.server.response.GetCommPlanCover
import io.reactivex.rxjava3.subjects.BehaviorSubject
import subjects.emit

class AddCommissionPlanActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    /** The rates of the plan opened under "OBJECT". */
    val adapterSubject: BehaviorSubject<CommissionRateAdapter> = SubjectFactory.stateSubject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val plan = intent.getParcelableExtra<GetCommPlanCover>("OBJECT")
        // With no plan or no rate list the adapter gets an empty list, so the screen shows no rows
        // rather than failing.
        adapterSubject.emit(CommissionRateAdapter(plan?.sideCommRateList ?: ArrayList()))
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            // Reads the adapter back from adapterSubject, which as a BehaviorSubject keeps its
            // latest value.
            adapter = adapterSubject.value
        })
    }
}
