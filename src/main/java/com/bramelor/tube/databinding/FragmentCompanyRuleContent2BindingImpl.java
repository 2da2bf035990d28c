/*
 * Finds the eight views with ids in fragment_company_rule_content2 through a slot table and hands
 * them to the base class, and rebinding has nothing to compute. The slot table, the array size of
 * 9 given to mapBindings, and the indices read in the private constructor have to agree: each id's
 * slot is the index that the constructor reads for that view.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.R;

/**
 * fragment_company_rule_content2 has no expressions: every view is found by its id, and binding
 * only clears the dirty flag.
 */
public class FragmentCompanyRuleContent2BindingImpl extends FragmentCompanyRuleContent2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is left for the root. The title takes slot 1, and the attachment container takes
        // slot 8.
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_date, 2);
        sViewsWithIds.put(R.id.txt_revision, 3);
        sViewsWithIds.put(R.id.txt_doc_id, 4);
        sViewsWithIds.put(R.id.txt_version, 5);
        sViewsWithIds.put(R.id.txt_unit, 6);
        sViewsWithIds.put(R.id.txt_person, 7);
        sViewsWithIds.put(R.id.ll_attachment, 8);
    }

    public FragmentCompanyRuleContent2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers the root plus the eight mapped views. A smaller size would leave no
        // room for slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyRuleContent2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in alphabetical order, so slots are read out of
        // order. For example, txtDate comes from slot 2 and then txtDocId from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules one pass, and hasPendingBindings returns true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // There are no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag, so every text stays as the layout or other code set
            // it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
