package com.bramelor.tube.data.model.newsCenter.order

import com.google.gson.annotations.SerializedName

/**
 * 店家
 */
data class Shop(
        @field:SerializedName("BranchName")
        val branchName: String?,

        @field:SerializedName("Name")
        val name: String?,

        @field:SerializedName("Score")
        val score: Double,

        @field:SerializedName("ScoreAverage")
        val scoreAverage: Double
)
