/*
 * Binds the settings screen's views to data. It fills the two switches, the current-version text
 * and the update panel, and routes a click on the update text to a callback that calls
 * CheckAppVersionTask.showGooglePlay. Each change is recorded as a bit in mDirtyFlags under the
 * object's lock, and requestRebind schedules a pass. executeBindings then reads and clears the
 * bits and refreshes only the views they cover. Bit 0x1 comes from setKeyUpdate and bit 0x2 from
 * invalidateAll, which the constructor calls once so that the first pass fills every bound view.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements com.bramelor.tube.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the array that
        // mapBindings fills. Slots 6 to 17 come from here. Slots 0 to 5 hold the root and the
        // views that carry expressions, and those are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_setting_content, 6);
        sViewsWithIds.put(R.id.ll_language, 7);
        sViewsWithIds.put(R.id.txt_current_language, 8);
        sViewsWithIds.put(R.id.txt_privacy_policy, 9);
        sViewsWithIds.put(R.id.textVersion, 10);
        sViewsWithIds.put(R.id.txt_upload_logger, 11);
        sViewsWithIds.put(R.id.relativeFIDO, 12);
        sViewsWithIds.put(R.id.linearFIDO2, 13);
        sViewsWithIds.put(R.id.textFIDOstatus, 14);
        sViewsWithIds.put(R.id.txt_fido, 15);
        sViewsWithIds.put(R.id.divider_fido, 16);
        sViewsWithIds.put(R.id.txt_logout, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final kotlin.jvm.functions.Function0 mClickCallback;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the size of the bindings array, one slot for each index 0 through 17. The
        // private constructor casts each slot to the view type the base class expects, so an index
        // used here and in the super call must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the binding tags that were used to find these views, so they don't linger once
        // the references are stored.
        this.llNewVersion.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchPushNotification.setTag(null);
        this.switchVersionNotification.setTag(null);
        this.txtCurrentVersion.setTag(null);
        this.txtUpdateVersion.setTag(null);
        setRootTag(root);
        // A single callback object with source id 1 serves the only click binding, and invoking it
        // ends up in _internalCallbackInvoke.
        mClickCallback = new com.bramelor.tube.generated.callback.Function0(this, 1);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit. Nothing is lost, because
                // executeBindings also refreshes the 0x1 view whenever 0x2 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed. The read happens under the same lock the
            // setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable this binding accepts, and it matches the id passed to
        // notifyPropertyChanged in setKeyUpdate. Any other id returns false, so callers know the
        // value was not applied.
        if (7 == variableId) {
            setKeyUpdate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyUpdate(@Nullable java.lang.String KeyUpdate) {
        // The field is stored before the flag is raised, so the next pass reads the new key.
        this.mKeyUpdate = KeyUpdate;
        synchronized(this) {
            // ORs in bit 0x1 only, so the next pass refreshes the version switch without
            // re-reading the update and push state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the bits in one locked step. A setter that runs during
            // the rest of the pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyUpdate = mKeyUpdate;
        boolean versionNotifyEnabled = false;
        boolean hasUpdateVersion = false;
        boolean pushNotificationON = false;

        // The 0x3 mask matches either bit. Example: after only setKeyUpdate the flags are 0x1, so
        // 0x1 & 0x3 is nonzero and the preference is read. Meanwhile 0x1 & 0x2 is zero, so the
        // next block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // read sharedPreferences
                versionNotifyEnabled = com.bramelor.tube.utils.SharedPreferencesHelper.getInstance(getRoot().getContext()).getBoolean(keyUpdate, false);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // These reads and the click hookup run only when 0x2 is set, that is after
                // invalidateAll, so they reflect the state at the last full invalidation.
                hasUpdateVersion = com.bramelor.tube.utils.CheckAppVersionTask.hasUpdateVersion(getRoot().getContext());
                pushNotificationON = com.bramelor.tube.controller.PushNotifyHelper.isAllowPush(getRoot().getContext());
                com.bramelor.tube.ui.common.CommonBindings.setOnClick(this.txtUpdateVersion, mClickCallback);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.llNewVersion, hasUpdateVersion);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchPushNotification, pushNotificationON);
            // The current-version text is a fixed string, written again on every full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCurrentVersion, "1.3.110");
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // If neither bit was set, versionNotifyEnabled stays false but is never applied,
                // so the switch keeps its previous state.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchVersionNotification, versionNotifyEnabled);
        }
    }

    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // sourceId is ignored because the only callback created uses id 1.
        com.bramelor.tube.utils.CheckAppVersionTask.showGooglePlay(getRoot().getContext());

        return null;
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x2
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyUpdate
        flag 1 (0x2L): null
    flag mapping end*/
}
