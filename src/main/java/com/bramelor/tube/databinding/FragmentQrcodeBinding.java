/*
 * Declares the abstract binding for the QR code layout. It holds the barcode view, the bottom
 * snackbar container, the forget-punch reminder text and an overlay view as public fields, plus a
 * bindable QRCodeViewModel. Every static inflate and bind method resolves to
 * R.layout.fragment_qrcode, and the versions without a component pass DataBindingUtil's default
 * component. The subclass provides setViewModel.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.qrcode.QRCodeViewModel;

public abstract class FragmentQrcodeBinding extends ViewDataBinding {

    @NonNull
    public final BarcodeView bvQrCode;
    @NonNull
    public final CoordinatorLayout clBottomSnackbar;
    @NonNull
    public final AppCompatTextView txtForgetPunchRemind;
    @NonNull
    public final View vQrcodeRect;

    /**
     * Stored by the subclass's setViewModel and returned as is by getViewModel; null until set.
     */
    @Bindable
    protected QRCodeViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass watches, and the views are
     * handed in after the subclass has mapped the layout.
     */
    protected FragmentQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BarcodeView bvQrCode, CoordinatorLayout clBottomSnackbar,
        AppCompatTextView txtForgetPunchRemind, View vQrcodeRect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bvQrCode = bvQrCode;
        this.clBottomSnackbar = clBottomSnackbar;
        this.txtForgetPunchRemind = txtForgetPunchRemind;
        this.vQrcodeRect = vQrcodeRect;
    }

    public abstract void setViewModel(@Nullable QRCodeViewModel viewModel);

    @Nullable
    public QRCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root, while root also
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentQrcodeBinding>inflateInternal(inflater, R.layout.fragment_qrcode, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the views are inflated unattached.
        return ViewDataBinding.<FragmentQrcodeBinding>inflateInternal(inflater, R.layout.fragment_qrcode, null, false, component);
    }

    @NonNull
    public static FragmentQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_qrcode layout, and the result is cast to this
        // type.
        return (FragmentQrcodeBinding)bind(component, view, R.layout.fragment_qrcode);
    }
}
