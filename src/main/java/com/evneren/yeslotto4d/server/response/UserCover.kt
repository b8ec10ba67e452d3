/*
 * Gson reads the access token from key access_token; it may be null.
 */
package com.evneren.yeslotto4d.server.response

import com.google.gson.annotations.SerializedName

data class UserCover(
    @SerializedName("access_token")
    val accessToken: String?,
)
