/*
 * Concrete binding for the attachment-preview layout, with no variables or expressions to
 * evaluate. The constructor maps the view tree into a five-slot array, passes the four views that
 * have ids up to the parent's fields, and keeps the root RelativeLayout. mDirtyFlags records only
 * whether a rebind is pending. invalidateAll sets it and schedules a rebind; executeBindings
 * clears it, since nothing is written into the views.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public class FragmentAttachmentPreviewBindingImpl extends FragmentAttachmentPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are indices into the array that mapBindings fills; slot 0 is the root, which
        // needs no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pdfView, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.web, 3);
        sViewsWithIds.put(R.id.txtNoPreview, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAttachmentPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAttachmentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observables are tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (com.bramelor.tube.utils.CustomZoomImageView) bindings[2]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's view tag, then setRootTag attaches this binding to the root so later
        // lookups on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes are synchronized because invalidateAll and executeBindings may run
        // on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
