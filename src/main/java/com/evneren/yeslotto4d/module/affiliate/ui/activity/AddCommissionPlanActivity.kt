package com.evneren.yeslotto4d.module.affiliate.ui.activity

import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.BaseActivity
import subjects.StateSubject

class AddCommissionPlanActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    val adapterSubject: StateSubject<CommissionPlanAdapter> = SubjectFactory.stateSubjectOf(CommissionPlanAdapter())
}
