package com.evneren.yeslotto4d

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.ContentInfo
import android.content.ClipData
import android.os.Bundle
import app.compat.ApiCompat
import app.ui.main.TimeFormatter
import com.evneren.yeslotto4d.module.account.model.ReferralModel
import com.evneren.yeslotto4d.module.home.model.DailyCheckInReward1
import com.evneren.yeslotto4d.module.home.model.DailyCheckInReward2
import com.evneren.yeslotto4d.module.main.model.MainMenuModel
import com.evneren.yeslotto4d.server.response.PaymentGateway
import com.evneren.yeslotto4d.server.response.PaymentGatewayDepositCover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import text.compat.ContentInfoHelper
import text.compat.FontWeightHelper
import text.compat.PrecomputedTextHelper

/** M1's clock, N5's compat helpers and N6's Parcelable models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModelsAndHelpersTest {
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> creatorOf(cls: Class<T>) = cls.getField("CREATOR").get(null) as Parcelable.Creator<T>

    @Test
    fun clockShowsHoursMinutesSeconds() {
        assertTrue(TimeFormatter.apply(0L).matches(Regex("\\d{2}:\\d{2}:\\d{2}")))
    }

    @Test
    fun parcelableModelsSurviveARoundTrip() {
        val referral = ReferralModel("tab", null)
        assertEquals(referral, roundTrip(referral, ReferralModel.CREATOR))
        val menu = MainMenuModel(1, 2, null, true, null)
        assertEquals(menu, roundTrip(menu, MainMenuModel.CREATOR))
        val reward1 = DailyCheckInReward1(3, "a")
        assertEquals(reward1, roundTrip(reward1, creatorOf(DailyCheckInReward1::class.java)))
        val reward2 = DailyCheckInReward2(4, "a", "b")
        assertEquals(reward2, roundTrip(reward2, creatorOf(DailyCheckInReward2::class.java)))
        val gateway = PaymentGateway("p", null, "MYR", "G1", null, 7.0, null, null, null, 100.0, 10.0,
            "Bank", "1", arrayListOf("x"), "t", null)
        assertEquals(gateway, roundTrip(gateway, creatorOf(PaymentGateway::class.java)))
        val cover = PaymentGatewayDepositCover("https://pay.test")
        assertEquals(cover, roundTrip(cover, creatorOf(PaymentGatewayDepositCover::class.java)))
    }

    @Test
    fun compatHelpersCallTheFrameworkApis() {
        val builder = ApiCompat.newWindowInsetsBuilder()
        ApiCompat.setSystemWindowInsets(builder, android.graphics.Insets.of(1, 2, 3, 4))
        assertEquals(2, builder.build().systemWindowInsetTop)

        val content = ContentInfo.Builder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_CLIPBOARD)
        ContentInfoHelper.setContentFlags(content, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        ContentInfoHelper.setContentExtras(content, Bundle().apply { putInt("k", 1) })
        val info = content.build()
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.flags)
        assertEquals(1, info.extras!!.getInt("k"))

        PrecomputedTextHelper.buildParams(PrecomputedText.Params.Builder(TextPaint()))

        val conf = Configuration()
        conf.fontWeightAdjustment = 300
        assertNotNull(FontWeightHelper.createAdjustedTypeface(conf, Typeface.DEFAULT))
        conf.fontWeightAdjustment = Integer.MAX_VALUE
        assertNull(FontWeightHelper.createAdjustedTypeface(conf, Typeface.DEFAULT))
        conf.fontWeightAdjustment = 0
        assertNull(FontWeightHelper.createAdjustedTypeface(conf, Typeface.DEFAULT))
    }
}
