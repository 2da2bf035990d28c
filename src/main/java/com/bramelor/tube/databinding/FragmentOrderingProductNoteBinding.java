/*
 * Declares the binding for the fragment_ordering_product_note layout. It exposes the cancel and
 * confirm buttons, the note EditText and an optional OrderingProductNoteViewModel. The static
 * inflate and bind helpers create this binding for that layout resource or attach it to an
 * existing view. The forms without a component argument pass DataBindingUtil's default component
 * to the deprecated forms that take one.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.newsCenter.ordering.OrderingProductNoteViewModel;

public abstract class FragmentOrderingProductNoteBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnOrderingNoteCancel;

    @NonNull
    public final AppCompatButton btnOrderingNoteConfirm;

    @NonNull
    public final AppCompatEditText etOrderingNote;

    /**
     * Set by the subclass's setViewModel and returned by getViewModel. It is null until a model is
     * assigned.
     */
    @Bindable
    protected OrderingProductNoteViewModel mViewModel;

    /**
     * The three views are assigned once here and the fields are final, so callers can keep
     * references to them for the life of the binding.
     */
    protected FragmentOrderingProductNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnOrderingNoteCancel, AppCompatButton btnOrderingNoteConfirm,
        AppCompatEditText etOrderingNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOrderingNoteCancel = btnOrderingNoteCancel;
        this.btnOrderingNoteConfirm = btnOrderingNoteConfirm;
        this.etOrderingNote = etOrderingNote;
    }

    public abstract void setViewModel(@Nullable OrderingProductNoteViewModel viewModel);

    @Nullable
    public OrderingProductNoteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderingProductNoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderingProductNoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id so inflateInternal builds this layout's binding. attachToRoot
        // decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ordering_product_note, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderingProductNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderingProductNoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attach set to false creates the view detached; the caller is
        // responsible for adding it.
        return ViewDataBinding.<FragmentOrderingProductNoteBinding>inflateInternal(inflater, R.layout.fragment_ordering_product_note, null, false, component);
    }

    public static FragmentOrderingProductNoteBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderingProductNoteBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view. The cast relies on the view coming from
        // fragment_ordering_product_note.
        return (FragmentOrderingProductNoteBinding)bind(component, view, R.layout.fragment_ordering_product_note);
    }
}
