/*
 * Shows an employee's check-in photo and lets the user replace it with a camera shot. The
 * arguments carry a PunchPhoto and a list of authorization strings. The camera button, or an
 * automatic trigger on resume, switches to a camera fragment whose listener stores the shot in
 * mAvatarImageFileModel. When this fragment resumes with that field set, savePunchPhotoFragment
 * uploads the image as form data and, on success, replaces mPunchPhoto and redraws the avatar.
 * Three flags tie permission requests to resume: mIsRequestingPermissions makes resume skip its
 * work while the system dialog is up, mHadAutoOpenCamera limits the automatic open to once, and
 * mNeedToOpenCamera makes the next resume retry after a permission result.
 */
package com.bramelor.tube;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bramelor.baselibrary.utils.BitmapHelper;
import com.bramelor.httpclient.model.ImageFileModel;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.PunchPhoto;
import com.bramelor.tube.ta.model.request.PunchPhotoAvatar;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.ImageHelper;
import com.bramelor.tube.view.BaseAttachmentSelectorFormFieldView;
import com.bramelor.tube.view.BaseCameraFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditPunchPhotoFragment extends BaseFragment {
    public static final String KEY_PUNCH_PHOTO = "key_punch_photo";
    public static final String KEY_AUTH = "key_auth";
    public static final int PICTURE_SCALE_MAX_SIZE = 800;
    public static final int PICTURE_QUALITY_MAX_SIZE = 200;

    /**
     * Set once the camera has been opened or permission was denied, so an employee without a
     * picture is not pushed into the camera again on every resume.
     */
    private  boolean mHadAutoOpenCamera = false;
    private  boolean mNeedToOpenCamera = false;

    /**
     * Image captured by the camera fragment that is waiting to be uploaded; null means nothing is
     * pending. It is cleared after a successful upload or a failure.
     */
    private ImageFileModel mAvatarImageFileModel;

    private BaseAttachmentSelectorFormFieldView.AttachPermissionHelper mAttachPermissionHelper;
    private boolean mIsRequestingPermissions;

    private PunchPhoto mPunchPhoto;
    private List<String> authList;

    // Views
    private TextView mDepartmentTextView;
    private TextView mNameTextView;
    private TextView mNameTextTitleView;
    private ImageView mAvatarImageView;

    /**
     * The string array is later read as authList and sent with the upload request; the PunchPhoto
     * is read back in onCreate.
     */
    public static EditPunchPhotoFragment newInstance(PunchPhoto punchPhoto, String[] strings) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_PUNCH_PHOTO, punchPhoto);
        args.putStringArray(KEY_AUTH, strings);

        EditPunchPhotoFragment fragment = new EditPunchPhotoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_punch_photo, container, false);

        mDepartmentTextView = (TextView) view.findViewById(R.id.edit_punch_photo_department_value_text_view);
        mNameTextTitleView = (TextView) view.findViewById(R.id.edit_punch_photo_name_title_text_view);
        mNameTextView = (TextView) view.findViewById(R.id.edit_punch_photo_name_value_text_view);
        mAvatarImageView = (ImageView) view.findViewById(R.id.edit_punch_photo_avatar_image_view);

        view.findViewById(R.id.edit_punch_photo_camera_floating_action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GA.INSTANCE.click("EditPunchPhotoFragment_Camera_click");
                openCamera();
            }
        });

        // Joins the two labels with "/" to match the "number/name" value written in
        // onActivityCreated.
        mNameTextTitleView.setText(getString(R.string.SH_EmployeeID) + "/" + getString(R.string.SH_Name));

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null && getArguments().containsKey(KEY_PUNCH_PHOTO)) {
            mPunchPhoto = getArguments().getParcelable(KEY_PUNCH_PHOTO);
        }
        // Arrays.asList gives a fixed-size list backed by the passed array, so authList cannot
        // grow.
        authList = Arrays.asList(getArguments().getStringArray(KEY_AUTH));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built here, before resume, because openCamera and onRequestPermissionsResult both call
        // into it.
        mAttachPermissionHelper = new BaseAttachmentSelectorFormFieldView.AttachPermissionHelper(this);

        if(mPunchPhoto != null) {
            mDepartmentTextView.setText(mPunchPhoto.getDeptCName());
            mNameTextView.setText(mPunchPhoto.getEmployeeNumber() + "/" + mPunchPhoto.getEmployeeName());
            // With no stored picture URL, update() draws a pending captured image if there is one,
            // otherwise the fa_photo placeholder.
            if(TextUtils.isEmpty(mPunchPhoto.getEmployeePicURL())) {
                update();
            } else {
                ImageHelper.loadImage(mAvatarImageView, mPunchPhoto.getEmployeePicURL(), R.drawable.fa_photo);
            }
        }
    }

    @Override
    protected void hookOnResume() {
        // While the permission dialog is showing, resume does nothing, so the camera is not opened
        // twice and no upload starts.
        if(mIsRequestingPermissions) {
            return;
        }
        setTitle(R.string.PT_ManagingCheckInPicture);
        // The camera opens when a retry was requested after a permission result, or once
        // automatically when the employee has no picture yet; mPunchPhoto must be non-null here.
        if(mNeedToOpenCamera || (TextUtils.isEmpty(mPunchPhoto.getEmployeePicURL()) && !mHadAutoOpenCamera)) {
            openCamera();
        }
        // Coming back from the camera fragment with a captured image starts the upload.
        if(mAvatarImageFileModel != null) {
            savePunchPhotoFragment();
        }
        GA.INSTANCE.view("EditPunchPhotoFragment", "EditPunchPhotoFragment");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On denial the request flag is cleared and the automatic open is marked as done, so the
        // next resume neither skips its work nor asks again in a loop.
        if (mAttachPermissionHelper.isUserDenyCameraPermission()) {
            mIsRequestingPermissions = false;
            mHadAutoOpenCamera = true;
            Toast.makeText(getContext(), R.string.SH_NoTurnOnCameraAuthorized, Toast.LENGTH_SHORT).show();
            return;
        }
        // camera permission request
        if(requestCode == BaseAttachmentSelectorFormFieldView.AttachPermissionHelper.READ_STORAGE_REQUEST_CODE_FROM_CAMERA) {
            mIsRequestingPermissions = false;
        }
        mAttachPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The next resume calls openCamera again, which either switches to the camera or asks for
        // permission once more.
        mNeedToOpenCamera = true;
    }

    private void openCamera() {
        // Permission granted: all three flags are reset before the switch, so a later resume does
        // not reopen the camera on its own.
        if (mAttachPermissionHelper.hasCameraPermission()) {
            mHadAutoOpenCamera = true;
            mNeedToOpenCamera = false;
            mIsRequestingPermissions = false;
            ((MainFragmentActivity)getActivity()).switchFragment(
                    BaseCameraFragment.getInstance(
                            new BaseCameraFragment.OnSelectedListener() {
                                @Override
                                public void OnDataSuccess(Intent data) {

                                }

                                @Override
                                public void OnSelected(ImageFileModel imageFileModel) {
                                    // Only stores the image; the upload happens in hookOnResume
                                    // once this fragment is shown again.
                                    mAvatarImageFileModel = imageFileModel;
                                }

                                // The listener fills in the Parcelable methods but writes no
                                // state.
                                @Override
                                public int describeContents() {
                                    return 0;
                                }

                                @Override
                                public void writeToParcel(Parcel dest, int flags) {

                                }
                            }
                    )
            );
        } else {
            // Set before the request, so any resume caused by the dialog is skipped until
            // onRequestPermissionsResult clears it.
            mIsRequestingPermissions = true;
            mAttachPermissionHelper.requestAttachFromCameraPermission();
        }
    }

    private void update() {
        if(mAvatarImageFileModel == null){
            mAvatarImageView.setImageResource(R.drawable.fa_photo);
            return;
        }
        // The bitmap is scaled to the view's shorter side, e.g. a 300×400 view gives 300; before
        // layout both sizes are 0, and 512 is used instead.
        int scaleSize = Math.min(mAvatarImageView.getMeasuredHeight(),mAvatarImageView.getMeasuredWidth());
        if(scaleSize==0){scaleSize=512;}
        Bitmap avatarImageBitmap = BitmapHelper.getScaleBitmap(mAvatarImageFileModel.getByteArray(), scaleSize);
        // If decoding fails, the image already shown stays in place.
        if(avatarImageBitmap == null){
            return;
        }
        mAvatarImageView.setImageBitmap(avatarImageBitmap);
    }

    private void savePunchPhotoFragment(){
        showLoadDialog();
        Map<String, String> body = new HashMap<String, String>();
        body.put("employeeId", mPunchPhoto.getEmployeeId());
        // Resizes the pending image model in place before it is wrapped for the request.
        mAvatarImageFileModel.resizeWidth(480);

        SimpleAPIClient.getInstance().postFormData(
                getContext(),
                new PunchPhotoAvatar(mAvatarImageFileModel),
                body,
                authList, new APICallbackFactory.SimpleRequestCallback<PunchPhoto>(this) {
                    @Override
                    protected void onSuccess(PunchPhoto response) {
                        EditPunchPhotoFragment.this.dismissLoadDialog();
                        // The order matters: update() still draws the local captured image and
                        // only then is it cleared. Clearing first would show the placeholder.
                        mPunchPhoto = response;
                        update();
                        mAvatarImageFileModel = null;
                    }

                    @Override
                    protected void onFailure(String errorMessage) {
                        EditPunchPhotoFragment.this.dismissLoadDialog();
                        DialogUtils.showMessageOnlyDialog(EditPunchPhotoFragment.this.getContext(), errorMessage, null);
                        // Reuses the network-failure reset, which drops the pending image so the
                        // next resume does not upload it again.
                        onNetworkFailed();
                    }

                    @Override
                    protected void onNetworkFailed() {
                        // The placeholder is restored only if the employee still has no picture
                        // URL; an existing remote picture stays.
                        if(TextUtils.isEmpty(mPunchPhoto.getEmployeePicURL())) {
                            mAvatarImageView.setImageResource(R.drawable.fa_photo);
                        }
                        mAvatarImageFileModel = null;
                    }
                });
    }
}
