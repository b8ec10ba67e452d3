/*
 * Parcelable reward entry with an integer type defaulting to -1 and two optional labels, each
 * defaulting to an empty string.
 */
package com.evneren.yeslotto4d.module.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyCheckInReward2(
    val type: Int = -1,
    val label1: String? = "",
    val label2: String? = "",
) : Parcelable
