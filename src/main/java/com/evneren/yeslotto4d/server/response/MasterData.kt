package com.evneren.yeslotto4d.server.response

import json.JsonKey

/** The app's master data: its currencies and the "others" entries (a key and a url each). */
data class MasterData(
    @JsonKey("currency_list")
    val currencyList: ArrayList<Currency>?,
    @JsonKey("others")
    val others: ArrayList<Other?>?,
)
