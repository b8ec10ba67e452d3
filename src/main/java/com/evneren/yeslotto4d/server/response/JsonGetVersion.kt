/*
 * Gson models for the version answer, whose versions sit under a data key and are kept as strings.
 * VersionData is Parcelable, so it can be handed to another screen.
 */
package com.evneren.yeslotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The version request's answer: the latest version and the oldest one still allowed to run. */
data class JsonGetVersion(
    @SerializedName("data")
    val data: VersionData?,
)

@Parcelize
data class VersionData(
    @SerializedName("latest_ver")
    val latestVer: String?,
    @SerializedName("force_update_ver")
    val forceUpdateVer: String?,
) : Parcelable
