/*
 * Holds the redirect link a gateway deposit response returns, parsed by Gson and made Parcelable
 * by @Parcelize.
 */
package com.evneren.yeslotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentGatewayDepositCover(
    @SerializedName("payment_gateway_redirect_link")
    val paymentGatewayRedirectLink: String?
) : Parcelable
