package com.evneren.yeslotto4d.util

/** A field's validation result: the error's string resource, or null when the field is valid. */
data class ValidateModel(val errorRes: Int?)
