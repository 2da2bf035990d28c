/*
 * Builds one multipart form-data body from a subclass's text fields and files. getContentData
 * writes each field part into a fresh FormDataContentHelper, then each file part, then calls
 * finish for the closing boundary and the bytes.
 */
package com.bramelor.httpclient.utils;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public abstract class BaseFormDataContent implements Serializable {

    public byte[] getContentData() throws Exception {
        FormDataContentHelper formDataRequest = new FormDataContentHelper();
        Map<String, String> fieldData = getFieldData();
        // A null or empty map adds no parts, but finish still writes the closing boundary, so the
        // result is never empty.
        if (fieldData != null && !fieldData.isEmpty()) {
            for (Map.Entry<String, String> entry : fieldData.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                formDataRequest.addFormField(key, value);
            }
        }

        Map<String, File> fileData = getFileData();
        if (fileData != null && !fileData.isEmpty()) {

            // The map key becomes the part's name, while its filename comes from the File itself.
            for (Map.Entry<String, File> entry : fileData.entrySet()) {
                String fileName = entry.getKey();
                File file = entry.getValue();
                formDataRequest.addFilePart(fileName, file);
            }
        }

        return formDataRequest.finish();
    }

    protected abstract Map<String, String> getFieldData();

    protected abstract Map<String, File> getFileData();
}
