/*
 * Holds one payment gateway record parsed by Gson from a server response, binding each snake_case
 * JSON key to a property via @SerializedName; @Parcelize generates the Parcelable code so it can
 * travel in an Intent or Bundle.
 */
package com.evneren.yeslotto4d.server.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.evneren.yeslotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

/**
 * All properties are nullable, so absent keys yield null; supported_bank is a list while both
 * currency fields are plain strings.
 */
@Parcelize
data class PaymentGateway(
    @SerializedName("api_provider")
    val apiProvider: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("currencies")
    val currencies: String?,
    @SerializedName("gateway_code")
    val gatewayCode: String?,
    @SerializedName("icon_image")
    val iconImage: String?,
    @SerializedName("id")
    val id: Num?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("inactive_currencies")
    val inactiveCurrencies: String?,
    @SerializedName("last_modified_by")
    val lastModifiedBy: Num?,
    @SerializedName("max_amount")
    val maxAmount: Num?,
    @SerializedName("min_amount")
    val minAmount: Num?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("supported_bank")
    val supportedBank: ArrayList<String>?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
) : Parcelable
