package com.evneren.yeslotto4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A picker field: its type, its title, the picked entry's id and value, and the entries to pick from. */
@Parcelize
data class SpinnerModel(
    val type: Int,
    val title: String?,
    val id: String?,
    val value: String?,
    val list: ArrayList<String>,
) : Parcelable

/** What the picker hands back: the field's type and the picked position. */
@Parcelize
data class SpinnerOutputModel(
    val type: Int?,
    val position: Int,
) : Parcelable
