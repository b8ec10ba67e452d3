package com.evneren.yeslotto4d.server.response

import android.os.Parcelable
import json.JsonKey
import kotlinx.parcelize.Parcelize

/** A commission plan: its side commission rates. */
@Parcelize
data class GetCommPlanCover(
    @JsonKey("side_comm_rate_list")
    val sideCommRateList: ArrayList<SideCommRate>?,
) : Parcelable

@Parcelize
data class SideCommRate(
    @JsonKey("name")
    val name: String?,
    @JsonKey("rate")
    val rate: Double?,
) : Parcelable
