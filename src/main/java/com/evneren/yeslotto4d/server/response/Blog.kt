package com.evneren.yeslotto4d.server.response

import android.os.Parcelable
import json.JsonKey
import kotlinx.parcelize.Parcelize

/** The blog: its categories and every article. */
data class AllBlogCover(
    @JsonKey("categories")
    val categories: ArrayList<Category?>?,
    @JsonKey("articles")
    val articles: ArrayList<Article>?,
)

@Parcelize
data class Article(
    @JsonKey("title")
    val title: String?,
    @JsonKey("category_key")
    val categoryKey: String?,
) : Parcelable

/** What the withdraw screen's info sheet shows. */
@Parcelize
data class WithdrawalMasterData(
    @JsonKey("info")
    val info: String?,
) : Parcelable
