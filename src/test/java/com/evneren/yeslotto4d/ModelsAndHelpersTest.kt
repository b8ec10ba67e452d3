/*
 * Checks three small pieces under Robolectric with a bare Application: the home clock text, a
 * Parcel round trip of three models, and the compat helpers that forward to framework builders.
 * Each test builds its own objects, so the tests share no state and need no call order.
 */
package com.evneren.yeslotto4d

import android.content.ClipData
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.ContentInfo
import androidx.fragment.app.Fragment
import app.compat.ApiCompat
import app.ui.main.TimeFormatter
import com.evneren.yeslotto4d.module.account.model.ReferralModel
import com.evneren.yeslotto4d.module.main.model.MainMenuModel
import com.evneren.yeslotto4d.server.response.PaymentGateway
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import text.compat.ContentInfoHelper
import text.compat.FontWeightHelper
import text.compat.PrecomputedTextHelper
import java.text.SimpleDateFormat
import java.util.Date

/** The home clock, the compat helpers and the Parcelable models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModelsAndHelpersTest {
    @Test
    fun clockShowsTheTimeNow() {
        // The test expects TimeFormatter.apply(0L) to give the current wall-clock time as HH:mm:ss
        // in the default zone. It must not give the epoch time, so the argument is not the time
        // shown.
        fun now() = SimpleDateFormat("HH:mm:ss").format(Date())
        val before = now()
        val shown = TimeFormatter.apply(0L)
        assertTrue(shown == before || shown == now()) // the second may turn between the two readings
    }

    @Test
    fun parcelableModelsSurviveARoundTrip() {
        val gateway = PaymentGateway("p", null, "MYR", "G1", null, 7.0, null, null, null, 100.0, 10.0, "Bank", "1", arrayListOf("x"), "t", null)
        // writeParcelable writes the class name ahead of the fields, so readParcelable needs a
        // class loader that can find the model. setDataPosition(0) rewinds the parcel, and without
        // it the read would start past the data. The parcel is recycled once the read is done.
        fun roundTrip(model: Parcelable): Parcelable? {
            val parcel = Parcel.obtain()
            parcel.writeParcelable(model, 0)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            return parcel.readParcelable<Parcelable>(model.javaClass.classLoader).also { parcel.recycle() }
        }
        // assertEquals uses each model's equals, so a round trip must keep every field equal. The
        // gateway's null fields check that nulls come back as null.
        for (model in listOf<Parcelable>(ReferralModel("tab", null), MainMenuModel(1, 2, null, true, null), gateway)) {
            assertEquals(model, roundTrip(model))
        }
        // A drawable or fragment can't be parceled: the rest of the model is, and they come back null
        assertEquals(MainMenuModel(1, 2, null, true, null), roundTrip(MainMenuModel(1, 2, ColorDrawable(0), true, Fragment())))
        assertEquals(ReferralModel("tab", null), roundTrip(ReferralModel("tab", Fragment())))
    }

    @Test
    fun compatHelpersCallTheFrameworkApis() {
        // Insets.of takes left, top, right and bottom, so the top inset is 2. Reading it back from
        // build() shows the value reached the framework builder.
        val builder = ApiCompat.newWindowInsetsBuilder()
        ApiCompat.setSystemWindowInsets(builder, android.graphics.Insets.of(1, 2, 3, 4))
        assertEquals(2, builder.build().systemWindowInsetTop)

        val content = ContentInfo.Builder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_CLIPBOARD)
        ContentInfoHelper.setContentFlags(content, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        ContentInfoHelper.setContentExtras(content, Bundle().apply { putInt("k", 1) })
        val info = content.build()
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.flags)
        assertEquals(1, info.extras!!.getInt("k"))

        // This passes as long as buildParams returns without throwing, because its result is not
        // checked.
        PrecomputedTextHelper.buildParams(PrecomputedText.Params.Builder(TextPaint()))

        val conf = Configuration()
        // There are three cases. An adjustment of 300 gives a typeface, while Integer.MAX_VALUE
        // and 0 both give null. A null result therefore covers both no adjustment and an unusable
        // one.
        conf.fontWeightAdjustment = 300
        assertNotNull(FontWeightHelper.createAdjustedTypeface(conf, Typeface.DEFAULT))
        conf.fontWeightAdjustment = Integer.MAX_VALUE
        assertNull(FontWeightHelper.createAdjustedTypeface(conf, Typeface.DEFAULT))
        conf.fontWeightAdjustment = 0
        assertNull(FontWeightHelper.createAdjustedTypeface(conf, Typeface.DEFAULT))
    }
}
