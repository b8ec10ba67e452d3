/*
 * Gson models for the home screen's data: nullable lists of announcements, event products and
 * partnerships, whose elements hold a title or a name.
 */
package com.evneren.yeslotto4d.server.response

import com.google.gson.annotations.SerializedName

data class HomeCover(
    @SerializedName("announcements")
    val announcements: ArrayList<Announcements>?,
    @SerializedName("event_products")
    val eventProducts: ArrayList<EventProduct>?,
    @SerializedName("partnerships")
    val partnerships: ArrayList<Partnership>?,
)

data class Announcements(
    @SerializedName("title")
    val title: String?,
)

data class EventProduct(
    @SerializedName("name")
    val name: String?,
)

data class Partnership(
    @SerializedName("name")
    val name: String?,
)
