/*
 * Gson models for affiliate data: a group's name, and package info nested as a rank list, ranks
 * and their packages, where every list and element may be null.
 */
package com.evneren.yeslotto4d.server.response

import com.google.gson.annotations.SerializedName

data class GetAffiliateGroupData(
    @SerializedName("name")
    val name: String?,
)

data class GetPackageInfoCover(
    @SerializedName("rank_list")
    val rankList: ArrayList<Rank?>?,
)

data class Rank(
    @SerializedName("rank_key")
    val rankKey: String?,
    @SerializedName("package_data")
    val packageData: ArrayList<Package?>?,
)

data class Package(
    @SerializedName("id")
    val id: String?,
    @SerializedName("provider_image_drawable_id_list")
    var providerImageDrawableIdList: ArrayList<Int>?,
)

/**
 * key and label are declared non-null, but Gson does not check that, so a missing key leaves null
 * in them.
 */
data class Category(
    @SerializedName("key")
    val key: String,
    @SerializedName("label")
    val label: String,
)
