/*
 * Declares the view handles and the view model slot for the salary password screen, which has a
 * fingerprint section and a password section. A subclass receives every view through the
 * constructor and must implement setViewModel, while getViewModel returns whatever was last stored
 * in mViewModel. Each static inflate method ends in inflateInternal with the
 * fragment_pr_salary_password layout, and the bind methods wrap a view already inflated from that
 * layout. The overloads without a component fall back to DataBindingUtil's default component.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.salary.SalaryViewModel;

public abstract class FragmentPrSalaryPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSalaryFidoConfirm;

    @NonNull
    public final Button btnSalaryPwConfirm;

    @NonNull
    public final AppCompatEditText etSalaryPassword;

    @NonNull
    public final ImageView imgFingerprint;

    @NonNull
    public final LinearLayout linearFido;

    @NonNull
    public final LinearLayout linearPass;

    @NonNull
    public final RelativeLayout relativeFidoLogin;

    @NonNull
    public final TextView textFidoHint;

    @NonNull
    public final TextView textFidoStatus;

    @NonNull
    public final TextView textForgot;

    @NonNull
    public final TextView textSwitchPassword;

    /**
     * Assigned by the subclass's setViewModel, which also sends a property-changed notice for it;
     * null until set.
     */
    @Bindable
    protected SalaryViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass will watch; the view arguments
     * are stored as given.
     */
    protected FragmentPrSalaryPasswordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnSalaryFidoConfirm, Button btnSalaryPwConfirm,
        AppCompatEditText etSalaryPassword, ImageView imgFingerprint, LinearLayout linearFido,
        LinearLayout linearPass, RelativeLayout relativeFidoLogin, TextView textFidoHint,
        TextView textFidoStatus, TextView textForgot, TextView textSwitchPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSalaryFidoConfirm = btnSalaryFidoConfirm;
        this.btnSalaryPwConfirm = btnSalaryPwConfirm;
        this.etSalaryPassword = etSalaryPassword;
        this.imgFingerprint = imgFingerprint;
        this.linearFido = linearFido;
        this.linearPass = linearPass;
        this.relativeFidoLogin = relativeFidoLogin;
        this.textFidoHint = textFidoHint;
        this.textFidoStatus = textFidoStatus;
        this.textForgot = textForgot;
        this.textSwitchPassword = textSwitchPassword;
    }

    /**
     * The implementation stores the model and schedules a rebind so the views pick up its values.
     */
    public abstract void setViewModel(@Nullable SalaryViewModel viewModel);

    @Nullable
    public SalaryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPrSalaryPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrSalaryPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPrSalaryPasswordBinding>inflateInternal(inflater, R.layout.fragment_pr_salary_password, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPrSalaryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrSalaryPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentPrSalaryPasswordBinding>inflateInternal(inflater, R.layout.fragment_pr_salary_password, null, false, component);
    }

    public static FragmentPrSalaryPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPrSalaryPasswordBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_pr_salary_password, whose
        // layout id is passed along for the lookup.
        return (FragmentPrSalaryPasswordBinding)bind(component, view, R.layout.fragment_pr_salary_password);
    }
}
