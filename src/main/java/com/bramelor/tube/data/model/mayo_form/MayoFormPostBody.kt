/*
 * Gson-mapped body holding an action type plus an optional type code and form number, with no
 * Parcel support.
 */
package com.bramelor.tube.data.model.mayo_form

import com.google.gson.annotations.SerializedName

data class MayoFormPostBody(
        @SerializedName("ActionType") var actionType:String,
        @SerializedName("TypeCode") var typeCode:String?,
        @SerializedName("FormNo") var formNo:String?
)
