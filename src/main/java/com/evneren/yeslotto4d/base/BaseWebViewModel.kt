package com.evneren.yeslotto4d.base

/** A web page to open: its title, as a string resource or as text, and its address. */
data class BaseWebViewModel(
    val titleId: Int,
    val title: String?,
    val url: String?,
    val type: Int,
)
