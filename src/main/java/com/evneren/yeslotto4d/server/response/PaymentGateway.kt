package com.evneren.yeslotto4d.server.response

import json.JsonKey
import android.os.Parcelable
import com.evneren.yeslotto4d.common.model.Num
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentGateway(
    @JsonKey("api_provider")
    val apiProvider: String?,
    @JsonKey("created_at")
    val createdAt: String?,
    @JsonKey("currencies")
    val currencies: String?,
    @JsonKey("gateway_code")
    val gatewayCode: String?,
    @JsonKey("icon_image")
    val iconImage: String?,
    @JsonKey("id")
    val id: Num?,
    @JsonKey("image")
    val image: String?,
    @JsonKey("inactive_currencies")
    val inactiveCurrencies: String?,
    @JsonKey("last_modified_by")
    val lastModifiedBy: Num?,
    @JsonKey("max_amount")
    val maxAmount: Num?,
    @JsonKey("min_amount")
    val minAmount: Num?,
    @JsonKey("name")
    val name: String?,
    @JsonKey("status")
    val status: String?,
    @JsonKey("supported_bank")
    val supportedBank: ArrayList<String>?,
    @JsonKey("type")
    val type: String?,
    @JsonKey("updated_at")
    val updatedAt: String?,
) : Parcelable
