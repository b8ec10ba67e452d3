package com.evneren.yeslotto4d.server.response

import json.JsonKey

data class Other(
    @JsonKey("key")
    val key: String?,
    @JsonKey("url")
    val url: String?,
)
