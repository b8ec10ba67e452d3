// Stand-in for the sign-in service's reCAPTCHA screen (sign-in is not rebuilt here): a plain activity.
package com.google.firebase.auth.internal

import android.app.Activity

open class RecaptchaActivity : Activity()
