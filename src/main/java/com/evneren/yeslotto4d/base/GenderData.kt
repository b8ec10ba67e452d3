package com.evneren.yeslotto4d.base

/** A gender to pick; its text comes from the string resource, if any. */
data class GenderData(val genderStringRes: Int?)
