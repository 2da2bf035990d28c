/*
 * Shows one image full screen from a file path carried in the launching Intent. One static show
 * passes the path of an existing file. The other first writes a byte array to a new file in the
 * app cache directory and passes that path under a second key. onCreate checks which key is
 * present, decodes the bitmap, and schedules only cache files for deletion. onStart then gives the
 * display metrics, view and bitmap to ImageViewHelper, so it relies on the fields onCreate set.
 */
package com.bramelor.baselibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bramelor.baselibrary.utils.BitmapHelper;
import com.bramelor.baselibrary.utils.ImageViewHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BasePhotoViewActivity extends Activity {

    /**
     * Extra key for a file the caller owns. Files passed under this key are never scheduled for
     * deletion.
     */
    private static final String TAG_ARGS_FILE = "ImageFile";

    /**
     * Extra key for a file written by the byte-array show. Only these files get deleteOnExit.
     */
    private static final String TAG_ARGS_CACHE = "ImageCacheFile";

    ImageView ivPhotoView;

    Bitmap bitmap;

    /**
     * imageFile must be non-null, since getAbsolutePath is called on it at once.
     */
    public static void show(Context context, File imageFile){

        Bundle bundle = new Bundle();
        bundle.putString(TAG_ARGS_FILE, imageFile.getAbsolutePath());
        Intent intent = new Intent();
        intent.setClass(context, BasePhotoViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    public static void show(Context context, byte[] imageByte){


        // The name is the class name with dots replaced by underscores, plus the current millis.
        // For example, com_bramelor_baselibrary_BasePhotoViewActivity_123.jpg.
        File imageFile = new File(context.getCacheDir(), BasePhotoViewActivity.class.getName().replace(".", "_") + "_" + System.currentTimeMillis() + ".jpg");

        // Declared outside the try so that the finally block can close it.
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imageFile);
            fileOutputStream.write(imageByte);
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, the activity is not started. The finally block still closes the
            // stream before returning.
            return;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString(TAG_ARGS_CACHE, imageFile.getAbsolutePath());
        Intent intent = new Intent();
        intent.setClass(context, BasePhotoViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails fast when the activity is launched without extras, for example directly instead of
        // through show.
        if (getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().isEmpty()) throw new IllegalArgumentException("Bundle is null.");

        Bundle bundle = getIntent().getExtras();

        boolean isCache;

        File imageFile = null;

        // The file key is checked first, so when both keys are present it wins and isCache stays
        // false.
        if (bundle.containsKey(TAG_ARGS_FILE)) {

            imageFile = new File(bundle.getString(TAG_ARGS_FILE));

            isCache = false;

        } else if (bundle.containsKey(TAG_ARGS_CACHE)) {

            isCache = true;

            imageFile = new File(bundle.getString(TAG_ARGS_CACHE));

        } else {

            // With neither key, imageFile stays null and the check below throws.
            isCache = false;

        }

        if (imageFile == null) throw new IllegalArgumentException("Image is null.");

        // Decoding happens before deletion is scheduled, so the cache file still exists when it is
        // read.
        bitmap = BitmapHelper.getScaleBitmap(this, imageFile.getAbsolutePath());

        // deleteOnExit only marks the file to be removed when the VM exits. It stays on disk until
        // then.
        if (isCache && imageFile.exists()) imageFile.deleteOnExit();

        setContentView(R.layout.activity_base_photo_view);


        ivPhotoView = findViewById(R.id.iv_photo_view);

        ivPhotoView.setImageBitmap(bitmap);

        // Render the image with a software layer
        ivPhotoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    protected void onStart() {
        super.onStart();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Runs on every start and builds a new helper from the current metrics. The instance is
        // not kept.
        new ImageViewHelper(displayMetrics, ivPhotoView, bitmap);
    }
}
