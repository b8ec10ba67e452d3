package com.evneren.yeslotto4d.server.response

import json.JsonKey

data class LotteryResultCover(
    @JsonKey("results")
    val results: ArrayList<LotteryData>?,
)

data class LotteryData(
    @JsonKey("name")
    val name: String?,
    @JsonKey("draw_date")
    val drawDate: String?,
)
