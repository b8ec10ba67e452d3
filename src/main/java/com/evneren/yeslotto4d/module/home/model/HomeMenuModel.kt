/*
 * One home menu item: its width, height and destination.
 */
package com.evneren.yeslotto4d.module.home.model

import app.constant.MenuDestination

data class HomeMenuModel(
    val width: Int,
    val height: Int,
    val type: MenuDestination,
)
