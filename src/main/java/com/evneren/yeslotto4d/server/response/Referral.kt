/*
 * Gson reads the referrer link and referral users into these types, each field named by its JSON
 * key and nullable.
 */
package com.evneren.yeslotto4d.server.response

import com.google.gson.annotations.SerializedName

data class ReferralCover(
    @SerializedName("referrer_link")
    val referrerLink: String?,
)

/**
 * Dates stay the server's strings; nothing here parses them.
 */
data class ReferralUser(
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("last_deposit_date")
    val lastDepositDate: String?,
    @SerializedName("created_date")
    val createdDate: String?,
    @SerializedName("affiliate_group_name")
    val affiliateGroupName: String?,
)
