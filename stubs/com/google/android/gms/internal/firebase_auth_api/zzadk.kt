// Stand-in for the sign-in service's failure report of its reCAPTCHA screen: it closes the screen.
package com.google.android.gms.internal.firebase_auth_api

import android.app.Activity

object zzadk {
    @JvmStatic
    fun zzb(activity: Activity, applicationId: String?) = activity.finish()
}
