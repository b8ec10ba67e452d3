package com.evneren.yeslotto4d.server.response

import json.JsonKey

data class ReferralCover(
    @JsonKey("referrer_link")
    val referrerLink: String?,
)

data class ReferralUser(
    @JsonKey("user_id")
    val userId: String?,
    @JsonKey("username")
    val username: String?,
    @JsonKey("last_deposit_date")
    val lastDepositDate: String?,
    @JsonKey("created_date")
    val createdDate: String?,
    @JsonKey("affiliate_group_name")
    val affiliateGroupName: String?,
)
