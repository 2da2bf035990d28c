/*
 * Holds five text fields read from JSON through Gson, each bound to its SerializedName key and
 * declared as a non-null String.
 */
package com.bramelor.tube.data.model.punchCard

import com.google.gson.annotations.SerializedName

data class ExtendWorkMatter(
    @SerializedName("TitleMessage")
    val titleMessage: String,
    @SerializedName("AfterOverTimeRemind")
    val afterOverTimeRemind: String,
    @SerializedName("BeforeOverTimeRemind")
    val beforeOverTimeRemind: String,
    @SerializedName("BusinessMatter")
    val businessMatter: String,
    @SerializedName("PersonalMatter")
    val personalMatter: String,
)
