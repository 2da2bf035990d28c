/*
 * Launches the system content picker for images from a Fragment: for one image, for several, or
 * with crop settings, and optionally inside a chooser titled by a string resource. Every public
 * method builds its Intent through the one private factory and starts it for a result. The picked
 * content comes back to the fragment's onActivityResult under the given requestCode.
 */
package com.bramelor.baselibrary.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public class PhotoSelectionHelper {
    private static final String TAG = "PhotoSelectionHelper";

    /**
     * Zero or negative values leave the matching extras out. Crop and aspect are added only when
     * both aspect values are positive, each output size is added on its own, and the output Uri
     * only when it is non-null; (1,1,0,0) asks for a square crop at no fixed size. The crop, scale
     * and face-detection keys are plain strings rather than platform constants, so their effect
     * depends on the app that handles the intent.
     */
    private static Intent getInstance(int aspectX, int aspectY, int outX, int outY, boolean isMultiSelect, Uri outUri){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if(aspectX > 0 && aspectY > 0){
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        if(outX > 0){
            intent.putExtra("outputX", outX);
        }
        if(outY > 0){
            intent.putExtra("outputY", outY);
        }
        if(outUri != null){
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiSelect);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    public static void intentSinglePhoto(Fragment context, int requestCode){
        context.startActivityForResult(getInstance(0,0,0,0,false,null), requestCode);
    }

    public static void intentSinglePhoto(Fragment context, int requestCode, int title) {
        context.startActivityForResult(
                Intent.createChooser(getInstance(0, 0, 0, 0, false, null), context.getContext().getString(title)),
                requestCode
        );
    }

    public static void intentMultiplePhoto(Fragment context, int requestCode){
        context.startActivityForResult(getInstance(0,0,0,0,true,null), requestCode);
    }

    public static void intentMultiplePhoto(Fragment context, int requestCode, int title) {
        context.startActivityForResult(
                Intent.createChooser(getInstance(0, 0, 0, 0, true, null), context.getContext().getString(title)),
                requestCode
        );
    }

    public static void intentCropPhoto(Fragment context, int requestCode, int aspectX, int aspectY, int outX, int outY, Uri outUri){
        context.startActivityForResult(getInstance(aspectX, aspectY, outX, outY, false, outUri), requestCode);
    }

    public static void intentCropPhoto(Fragment context, int requestCode, int aspectX, int aspectY, int outX, int outY, Uri outUri, int title) {
        context.startActivityForResult(
                Intent.createChooser(getInstance(aspectX, aspectY, outX, outY, false, outUri), context.getContext().getString(title)),
                requestCode
        );
    }
}
