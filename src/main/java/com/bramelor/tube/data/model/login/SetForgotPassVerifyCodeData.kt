/*
 * Pairs a user name with a verification code, keyed UserName and VerifiedCode in JSON.
 */
package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName

data class SetForgotPassVerifyCodeData(
    @SerializedName("UserName")
    var userName: String,
    @SerializedName("VerifiedCode")
    var verifiedCode: String
)
