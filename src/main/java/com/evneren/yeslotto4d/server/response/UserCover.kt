package com.evneren.yeslotto4d.server.response

import json.JsonKey

data class UserCover(
    @JsonKey("access_token")
    val accessToken: String?,
)
