/*
 * Builds a multipart form body for uploads. The first constructor stores the JSON of a
 * FileModelContent under the field "form" and stores its images as parts named "file0", "file1"
 * and so on, in list order. The second constructor copies a ready map of part names to images and
 * sets no fields. getContentData writes every field first and then every file part through
 * FormDataContentHelper, and returns the finished bytes.
 */
package com.bramelor.tube.ta.model.request;

import com.google.gson.internal.LinkedTreeMap;
import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.httpclient.model.ImageFileModel;
import com.bramelor.httpclient.utils.BaseFormDataContent;
import com.bramelor.httpclient.utils.FormDataContentHelper;

import java.io.File;
import java.util.List;
import java.util.Map;

public class TAFileModeContent extends BaseFormDataContent {
    /**
     * Gson's LinkedTreeMap iterates in insertion order, so fields and parts are written in the
     * order they were put.
     */
    private final Map<String, String> mFieldMap= new LinkedTreeMap<>();
    private final Map<String, ImageFileModel> mFileMap=new LinkedTreeMap<>();


    public TAFileModeContent(FileModelContent fileModelContent) {
        // The whole content object goes through GsonHelper.toJson, so its serializable fields all
        // travel inside this single form field.
        mFieldMap.put("form", GsonHelper.toJson(fileModelContent));
        List<ImageFileModel> imageFileModels=fileModelContent.getImageFileModels();
        if (imageFileModels!=null && !imageFileModels.isEmpty()) {
            int count=0;
            for (ImageFileModel photo : imageFileModels) {
                // Part names are zero-based: a list of three images gives file0, file1 and file2.
                String partName = "file" + String.valueOf(count);
                mFileMap.put(partName, photo);
                count++;
            }
        }
    }

    /**
     * Leaves mFieldMap empty, so getContentData writes only file parts for instances built this
     * way.
     */
    public TAFileModeContent(Map<String, ImageFileModel> mFileMap) {
        this.mFileMap.putAll(mFileMap);
    }

    @Override
    protected Map<String, String> getFieldData() {
        return mFieldMap;
    }

    @Override
    protected Map<String, File> getFileData() {
        // Returns null because files are supplied as ImageFileModel through getFileModels, which
        // getContentData reads instead.
        return null;
    }

    protected Map<String, ImageFileModel> getFileModels(){
        return mFileMap;
    }

    @Override
    public byte[] getContentData() throws Exception {
        FormDataContentHelper helper = new FormDataContentHelper();
        Map<String, String> fields = getFieldData();
        if (fields != null && !fields.isEmpty()) {
            for (Map.Entry<String, String> field : fields.entrySet())
                helper.addFormField(field.getKey(), field.getValue());
        }
        Map<String, ImageFileModel> fileModels = getFileModels();
        if (fileModels != null && !fileModels.isEmpty()) {
            // The helper gets a one-based index that is separate from the zero-based part names.
            // For example, part file0 is added with index 1 and file1 with index 2.
            int count = 1;
            for (Map.Entry<String, ImageFileModel> file : fileModels.entrySet()) {
                helper.addFilePart(count, file.getKey(), file.getValue());
                count++;
            }
        }
        // finish is called once, after all fields and parts have been added.
        return helper.finish();
    }

    @Override
    public String toString() {
        return "TAFileModeContent{" +
                "mFieldMap=" + mFieldMap +
                ", mFileMap=" + mFileMap +
                '}';
    }

    /**
     * Implemented by request bodies that carry images. The first constructor reads
     * getImageFileModels once, so changes made to the list after construction are not sent.
     */
    public interface FileModelContent {
        List<ImageFileModel> getImageFileModels();
        void setImageFileModels(List<ImageFileModel> imageFileModels);
    }
}
