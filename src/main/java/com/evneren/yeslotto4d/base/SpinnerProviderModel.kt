package com.evneren.yeslotto4d.base

/** A game provider to pick: its name, id and code. */
data class SpinnerProviderModel(
    val name: String?,
    val id: String?,
    val code: String,
)
