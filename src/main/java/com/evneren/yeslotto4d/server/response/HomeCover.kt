package com.evneren.yeslotto4d.server.response

import json.JsonKey

data class HomeCover(
    @JsonKey("announcements")
    val announcements: ArrayList<Announcements>?,
    @JsonKey("event_products")
    val eventProducts: ArrayList<EventProduct>?,
    @JsonKey("partnerships")
    val partnerships: ArrayList<Partnership>?,
)

data class Announcements(
    @JsonKey("title")
    val title: String?,
)

data class EventProduct(
    @JsonKey("name")
    val name: String?,
)

data class Partnership(
    @JsonKey("name")
    val name: String?,
)
