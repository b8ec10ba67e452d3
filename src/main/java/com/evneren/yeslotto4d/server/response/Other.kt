/*
 * Gson maps the JSON key and url fields here; either may be null.
 */
package com.evneren.yeslotto4d.server.response

import com.google.gson.annotations.SerializedName

data class Other(
    @SerializedName("key")
    val key: String?,
    @SerializedName("url")
    val url: String?,
)
