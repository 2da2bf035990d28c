package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

/**
 * 更新密碼 - 傳入資料
 * */
data class UpdatePasswordData(
    @SerializedName("code")
    var code: String,
    @SerializedName("Password")
    val password: String,
    @SerializedName("ConfirmPassword")
    val confirmPassword: String = password
)
