/*
 * Hand-written view binding for the maintenance layout: inflate builds the view with no parent and
 * wraps it as the binding's root.
 */
package com.evneren.yeslotto4d.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.evneren.yeslotto4d.R

class ActivityMaintenanceBinding(override val root: View) : ViewBinding {
    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityMaintenanceBinding(inflater.inflate(R.layout.activity_maintenance, null, false))
    }
}
