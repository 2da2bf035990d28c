/*
 * Holds the login reply, which Gson maps from the JSON keys given to fields. The JobInfo value
 * arrives as a raw JSON string and is parsed again on every access.
 */
package com.bramelor.tube.data.model.login

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.bramelor.tube.api.converter.defaultGson
import java.util.Date

data class LoginResponse(
    @SerializedName(".expires")
    val expires: String,
    @SerializedName(".issued")
    val issued: String,
    @SerializedName("JobInfo")
    val jobInfo: String?,
    @SerializedName("SelectCompanyRequired")
    val selectCompanyRequired: Boolean,
    @SerializedName("UserStatus")
    val userStatus: Int,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("refresh_expire")
    val refreshExpire: Date,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    val code: String,
    val userName: String
) {

    // Parses the raw JobInfo JSON string; an absent value gives an empty list
    fun getJobInfo(): List<JobInfo> =
        defaultGson.fromJson(jobInfo, object : TypeToken<List<JobInfo?>?>() {}.type) ?: listOf()

    /**
     * Parses the same string into the older JobInfo type as a mutable list, and gives an empty
     * list when parsing yields null.
     */
    val legacyJobInfo: ArrayList<com.bramelor.tube.model.JobInfo>
        get() = defaultGson.fromJson(jobInfo, object : TypeToken<ArrayList<com.bramelor.tube.model.JobInfo?>?>() {}.type) ?: arrayListOf()

    /**
     * Takes the first parsed entry. An absent or empty JobInfo gives an empty list, so indexing
     * throws.
     */
    val firstJobInfo: JobInfo
        get() = getJobInfo()[0]
}
