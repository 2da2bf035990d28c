/*
 * Holds the single Sd string that Gson fills by name; toString renders it as
 * SDValueResponse{sd='...'}.
 */
package com.bramelor.tube.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SDValueResponse : Serializable {

    @SerializedName("Sd")
    val sd: String = ""

    override fun toString(): String {
        return "SDValueResponse{" +
                "sd='" + sd + '\''.toString() +
                '}'.toString()
    }
}
