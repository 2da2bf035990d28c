/*
 * Upload callbacks: supplies the header config for decrypting logs and receives completion, with
 * progress and errors inherited.
 */
package com.bramelor.android;

import com.bramelor.apollologger.api.upload.UploadProgressBody;
import com.bramelor.apollologger.encrypt.FileHeaderConfig;

public interface LogUploadDelegate extends UploadProgressBody.UploadProgressBodyDelegate {
    FileHeaderConfig uploadFileWithHeaderConfig();
    void onUploadCompleted();
}
