/*
 * Form field that collects up to a set number of image or file attachments, shown as a horizontal
 * row of slots. A tap first checks the count limit, then offers a camera or file choice in a
 * dialog; optional pre-click listeners can stop that choice to handle permissions, otherwise the
 * matching picker fragment is shown. Fragments report picks through listeners that call addItem,
 * and every add, remove or setValue replaces the single holder, which re-inflates the row and
 * rebinds each slot. AttachPermissionHelper tracks permission grants across request callbacks and
 * reopens the picker once they succeed.
 */
package com.bramelor.tube.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bramelor.baselibrary.BasePhotoViewActivity;
import com.bramelor.httpclient.model.ImageFileModel;
import com.bramelor.tube.AttachmentSelectorFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.model.AttachmentType;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.PermissionHelper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

public class BaseAttachmentSelectorFormFieldView extends BaseSelectorFormFieldView<List<ImageFileModel>> {
    /**
     * Default limits applied by initDefaultConfig; the count of three matches the three slots the
     * holder can fill.
     */
    private static final int MAX_ATTACH_FILE_SIZE = 3072;
    private static final int MAX_FILE_COUNT = 3;
    public static final int SELECTED_CAMERA = 0;
    public static final int SELECTED_ATTACHMENT = 1;

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    public @interface SELECTOR_TYPE {
    }

    /**
     * Bit flags: file is bit 0x01, camera is 0x02, and ALL is both OR-ed together, so ALL & CAMERA
     * equals CAMERA and ALL & FILE equals FILE.
     */
    public static final transient int SELECTOR_TYPE_FILE = 0x01;
    public static final transient int SELECTOR_TYPE_CAMERA = 0x02;
    public static final transient int SELECTOR_TYPE_ALL = 0x03;

    /**
     * Runs before a picker opens; returning true means the listener handled the click and the
     * caller shows no fragment, while false lets the fragment open.
     */
    public interface OnPreClickListener {
        boolean onClick(DialogInterface dialogInterface);
    }

    /**
     * Last picker fragment created by getCameraFragment or getAttachmentFragment.
     */
    protected Fragment mFragment;
    protected LinearLayout mValueView;

    protected int aspectWidth = 0;
    protected int aspectHeight = 0;
    protected int outputWidth = -1;
    protected int outputHeight = -1;
    protected int fileSize = -1;
    protected boolean multipleSelector = false;
    protected int maxFileCount = -1;
    @SELECTOR_TYPE
    protected int selectorType = SELECTOR_TYPE_ALL;

    private OnPreClickListener mAttachmentOnClickListener;
    private OnPreClickListener mCameraOnClickListener;

    /**
     * mItems is the field's value; mViewHolders holds at most one holder, rebuilt from mItems
     * after each change.
     */
    private List<ImageFileModel> mItems = new ArrayList<>();
    private List<UpdateSelectorAttachment> mViewHolders = new ArrayList<>();

    public BaseAttachmentSelectorFormFieldView(Context context) {
        this(context, null);
    }

    public BaseAttachmentSelectorFormFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAttachmentSelectorFormFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the default size and count limits and installs permission gates for both picker paths.
     * Each gate returns true to keep the fragment closed: when permission was denied, a toast is
     * shown and the dialog stays up; otherwise the dialog is dismissed and a request starts, and
     * the helper reopens the picker later. When permission is already held, the gate dismisses the
     * dialog and returns false so onClick proceeds.
     */
    public void initDefaultConfig(final AttachPermissionHelper attachPermissionHelper){
        setFileSize(MAX_ATTACH_FILE_SIZE);
        setMaxFileCount(MAX_FILE_COUNT);
        setOnCameraPreClickListener(new BaseAttachmentSelectorFormFieldView.OnPreClickListener() {
            @Override
            public boolean onClick(DialogInterface dialog) {
                if (!attachPermissionHelper.hasCameraAndStoragePermission()) {
                    if (checkShowRemindNoPermission(attachPermissionHelper)) return true;
                    dialog.dismiss();
                    attachPermissionHelper.requestAttachFromCameraPermission();
                    return true;
                }
                dialog.dismiss();
                return false;
            }
        });
        setOnAttachmentPreClickListener(new BaseAttachmentSelectorFormFieldView.OnPreClickListener() {
            @Override
            public boolean onClick(DialogInterface dialog) {
                if (!attachPermissionHelper.hasStoragePermission()) {
                    if (checkShowRemindNoPermission(attachPermissionHelper)) return true;
                    dialog.dismiss();
                    attachPermissionHelper.requestReadExternalPermissionFromAttachment();
                    return true;
                }
                dialog.dismiss();
                return false;
            }
        });
    }

