/*
 * Gson models for a commission plan and its rates, both Parcelable so the plan can be passed in an
 * intent.
 */
package com.evneren.yeslotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A commission plan: its side commission rates. */
@Parcelize
data class GetCommPlanCover(
    @SerializedName("side_comm_rate_list")
    val sideCommRateList: ArrayList<SideCommRate>?,
) : Parcelable

/**
 * rate is nullable, so a rate the JSON leaves out reads as null.
 */
@Parcelize
data class SideCommRate(
    @SerializedName("name")
    val name: String?,
    @SerializedName("rate")
    val rate: Double?,
) : Parcelable
