package app.ui.main

import app.util.FormatUtils

import io.reactivex.rxjava3.functions.Function

import java.util.Calendar

/**
 * Maps each tick to the current time formatted as HH:mm:ss.
 */
object TimeFormatter : Function<Long, String> {
    /**
     * Ignores the tick value and reads the clock at each call, for example 09:05:03.
     */
    override fun apply(tick: Long): String =
        FormatUtils.formatDate(Calendar.getInstance().time, "HH:mm:ss")
}
