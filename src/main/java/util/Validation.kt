package util

import android.content.Context
import com.evneren.yeslotto4d.util.ValidateModel

/** The error text of a validation result, or null when it is valid. */
fun Context.getMemberData(model: ValidateModel): String? = model.errorRes?.let { getString(it) }
