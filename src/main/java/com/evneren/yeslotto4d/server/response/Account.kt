package com.evneren.yeslotto4d.server.response

import com.evneren.yeslotto4d.common.model.Num
import json.JsonKey

data class UserBank(
    @JsonKey("bank_name")
    val bankName: String?,
    @JsonKey("bank_holder_name")
    val bankHolderName: String?,
    @JsonKey("bank_acc_no")
    val bankAccNo: String?,
)

/** What a commission plan asks of an active member. */
data class ConditionData(
    @JsonKey("active_member_minimum_deposit")
    val activeMemberMinimumDeposit: Num,
    @JsonKey("active_member_valid_turnover")
    val activeMemberValidTurnover: Num,
    @JsonKey("total_commission_active_members")
    val totalCommissionActiveMembers: Int,
)
