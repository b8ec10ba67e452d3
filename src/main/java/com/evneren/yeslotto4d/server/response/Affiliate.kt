package com.evneren.yeslotto4d.server.response

import json.JsonKey

data class GetAffiliateGroupData(
    @JsonKey("name")
    val name: String?,
)

data class GetPackageInfoCover(
    @JsonKey("rank_list")
    val rankList: ArrayList<Rank?>?,
)

data class Rank(
    @JsonKey("rank_key")
    val rankKey: String?,
    @JsonKey("package_data")
    val packageData: ArrayList<Package?>?,
)

data class Package(
    @JsonKey("id")
    val id: String?,
    @JsonKey("provider_image_drawable_id_list")
    var providerImageDrawableIdList: ArrayList<Int>?,
)

data class Category(
    @JsonKey("key")
    val key: String,
    @JsonKey("label")
    val label: String,
)