    /**
     * Camera denial is checked before storage denial, and the first match shows its toast and
     * returns true; both gates call this, so the attachment path also stops on a camera denial.
     */
    private boolean checkShowRemindNoPermission(AttachPermissionHelper attachPermissionHelper) {
        if (attachPermissionHelper.isUserDenyCameraPermission()) {
            Toast.makeText(getContext(), R.string.SH_NoTurnOnCameraAuthorized, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (attachPermissionHelper.isUserDenyStoragePermission()) {
            Toast.makeText(getContext(), R.string.SH_StorageAccessIsDisabled, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    protected int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    @Override
    protected Fragment getFragment() {
        // Any selector type with the camera bit set, including the default ALL, yields the camera
        // picker; only FILE alone falls through to the attachment picker.
        if ((selectorType & SELECTOR_TYPE_CAMERA) == SELECTOR_TYPE_CAMERA) {
            return getCameraFragment();
        } else {
            return getAttachmentFragment();
        }
    }

    protected Fragment getAttachmentFragment() {
        mFragment = AttachmentSelectorFragment.getInstance(getFileSize(), selectedAttachmentListener);
        return mFragment;
    }

    /**
     * Each pick from the attachment fragment is appended as a new item; the raw-intent callback
     * does nothing.
     */
    AttachmentSelectorFragment.OnSelectedListener selectedAttachmentListener = new AttachmentSelectorFragment.OnSelectedListener() {
        @Override
        public void OnSelected(ImageFileModel imageFileModel) {
            addItem(imageFileModel);
        }

        @Override
        public void OnDataSuccess(Intent data) {
        }
    };

    protected Fragment getCameraFragment() {
        mFragment = BaseCameraFragment.getInstance(getFileSize(), selectedCameraListener);
        return mFragment;
    }

    /**
     * Works like the attachment listener: each camera pick is appended via addItem. The parcel
     * methods write nothing, so the listener carries no state through a parcel.
     */
    BaseCameraFragment.OnSelectedListener selectedCameraListener = new BaseCameraFragment.OnSelectedListener() {
        @Override
        public void OnSelected(ImageFileModel imageFileModel) {
            addItem(imageFileModel);
        }

        @Override
        public void OnDataSuccess(Intent data) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    };

    @Override
    protected View getValueView() {
        // Created lazily once and then reused; each holder inflates its row and adds it to this
        // layout.
        if (mValueView == null) {
            mValueView = new LinearLayout(getContext());
            mValueView.setOrientation(LinearLayout.HORIZONTAL);
        }
        return mValueView;
    }

    @Override
    protected void changeColor(ColorStateList colorStateList) {
    }

    @Override
    public List<ImageFileModel> getValue() {
        // Returns the live list, so callers see later additions and removals.
        return mItems;
    }

    @Override
    public void setValue(List<ImageFileModel> list) {
        // A null list is ignored, leaving the current items and row unchanged.
        if (list == null) {
            return;
        }
        setWrong(false);
        // getLayoutParams returns null until mValueView has layout params, so this expects the
        // value view to have been placed in its parent already.
        ViewGroup.LayoutParams layoutParams = mValueView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mValueView.setLayoutParams(layoutParams);
        // The field now refers to the caller's list, so later addItem and removeItem calls change
        // that same list.
        mItems = list;
        mViewHolders.clear();
        mValueView.removeAllViews();
        mViewHolders.add(new UpdateSelectorAttachment(mItems));
        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.OnValueChanged(getValue(), false);
        }
    }

    /**
     * Appends the item, then rebuilds the whole row from scratch so that slot order and delete
     * indices match the list. No limit is checked here; the count limit only blocks opening a
     * picker in onClick.
     */
    public synchronized void addItem(ImageFileModel uploadModel) {
        setWrong(false);
        ViewGroup.LayoutParams layoutParams = mValueView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mValueView.setLayoutParams(layoutParams);
        mItems.add(uploadModel);
        mValueView.removeAllViews();
        mViewHolders.clear();
        mViewHolders.add(new UpdateSelectorAttachment(mItems));
        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.OnValueChanged(getValue(), false);
        }
    }

    /**
     * Removes by index and rebuilds; because the row is rebuilt after every change, each delete
     * icon's captured position refers to the current list.
     */
    public synchronized void removeItem(int position) {
        setWrong(false);
        ViewGroup.LayoutParams layoutParams = mValueView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mValueView.setLayoutParams(layoutParams);
        mItems.remove(position);
        mValueView.removeAllViews();
        mViewHolders.clear();
        mViewHolders.add(new UpdateSelectorAttachment(mItems));
        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.OnValueChanged(getValue(), false);
        }
    }

    /**
     * Clears the items and views but, unlike the other mutators, builds no new holder and notifies
     * no listener, so the row stays empty until the next add or setValue.
     */
    public void removeAllItem() {
        setWrong(false);
        ViewGroup.LayoutParams layoutParams = mValueView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mValueView.setLayoutParams(layoutParams);
        mItems.clear();
        mValueView.removeAllViews();
        mViewHolders.clear();
    }

    @Override
    public void onClick(View v) {
        // Shows a message dialog and stops when the field is full; see isOverAttachmentLimit for
        // when the limit applies.
        if(isOverAttachmentLimit()){
            DialogUtils.showMessageDialog(getContext(), R.string.SH_AttachmentOver01, R.string.SH_Confirm, null);
            return;
        }
        // Only ALL, with both bits set, offers the camera-or-file choice; FILE or CAMERA alone
        // goes to the base class click handling.
        if ((selectorType & SELECTOR_TYPE_ALL) == SELECTOR_TYPE_ALL) {
            DialogUtils.showSingleChoiceDialog(false, getContext(), R.string.SH_Attachment02, R.array.base_image_selector_selector_form_field_view_selector_type_list, R.string.SH_Confirm,
                    new DialogUtils.SingleChoiceDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int position, int choice) {
                            switch (choice) {
                                case SELECTED_CAMERA:
                                    // A pre-click listener that returns true has already dismissed
                                    // the dialog or left it open itself, so nothing more happens
                                    // here. On this path getFragment picks the camera picker
                                    // because ALL includes the camera bit.
                                    if (mCameraOnClickListener != null && mCameraOnClickListener.onClick(dialog)) {
                                        return;
                                    }
                                    showFragment(getFragment());
                                    dialog.dismiss();
                                    break;
                                case SELECTED_ATTACHMENT:
                                    if (mAttachmentOnClickListener != null && mAttachmentOnClickListener.onClick(dialog)) {
                                        return;
                                    }
                                    showFragment(getAttachmentFragment());
                                    dialog.dismiss();
                                    break;
                            }
                        }

                        @Override
                        public void onNoChoiceClick(DialogInterface dialog, int which) {

                        }
                    }, null);
        } else {
            super.onClick(v);
        }
    }

