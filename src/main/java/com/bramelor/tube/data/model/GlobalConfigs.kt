/*
 * Holds global remote-work settings read by Gson.
 */
package com.bramelor.tube.data.model

import com.google.gson.annotations.SerializedName

/**
 * isSmartWorking has no annotation, so Gson matches it by its own name.
 */
data class GlobalConfigs(
    val isSmartWorking: Boolean,
    @SerializedName("RemoteWorkType")
    val remoteWorkType: String?
)
