/*
 * Carries the one Sd string Gson reads from a set-password response; toString renders it as
 * SetPasswordResponse{sd='...'}.
 */
package com.bramelor.tube.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SetPasswordResponse : Serializable {

    @SerializedName("Sd")
    val sd: String = ""

    override fun toString(): String {
        return "SetPasswordResponse{" +
                "sd='" + sd + '\''.toString() +
                '}'.toString()
    }
}
