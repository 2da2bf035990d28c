/*
 * Declares the views and the keyUpdate string variable for the privacy policy option screen: a
 * settings content container plus privacy policy and user agreement text views. A subclass
 * receives the views through the constructor and implements setKeyUpdate, while getKeyUpdate
 * returns the stored string. The inflate and bind overloads all end in inflateInternal or bind
 * with the fragment_privacy_policy_option layout. When no component is passed, they use
 * DataBindingUtil's default component.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public abstract class FragmentPrivacyPolicyOptionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llSettingContent;

    @NonNull
    public final AppCompatTextView txtPrivacyPolicy;

    @NonNull
    public final AppCompatTextView txtUserAgreement;

    /**
     * Assigned by the subclass's setKeyUpdate and returned by getKeyUpdate; null until set.
     */
    @Bindable
    protected String mKeyUpdate;

    /**
     * _localFieldCount is how many observable fields the subclass will watch; the three views are
     * stored as given.
     */
    protected FragmentPrivacyPolicyOptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llSettingContent, AppCompatTextView txtPrivacyPolicy,
        AppCompatTextView txtUserAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSettingContent = llSettingContent;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtUserAgreement = txtUserAgreement;
    }

    public abstract void setKeyUpdate(@Nullable String keyUpdate);

    @Nullable
    public String getKeyUpdate() {
        return mKeyUpdate;
    }

    @NonNull
    public static FragmentPrivacyPolicyOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrivacyPolicyOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPrivacyPolicyOptionBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy_option, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPrivacyPolicyOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrivacyPolicyOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentPrivacyPolicyOptionBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy_option, null, false, component);
    }

    public static FragmentPrivacyPolicyOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPrivacyPolicyOptionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_privacy_policy_option.
        return (FragmentPrivacyPolicyOptionBinding)bind(component, view, R.layout.fragment_privacy_policy_option);
    }
}
