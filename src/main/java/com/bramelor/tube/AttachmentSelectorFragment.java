/*
 * Opens a system content chooser for the allowed attachment types, checks the picked file, hands
 * it to a listener and then leaves through the activity's back action. onCreate settles the
 * storage permission and opens the chooser. onActivityResult turns the returned Uri into an
 * ImageFileModel, rejects the DEFAULT type, compresses images toward mFileSize, rejects files
 * still over the limit, and reports the rest. Instances must come from getInstance, which sets
 * both the size argument and the listener.
 */
package com.bramelor.tube;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.model.CheckPermissionModel;
import com.bramelor.baselibrary.utils.PermissionHelper;
import com.bramelor.httpclient.model.ImageFileModel;
import com.bramelor.tube.model.AttachmentType;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;

import java.util.ArrayList;
import java.util.List;

public class AttachmentSelectorFragment extends Fragment {

   /**
    * onActivityResult uses this request code to tell the chooser's result apart from any other
    * result.
    */
   private static final int REQUEST_CODE_SELECTION_CROP_PICTURE = 10001;
   private static final int REQUEST_CODE_WRITE_AND_READ_EXTERNAL_STORAGE_PERMISSION = 10002;
   private static final String KEY_FILE_SIZE = "KEY_FILE_SIZE";
   private boolean mHasWriteExternalStoragePermission = false;

   /**
    * Default size limit. The error message divides it by 1024 and adds "MB", so 3072 is shown as
    * 3MB.
    */
   private static final int MAX_ATTACH_FILE_SIZE = 3072;
   /**
    * Read in onCreate from the arguments that getInstance sets, so an instance the system
    * recreates keeps it. Its selectedListener is not kept and stays null.
    */
   private int mFileSize = -1;
   private OnSelectedListener selectedListener;

   public static AttachmentSelectorFragment getInstance(OnSelectedListener selectedListener) {
      return getInstance(MAX_ATTACH_FILE_SIZE, selectedListener);
   }

   public static AttachmentSelectorFragment getInstance(int fileSize, OnSelectedListener selectedListener) {
      // A null listener is refused here because the non-chooser branch of onActivityResult calls
      // it without a check.
      if (selectedListener == null) {
         throw new NullPointerException("selectedListener is null");
      }
      AttachmentSelectorFragment fragment = new AttachmentSelectorFragment();
      Bundle bundle = new Bundle();
      bundle.putInt(KEY_FILE_SIZE, fileSize);
      fragment.setArguments(bundle);
      fragment.selectedListener = selectedListener;
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mFileSize = getArguments().getInt(KEY_FILE_SIZE);

      // On releases above Android P the flag is set to true without asking for any permission.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
         mHasWriteExternalStoragePermission = true;
      } else {
         boolean externalStorageReady = true;
         // The permission check runs only when external storage is not mounted. When storage is
         // mounted, externalStorageReady stays true and the chooser opens at once below. The
         // handler opens the chooser when PermissionHelper sends it a message.
         if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            externalStorageReady = PermissionHelper.checkPermission(this,
                new CheckPermissionModel[] {
                    new CheckPermissionModel(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.external_storage_permission),
                    new CheckPermissionModel(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.external_storage_permission)
                },
                REQUEST_CODE_WRITE_AND_READ_EXTERNAL_STORAGE_PERMISSION,
                new Handler() {
                   @Override
                   public void handleMessage(Message msg) {
                      showFileSelectedView();
                   }
                });
         }
         mHasWriteExternalStoragePermission = externalStorageReady;
      }
      GA.INSTANCE.view("AttachmentSelectorFragment", "AttachmentSelectorFragment");
      if (mHasWriteExternalStoragePermission) {
         showFileSelectedView();
      }
   }

   private void showFileSelectedView() {
      PackageManager manager = getContext().getPackageManager();
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType(AttachmentType.TYPES);
      // When the query finds no activity for the content type, no chooser is started.
      List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0x10000);
      if (!infos.isEmpty()) {
         Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
         innerIntent.setType(AttachmentType.TYPES);
         // setType gives the broad type, and EXTRA_MIME_TYPES narrows the choice to the listed
         // MIME types.
         innerIntent.putExtra(Intent.EXTRA_MIME_TYPES, AttachmentType.TYPES_ARRAY);
         startActivityForResult(Intent.createChooser(innerIntent, ""), REQUEST_CODE_SELECTION_CROP_PICTURE);
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      if (requestCode == REQUEST_CODE_WRITE_AND_READ_EXTERNAL_STORAGE_PERMISSION) {
         // The flag is true only when exactly one result comes back and that result is granted.
         // The chooser is opened in either case.
         if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mHasWriteExternalStoragePermission = true;
         } else {
            mHasWriteExternalStoragePermission = false;
         }
         showFileSelectedView();
      } else {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
   }

   private boolean isNotSupportType(AttachmentType type) {
      return type == AttachmentType.DEFAULT;
   }

   private boolean canCompress(AttachmentType type) {
      return type == AttachmentType.IMAGE;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == REQUEST_CODE_SELECTION_CROP_PICTURE) {
         if (resultCode == Activity.RESULT_OK) {
            List<ImageFileModel> selectedList = new ArrayList<>();
            // An exception from building, compressing or checking the model is logged, and the
            // fragment still goes back afterward.
            try {
               Uri uri = data.getData();
               if (uri != null) {
                  ImageFileModel model = ImageFileModel.createByUri(getContext(), uri);
                  AttachmentType type = AttachmentType.newInstance(model.getType());
                  // An unsupported type shows the format dialog and returns before onBackPressed,
                  // so the fragment stays in place.
                  if (isNotSupportType(type)) {
                     DialogUtils.showMessageOnlyDialog(getContext(), getString(R.string.SH_UploadFileFormat), null);
                     return;
                  }
                  if (canCompress(type)) {
                     // Only images are scaled, and the scaling happens before the size check, so a
                     // large image can pass once it is compressed.
                     model.compressScale(mFileSize);
                  }
                  if (model.isOverMaxFileSize(mFileSize)) {
                     // For example, with mFileSize 3072 the argument is 3072 / 1024 = 3 and the
                     // message ends in "3MB".
                     DialogUtils.showMessageOnlyDialog(getContext(), getString(R.string.SH_FileSizeLimit, "" + mFileSize / 1024) + "MB", null);
                     return;
                  }
                  if (model != null) {
                     selectedList.add(model);
                  }
                  if (selectedList.size() > 0) {
                     if (selectedListener != null) {
                        // The listener first gets the checked model and then the raw result
                        // Intent.
                        selectedListener.OnSelected(selectedList.get(0));
                        selectedListener.OnDataSuccess(data);
                     }
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
               ExceptionTracker.logHandledException(e);
            }
         }
         // This line is reached after a cancel, a success, a null Uri or a caught exception. Only
         // the unsupported-type and oversize returns skip it.
         getActivity().onBackPressed();
         return;
      }
      // For any other request code, the Intent goes to the listener and then to the superclass.
      selectedListener.OnDataSuccess(data);
      super.onActivityResult(requestCode, resultCode, data);
   }

   /**
    * OnSelected receives the validated file model, and OnDataSuccess receives the raw result
    * Intent.
    */
   public interface OnSelectedListener {
      void OnSelected(ImageFileModel selectedList);

      void OnDataSuccess(Intent data);
   }
}
