/*
 * Holds one or more images for the tablet punch photo upload request, whose response type is
 * PunchPhoto.PunchPhotoResponse. The constructor wraps a single image in a list and stores it
 * through setImageFileModels. toTAFileModelContent then passes this object to TAFileModeContent,
 * which writes it as JSON into the form field and turns each image into a file part.
 */
package com.bramelor.tube.ta.model.request;

import com.bramelor.httpclient.model.ImageFileModel;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.PunchPhoto;

import java.util.ArrayList;
import java.util.List;

@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.TA, path = "checkIn/punch/tablet/uploadPhoto", post = PunchPhoto.PunchPhotoResponse.class)
public class PunchPhotoAvatar implements TAFileModeContent.FileModelContent{
    /**
     * Transient, a kind of field that Gson leaves out of JSON by default. The images are sent as
     * file parts built from this list.
     */
    private transient List<ImageFileModel> mImageFileModels;

    public PunchPhotoAvatar(ImageFileModel imageFileModel) {
        List<ImageFileModel> imageFileModels = new ArrayList<>();
        imageFileModels.add(imageFileModel);
        setImageFileModels(imageFileModels);
    }

    @Override
    public List<ImageFileModel> getImageFileModels() {
        return mImageFileModels;
    }

    @Override
    public void setImageFileModels(List<ImageFileModel> imageFileModels) {
        // Copies the list, so later changes to the caller's list do not reach this request. A null
        // or empty input leaves the field null, not an empty list. Null elements are copied as
        // they are.
        List<ImageFileModel> imageFileModelsCopy=null;
        if (imageFileModels != null && !imageFileModels.isEmpty()){
            imageFileModelsCopy=new ArrayList<>();
            for (ImageFileModel f:imageFileModels)
                imageFileModelsCopy.add(f);
            imageFileModelsCopy=imageFileModelsCopy.isEmpty()?null:imageFileModelsCopy;
        }
        mImageFileModels=imageFileModelsCopy;
    }

    public TAFileModeContent toTAFileModelContent(){
        return new TAFileModeContent(this);
    }
}
