package com.evneren.yeslotto4d.server.response

import json.JsonKey

data class User(
    @JsonKey("mobile")
    val mobile: String?,
    @JsonKey("name")
    val name: String?,
    @JsonKey("email")
    val email: String?,
)
