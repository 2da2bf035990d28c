package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

/**
 * 重設密碼 - 傳入資料
 * */
data class SetPasswordData(
    @SerializedName("UserName")
    var userName: String,
    @SerializedName("VerifiedCode")
    var verifiedCode: String,
    @SerializedName("NewPassword")
    var newPassword: String,
    @SerializedName("ConfirmPassword")
    var confirmPassword: String=newPassword,
    @SerializedName("sd")
    var sd: String
)
