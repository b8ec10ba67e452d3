package com.evneren.yeslotto4d.common.model

/** A confirm dialog: its texts, its icon and whether it may be cancelled. */
data class CommonDialogModel(
    val title: String,
    val message: String,
    val positive: String,
    val negative: String,
    val iconRes: Int,
    val cancelable: Boolean,
)
