/*
 * Gson models for a user's bank account and for the conditions a member must meet to count as
 * active. Each property reads the JSON key named in its SerializedName.
 */
package com.evneren.yeslotto4d.server.response

import com.evneren.yeslotto4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class UserBank(
    @SerializedName("bank_name")
    val bankName: String?,
    @SerializedName("bank_holder_name")
    val bankHolderName: String?,
    @SerializedName("bank_acc_no")
    val bankAccNo: String?,
)

/** What a commission plan asks of an active member. */
data class ConditionData(
    @SerializedName("active_member_minimum_deposit")
    val activeMemberMinimumDeposit: Num,
    @SerializedName("active_member_valid_turnover")
    val activeMemberValidTurnover: Num,
    @SerializedName("total_commission_active_members")
    val totalCommissionActiveMembers: Int,
)
