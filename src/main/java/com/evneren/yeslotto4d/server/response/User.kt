/*
 * Gson fills a user's mobile, name and email from same-named JSON keys; each may be null.
 */
package com.evneren.yeslotto4d.server.response

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
)
