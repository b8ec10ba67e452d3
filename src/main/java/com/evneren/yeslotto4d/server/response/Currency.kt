/*
 * Gson model for one currency. Every field is nullable, so a missing key reads as null.
 */
package com.evneren.yeslotto4d.server.response

import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("name")
    val name: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("mobile_code")
    val mobileCode: String?,
    @SerializedName("flag")
    val flag: String?,
)
