/*
 * Holds a Gson-read list of results, each a name and a draw date; every field may be null.
 */
package com.evneren.yeslotto4d.server.response

import com.google.gson.annotations.SerializedName

data class LotteryResultCover(
    @SerializedName("results")
    val results: ArrayList<LotteryData>?,
)

data class LotteryData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("draw_date")
    val drawDate: String?,
)
