/*
 * Captures one photo through the system camera app and hands it back as an ImageFileModel through
 * a Parcelable OnSelectedListener kept in the fragment arguments. onCreate reads those arguments,
 * settles whether external storage may be used, and launches the capture intent. The camera writes
 * into a file under a directory chosen by getCacheDir and shared through a FileProvider.
 * onActivityResult looks for the image in the result URI, that file, the ClipData or raw extras,
 * compresses it if a size was given, notifies the listener, and then leaves the fragment. The
 * hasWriteExternalStoragePermission flag links the permission flow to the directory choice.
 */
package com.bramelor.tube.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.bramelor.baselibrary.model.CheckPermissionModel;
import com.bramelor.baselibrary.utils.BitmapHelper;
import com.bramelor.baselibrary.utils.PermissionHelper;
import com.bramelor.httpclient.model.ImageFileModel;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.MainFragmentActivity;

import java.io.File;
import java.util.Iterator;

public class BaseCameraFragment extends Fragment {
        private static final String KEY_FILE_NAME = "KEY_FILE_NAME";
        private static final String KEY_SELECTED_LISTENER = "KEY_SELECTED_LISTENER";
        private static final String KEY_FILE_SIZE = "KEY_FILE_SIZE";
        private final String TAG_ASUS = "asus";
        private final String TAG_ASUS_FILEPATH = "/sdcard/tmp";
        private static final String TAG_CACHE_DIR_NAME = BaseCameraFragment.class.getSimpleName();
        private static final String TEMP_FILE = "temp.jpg";
        /**
         * Request code that ties the capture intent to its result in onActivityResult.
         */
        private static final int PHOTO_FROM_CAMARA = 10003;
        /**
         * Sentinel for mFileSize meaning no compression is applied to the captured image.
         */
        private static final int UNLIMITED_SIZE = -1;


        private static final int REQUEST_CODE_WRITE_AND_READ_EXTERNAL_STORAGE_PERMISSION = 10002;
        /**
         * Name of the capture file inside the cache directory; when it equals TEMP_FILE the file
         * is deleted after it has been read.
         */
        private String mFileName;
        private OnSelectedListener mListener;
        /**
         * Lets getCacheDir try the external app cache before internal storage; set in onCreate and
         * again after a permission result.
         */
        private boolean hasWriteExternalStoragePermission = false;
        private int mFileSize = UNLIMITED_SIZE;


        /**
         * Missing arguments are filled with TEMP_FILE and UNLIMITED_SIZE, so getInstance(listener)
         * equals getInstance(TEMP_FILE, UNLIMITED_SIZE, listener).
         */
        public static BaseCameraFragment getInstance(OnSelectedListener listener) {
                return getInstance(TEMP_FILE, UNLIMITED_SIZE, listener);
        }

        public static BaseCameraFragment getInstance(String fileName, OnSelectedListener listener) {
                return getInstance(fileName, UNLIMITED_SIZE, listener);
        }

        public static BaseCameraFragment getInstance(int fileSize, OnSelectedListener listener) {
                return getInstance(TEMP_FILE, fileSize, listener);
        }

