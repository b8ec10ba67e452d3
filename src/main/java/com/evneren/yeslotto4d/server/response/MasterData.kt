package com.evneren.yeslotto4d.server.response

import com.google.gson.annotations.SerializedName

/** The app's master data: its currencies and the "others" entries (a key and a url each). */
data class MasterData(
    @SerializedName("currency_list")
    val currencyList: ArrayList<Currency>?,
    @SerializedName("others")
    val others: ArrayList<Other?>?,
)
