package com.evneren.yeslotto4d.server.response

import android.os.Parcelable
import json.JsonKey
import kotlinx.parcelize.Parcelize

/** The version request's answer: the latest version and the oldest one still allowed to run. */
data class JsonGetVersion(
    @JsonKey("data")
    val data: VersionData?,
)

@Parcelize
data class VersionData(
    @JsonKey("latest_ver")
    val latestVer: String?,
    @JsonKey("force_update_ver")
    val forceUpdateVer: String?,
) : Parcelable
