package com.evneren.yeslotto4d.server.response

import json.JsonKey

data class Currency(
    @JsonKey("name")
    val name: String?,
    @JsonKey("code")
    val code: String?,
    @JsonKey("mobile_code")
    val mobileCode: String?,
    @JsonKey("flag")
    val flag: String?,
)