        /**
         * Values go into the arguments Bundle rather than fields so they survive the fragment
         * being recreated; the listener must be Parcelable for putParcelable.
         */
        public static BaseCameraFragment getInstance(String fileName, int fileSize, OnSelectedListener listener) {
                BaseCameraFragment baseCameraFragment = new BaseCameraFragment();
                Bundle bundle = new Bundle();
                bundle.putString(KEY_FILE_NAME, fileName);
                bundle.putInt(KEY_FILE_SIZE, fileSize);
                bundle.putParcelable(KEY_SELECTED_LISTENER, listener);
                baseCameraFragment.setArguments(bundle);
                return baseCameraFragment;
        }


        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Reads back what getInstance stored, so the fragment expects to be created
                // through one of those factories.
                mFileName = getArguments().getString(KEY_FILE_NAME);
                mFileSize = getArguments().getInt(KEY_FILE_SIZE);
                mListener = getArguments().getParcelable(KEY_SELECTED_LISTENER);
                // Above API 28 the flag is set without asking, so getCacheDir may use the external
                // app cache at once.
                if (Build.VERSION.SDK_INT > 28) {
                        hasWriteExternalStoragePermission = true;
                } else {
                        // sdk 28 (P)
                        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ||
                                PermissionHelper.checkPermission(BaseCameraFragment.this, new CheckPermissionModel[]{
                                        new CheckPermissionModel(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.external_storage_permission),
                                        new CheckPermissionModel(android.Manifest.permission.READ_EXTERNAL_STORAGE, R.string.external_storage_permission)
                                }, REQUEST_CODE_WRITE_AND_READ_EXTERNAL_STORAGE_PERMISSION, new Handler() {
                                        @Override
                                        public void handleMessage(Message msg) {
                                                // Runs when PermissionHelper posts a message to this
                                                // Handler, opening the camera from within the
                                                // permission flow.
                                                openImageCaptureActivity();
                                        }
                                })) {
                                // The mounted check comes first in the ||, so when external
                                // storage is mounted checkPermission is never called; otherwise
                                // the flag is set only when checkPermission returns true.
                                hasWriteExternalStoragePermission = true;
                        }
                }

                // Launching only when savedInstanceState is null keeps a recreated fragment, for
                // example after rotation, from opening the camera again; while permission is
                // pending, launching is left to onRequestPermissionsResult or the Handler.
                if(hasWriteExternalStoragePermission && savedInstanceState == null) {
                        openImageCaptureActivity();
                }
        }

        @Override
        public void onResume() {
                super.onResume();
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                // Two permissions were requested together, so the first and last entries of
                // grantResults are checked; an empty array leaves the flag false.
                if (requestCode == REQUEST_CODE_WRITE_AND_READ_EXTERNAL_STORAGE_PERMISSION) {
                        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                                && (grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED)) {
                                hasWriteExternalStoragePermission = true;
                        } else {
                                hasWriteExternalStoragePermission = false;
                        }
                        // Capture starts whether or not permission was granted; a false flag only
                        // makes getCacheDir skip the external cache.
                        openImageCaptureActivity();

                } else {
                        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
                if (requestCode == PHOTO_FROM_CAMARA) {
                        if (resultCode == Activity.RESULT_OK) {
                                // Sources are tried in order: the result URI, then the file named
                                // by mFileName if it holds bytes, then the first ClipData item,
                                // then any byte[] or Bitmap extra.
                                Uri uri = null;
                                if (resultData != null && resultData.getData() != null) {
                                        uri = resultData.getData();
                                } else {
                                        File cacheFile = getCacheFile();
                                        // A missing or zero-length file is skipped so that the
                                        // ClipData and extras paths get their turn.
                                        if (cacheFile.exists() && cacheFile.length() > 0)
                                                uri = Uri.fromFile(cacheFile);
                                }

                                ImageFileModel model = null;

                                if (uri != null) {
                                        model = ImageFileModel.createByUri(getContext(), uri);
                                        // The model is built before the file is removed, and
                                        // removal happens only for the default temp name, so a
                                        // caller-chosen file is kept.
                                        if (mFileName.equals(TEMP_FILE)) deleteFile(uri);
                                } else {
                                        if (resultData != null && null != resultData.getClipData()) {
                                                ClipData cd = resultData.getClipData();
                                                if (cd.getItemCount() > 0)
                                                        model = ImageFileModel.createByUri(getContext(), cd.getItemAt(0).getUri());
                                        }

                                        if(model == null && resultData != null && resultData.getExtras() != null && resultData.getExtras().keySet() != null && !resultData.getExtras().keySet().isEmpty()){
                                                Iterator<String> keys = resultData.getExtras().keySet().iterator();
                                                // Every extra is examined and each byte[] or Bitmap
                                                // replaces the model built before it, so the last
                                                // matching key wins; key names are not checked.
                                                while (keys.hasNext()){
                                                        String key = keys.next();
                                                        Object extra = resultData.getExtras().get(key);
                                                        if(extra instanceof byte[]){
                                                                // Raw bytes are stored under a name made from the
                                                                // current millisecond time plus .jpg.
                                                                model = ImageFileModel.create(getContext(), System.currentTimeMillis() + ".jpg", (byte[]) extra);
                                                        }else if(extra instanceof Bitmap){
                                                                Bitmap bitmap = (Bitmap) extra;
                                                                model = ImageFileModel.create(getContext(), System.currentTimeMillis() + ".jpg", BitmapHelper.Bitmap2Bytes(bitmap));
                                                                // The bitmap is recycled right after its bytes are
                                                                // copied out, so it must not be used again.
                                                                bitmap.recycle();
                                                        }
                                                }
                                        }
                                }

                                if (model != null && mListener != null) {
                                        // Any size other than UNLIMITED_SIZE is passed to
                                        // compressScale before the listener sees the model.
                                        if (mFileSize != UNLIMITED_SIZE) {
                                                model.compressScale(mFileSize);
                                        }

                                        mListener.OnSelected(model);
                                }
                                // OnDataSuccess receives the raw result Intent even when no model
                                // could be built.
                                mListener.OnDataSuccess(resultData);
                        }
                } else {
                        // Results for other request codes are reported too and then passed to the
                        // superclass.
                        mListener.OnDataSuccess(resultData);
                        super.onActivityResult(requestCode, resultCode, resultData);
                }
                // Runs after every result, so the fragment removes itself once capture finishes or
                // is cancelled: inside MainFragmentActivity it pops the navigation back stack,
                // elsewhere it triggers the activity's back handling.
                if (getActivity() instanceof MainFragmentActivity)
                        FragmentKt.findNavController(BaseCameraFragment.this).popBackStack();
                else
                        getActivity().onBackPressed();
        }

        /**
         * Treats the URI path as a file path, which matches a file URI such as the one built from
         * the cache file.
         */
        private void deleteFile(Uri uri) {
                File file = new File(uri.getPath());
                if (file.exists()) {
                        file.delete();
                }
        }

        public void openImageCaptureActivity() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The camera writes the full image into the cache file through this content URI;
                // that same file is read back in onActivityResult when the result carries no URI.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getCacheUri(getCacheFile()));
                // Also asks for image data in the result extras, which the extras branch of
                // onActivityResult can pick up.
                intent.putExtra("return-data", true);
                // When no app can handle image capture nothing is started and no result arrives,
                // so the fragment stays on screen.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        startActivityForResult(intent, PHOTO_FROM_CAMARA);
                }
        }

        /**
         * Tries three places in order, each as a subfolder named after this class: the external
         * app cache (only when the flag is set and that cache exists), the internal cache, then
         * the files directory, moving on when the chosen folder is not writable.
         */
        private File getCacheDir() {
                File cacheDir = null;
                //判斷sd卡是否存在
                if (hasWriteExternalStoragePermission && getContext().getExternalCacheDir() != null) {
                        cacheDir = new File(getContext().getExternalCacheDir().getAbsolutePath() + "/" + TAG_CACHE_DIR_NAME);
                }

                if (cacheDir != null && !cacheDir.exists())
                        cacheDir.mkdirs();

                //判断目录
                if (cacheDir == null || !cacheDir.canWrite()) {
                        cacheDir = new File(getContext().getCacheDir().getAbsolutePath() + "/" + TAG_CACHE_DIR_NAME);
                }
                if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                }
                //判断目录
                if (!cacheDir.canWrite()) {
                        cacheDir = new File(getContext().getFilesDir().getAbsolutePath() + "/" + TAG_CACHE_DIR_NAME);
                }
                if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                }
                return cacheDir;
        }

        private File getCacheFile() {
                // Resolved on each call, so the file handed to the camera and the one read back
                // match only while the flag and storage state stay the same.
                return new File(getCacheDir(), mFileName);
        }

        private Uri getCacheUri(File file) {
                // The authority must match a FileProvider declared for the app, and the file must
                // lie in a path that provider exposes.
                return FileProvider.getUriForFile(getContext(), "com.bramelor.tube.provider", file);
        }


        /**
         * Extends Parcelable because the listener travels inside the fragment arguments.
         */
        public interface OnSelectedListener extends Parcelable {
                /**
                 * Receives the built model, already compressed when a size limit was given.
                 */
                void OnSelected(ImageFileModel imageFileModel);
                void OnDataSuccess(Intent data);
        }

}
