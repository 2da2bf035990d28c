/*
 * Wrapper for a push payload whose custom_content object carries the log request details, read by
 * Gson under that JSON key.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;

public class PushLogPayload {


    @SerializedName("custom_content")
    private PushLogPayloadContent custom_content;

    public PushLogPayloadContent getCustom_content() {
        return custom_content;

    }

    public void setCustom_content(PushLogPayloadContent custom_content) {
        this.custom_content = custom_content;

    }

}
