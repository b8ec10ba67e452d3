/*
 * Gson models for the blog and for the withdrawal info sheet. Article and WithdrawalMasterData are
 * Parcelable, so they can travel in an intent or bundle.
 */
package com.evneren.yeslotto4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The blog: its categories and every article. */
data class AllBlogCover(
    @SerializedName("categories")
    val categories: ArrayList<Category?>?,
    @SerializedName("articles")
    val articles: ArrayList<Article>?,
)

@Parcelize
data class Article(
    @SerializedName("title")
    val title: String?,
    @SerializedName("category_key")
    val categoryKey: String?,
) : Parcelable

/** What the withdraw screen's info sheet shows. */
@Parcelize
data class WithdrawalMasterData(
    @SerializedName("info")
    val info: String?,
) : Parcelable
