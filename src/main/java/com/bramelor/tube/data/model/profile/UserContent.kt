package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName

/**
 * The self-introduction text, read from and posted to /api/users/content.
 */
data class UserContent(
    @SerializedName("Content")
    val content: String?
)