    private boolean isOverAttachmentLimit(){
        // A limit of 1 or less, including the unset -1, never blocks; with the default 3, the next
        // tap is blocked once three items exist (3 >= 3).
        return maxFileCount > 1 && mItems.size() >= maxFileCount;
    }

    public void setOnCameraPreClickListener(OnPreClickListener mCameraOnClickListener) {
        this.mCameraOnClickListener = mCameraOnClickListener;
    }

    public void setOnAttachmentPreClickListener(OnPreClickListener mAttachmentOnClickListener) {
        this.mAttachmentOnClickListener = mAttachmentOnClickListener;
    }

    /**
     * These open a picker directly, skipping the limit check and the pre-click gates; the
     * permission helper calls them after a grant.
     */
    public void showCameraFragment(){
        showFragment(getCameraFragment());
    }

    public void showAttachmentFragment(){
        showFragment(getAttachmentFragment());
    }

    /**
     * Holder for one rendering of the attachment row: each instance inflates a fresh layout, binds
     * its three slots and appends the result to mValueView.
     */
    class UpdateSelectorAttachment {
        @BindView(R.id.content_photo)
        LinearLayout rootAttachmentView;

        @BindView(R.id.layout_photo1)
        View layoutAttachment1View;

        @BindView(R.id.layout_photo2)
        View layoutAttachment2View;

