package com.evneren.yeslotto4d.common.model

/** A number in the server's JSON, which may come as a number or as a numeric string. */
typealias Num = Double
