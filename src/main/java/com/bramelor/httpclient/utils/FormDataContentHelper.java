/*
 * Builds a multipart form-data body in memory. Each add call appends one part to the shared
 * buffer: a "--" + BOUNDARY line, headers, an empty line, the content and CRLF. finish appends the
 * closing "--" + BOUNDARY + "--" line and returns all bytes, so every part must be added before
 * it.
 */
package com.bramelor.httpclient.utils;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.bramelor.baselibrary.utils.FileHelper;
import com.bramelor.baselibrary.utils.StringHelper;
import com.bramelor.httpclient.model.ImageFileModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FormDataContentHelper {
    public static final String HYPHENS = "--";
    /**
     * The request's Content-Type header must carry this same boundary for the server to split the
     * parts.
     */
    public static final String BOUNDARY = "==================================";
    public static final String CRLF = "\r\n";
    private static final String DATE_TIME_SECOND = "yyyyMMdd-HHmmss";
    private static final String UNDER_LINE = "_";
    private static final String JPG_EXTENSION = ".jpg";
    private final ByteArrayOutputStream byteArrayOutputStream;

    public FormDataContentHelper() {
        byteArrayOutputStream = new ByteArrayOutputStream();
    }

    /**
     * For name "age" and value "5" this appends the boundary line, a Content-Disposition line with
     * name="age", "Content-Type: text/plain;", an empty line, then "5" and CRLF.
     */
    public void addFormField(String name, String value) throws Exception {
        String partName = "Content-Disposition: form-data; name=\"" + name + "\"";
        byte[] partNameByte = StringHelper.readStringToByteArray(HYPHENS + BOUNDARY + CRLF + partName + CRLF + "Content-Type: text/plain;" + CRLF + CRLF);
        byteArrayOutputStream.write(partNameByte);
        byteArrayOutputStream.flush();
        byte[] valueByte = StringHelper.readStringToByteArray(value);
        byteArrayOutputStream.write(valueByte);
        byteArrayOutputStream.flush();
        byteArrayOutputStream.write(StringHelper.readStringToByteArray(CRLF));
        byteArrayOutputStream.flush();
    }

    public void addFilePart(String fieldName, File file) throws Exception {
        // The file is read fully before anything is written, so if reading throws, nothing of this
        // part reaches the buffer.
        byte[] fileByte = FileHelper.fileToByte(file);

        String partName = "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + file.getName() + "\"";
        // The extension comes from the file's URI, e.g. "photo.png" gives "png". An unknown type
        // falls back to application/octet-stream.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "application/octet-stream";
        }
        String partType = "Content-Type: " + mimeType;

        byte[] partNameByte = StringHelper.readStringToByteArray(HYPHENS + BOUNDARY + CRLF + partName + CRLF + partType + CRLF + CRLF);
        byteArrayOutputStream.write(partNameByte);
        byteArrayOutputStream.flush();
        byteArrayOutputStream.write(fileByte);
        byteArrayOutputStream.flush();
        byteArrayOutputStream.write(StringHelper.readStringToByteArray(CRLF));
        byteArrayOutputStream.flush();
    }

    public void addFilePart(int requestCode, String fieldName, ImageFileModel imageFileModel) throws Exception {
        byte[] fileByte = imageFileModel.getByteArray();
        // The sent filename ignores any original name: it is local time as yyyyMMdd-HHmmss, "_",
        // the request code and the model's extension, e.g. "<date>-<time>_7.jpg" for code 7 and
        // "jpg".
        String filename = getFixedFilename(requestCode) + "." + imageFileModel.getFileExtension();

        String partName = "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + filename + "\"";
        String extension = imageFileModel.getFileExtension();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "application/octet-stream";
        }
        String partType = "Content-Type: " + mimeType;

        byte[] partNameByte = StringHelper.readStringToByteArray(HYPHENS + BOUNDARY + CRLF + partName + CRLF + partType + CRLF + CRLF);
        byteArrayOutputStream.write(partNameByte);
        byteArrayOutputStream.flush();
        byteArrayOutputStream.write(fileByte);
        byteArrayOutputStream.flush();
        byteArrayOutputStream.write(StringHelper.readStringToByteArray(CRLF));
        byteArrayOutputStream.flush();
    }
    private String getFixedFilename(int requestCode) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_SECOND);
        String formattedDate = dateFormat.format(Calendar.getInstance().getTime());
        return formattedDate + UNDER_LINE + requestCode;
    }

    /**
     * Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the whole buffer
     * after close.
     */
    public byte[] finish() throws Exception {
        try {
            byteArrayOutputStream.write(StringHelper.readStringToByteArray(HYPHENS + BOUNDARY + HYPHENS + CRLF));
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } finally {
            byteArrayOutputStream.close();
        }
    }
}