        @BindView(R.id.layout_photo3)
        View layoutAttachment3View;

        List<ImageFileModel> items;

        View view;

        private Unbinder mUnBinder;

        private UpdateSelectorAttachment(List<ImageFileModel> items) {
            unbind();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());

            view = layoutInflater.inflate(R.layout.item_base_image_selector_photo, mValueView, false);
            mUnBinder = ButterKnife.bind(this, view);
            this.items = items;

            int size = this.items.size();
            // An empty list hides the row container, while the inflated view is still added to
            // mValueView.
            if (size == 0) {
                rootAttachmentView.setVisibility(View.GONE);
            } else {
                rootAttachmentView.setVisibility(View.VISIBLE);
            }


            // Items map to slots by index; the switch has no default, so any item past the third
            // gets no slot and is not shown.
            for(int i = 0; i < this.items.size(); i ++){
                switch (i){
                    case 0:
                        setAttachmentView(new AttachmentView(layoutAttachment1View), i);
                        break;
                    case 1:
                        setAttachmentView(new AttachmentView(layoutAttachment2View), i);
                        break;
                    case 2:
                        setAttachmentView(new AttachmentView(layoutAttachment3View), i);
                        break;
                }
            }
            mValueView.addView(view);
        }

        private void setAttachmentView(AttachmentView attachmentView, final int position) {
            // The model is captured once so the preview handler shows this slot's bytes; only
            // image types open a full-screen preview, and other types ignore the tap.
            final ImageFileModel imageFileModel = items.get(position);
            attachmentView.init(imageFileModel);
            attachmentView.setRootViewOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AttachmentType.newInstance(imageFileModel.getType()) == AttachmentType.IMAGE) {
                        BasePhotoViewActivity.show(getContext(), imageFileModel.getByteArray());
                    }
                }
            });
            attachmentView.setDeleteOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing triggers a full rebuild, which replaces this holder and its
                    // listeners.
                    removeItem(position);
                }
            });
        }

        public void unbind() {
            // Nothing is bound yet when called from the constructor
            if (mUnBinder != null) {
                mUnBinder.unbind();
                mUnBinder = null;
            }
        }
    }

    /**
     * Tracks the camera and storage permission chain for the gates installed by initDefaultConfig.
     * The host forwards permission results to onRequestPermissionsResult, which sets a one-shot
     * flag once every needed permission is granted; a later checkUserAllowRequestPermission call
     * consumes the flag and opens the matching picker.
     */
    public static class AttachPermissionHelper{
        /**
         * Request codes route each grant back to its step: camera, storage after camera, and
         * storage for attachment.
         */
        public static final int CAMERA_REQUEST_CODE = 111;
        public static final int READ_STORAGE_REQUEST_CODE_FROM_CAMERA = 112;
        public static final int READ_STORAGE_REQUEST_CODE_FROM_Attachment = 113;
        private PermissionHelper mPermissionHelper;

        private boolean mUserAllowAttachFromCameraPermission = false;
        private boolean mUserAllowAttachFromAttachmentPermission = false;

        public AttachPermissionHelper(Fragment fragment){
            mPermissionHelper = new PermissionHelper(fragment.getActivity());
        }

        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (grantResults.length < 1) return;
            // If request is cancelled, the result arrays are empty.
            switch (requestCode) {
                // A camera grant moves on to the storage step, so the camera path needs two grants
                // below API 29 and one grant above it.
                case CAMERA_REQUEST_CODE:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        requestReadExternalPermissionFromCamera();
                    }
                    break;
                case READ_STORAGE_REQUEST_CODE_FROM_CAMERA:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        mUserAllowAttachFromCameraPermission = true;
                    }
                    break;
                case READ_STORAGE_REQUEST_CODE_FROM_Attachment:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        mUserAllowAttachFromAttachmentPermission = true;
                    }
                    break;
            }
        }

        /**
         * Consumes each set flag and opens the matching picker; if both flags are set, both
         * pickers are shown in turn, camera first.
         */
        public void checkUserAllowRequestPermission(BaseAttachmentSelectorFormFieldView attachmentSelectorFormFieldView){
            if(mUserAllowAttachFromCameraPermission){
                mUserAllowAttachFromCameraPermission = false;
                attachmentSelectorFormFieldView.showCameraFragment();
            }
            if(mUserAllowAttachFromAttachmentPermission){
                mUserAllowAttachFromAttachmentPermission = false;
                attachmentSelectorFormFieldView.showAttachmentFragment();
            }
        }

        /**
         * Peeks at the attachment flag without clearing it.
         */
        public boolean checkUserAllowRequestAttachPermission(){
            return mUserAllowAttachFromAttachmentPermission;
        }

        /**
         * Consumes at most one flag per call, camera first, and reports whether a grant was
         * waiting; it opens no picker.
         */
        public boolean checkUserAllowRequestPermission(){
            if(mUserAllowAttachFromCameraPermission){
                mUserAllowAttachFromCameraPermission = false;
                return true;
            }
            if(mUserAllowAttachFromAttachmentPermission){
                mUserAllowAttachFromAttachmentPermission = false;
                return true;
            }
            return false;
        }

        public boolean isUserDenyCameraPermission(){
            return mPermissionHelper.isUserDenyPermission(PermissionHelper.Permission.CAMERA);
        }

        public boolean isUserDenyStoragePermission(){
            return mPermissionHelper.isUserDenyPermission(PermissionHelper.Permission.STORAGE);
        }

        public boolean hasCameraAndStoragePermission() {
            // Storage permission is not checked above API 28.
            if (Build.VERSION.SDK_INT > 28) {
                return mPermissionHelper.hasPermission(PermissionHelper.Permission.CAMERA);
            } else {
                return mPermissionHelper.hasPermission(PermissionHelper.Permission.CAMERA, PermissionHelper.Permission.STORAGE);
            }
        }

        public boolean hasCameraPermission() {
            return mPermissionHelper.hasPermission(PermissionHelper.Permission.CAMERA);
        }

        public boolean hasStoragePermission() {
            // Storage permission is not checked above API 28.
            if (Build.VERSION.SDK_INT > 28) {
                return true;
            } else {
                return mPermissionHelper.hasPermission(PermissionHelper.Permission.STORAGE);
            }
        }

        public void requestAttachFromCameraPermission() {
            mPermissionHelper.requestPermission(PermissionHelper.Permission.CAMERA, CAMERA_REQUEST_CODE);
        }

        public void requestReadExternalPermissionFromCamera() {
            // Storage permission is not requested above API 28.
            if (Build.VERSION.SDK_INT > 28) {
                // Sets the flag directly, as if the storage request had been granted.
                mUserAllowAttachFromCameraPermission = true;
            } else {
                mPermissionHelper.requestPermission(PermissionHelper.Permission.STORAGE, READ_STORAGE_REQUEST_CODE_FROM_CAMERA);
            }
        }

        public void requestReadExternalPermissionFromAttachment() {
            // Storage permission is not requested above API 28.
            if (Build.VERSION.SDK_INT > 28) {
                mUserAllowAttachFromAttachmentPermission = true;
            } else {
                mPermissionHelper.requestPermission(PermissionHelper.Permission.STORAGE, READ_STORAGE_REQUEST_CODE_FROM_Attachment);
            }
        }
    }
}
