/*
 * Connects an ordering note screen to an OrderingProductNoteViewModel. A two-way text binding
 * keeps the edit field and the view model's note LiveData in step, and two buttons send their
 * clicks back into the view model. Each state change only sets bits in mDirtyFlags: 0x1 for a new
 * note value, 0x2 for a new view model and 0x4 for a full refresh. requestRebind then schedules
 * executeBindings, which reads and clears those bits under the lock before it touches any view.
 * Both click listeners are created once in the constructor and forward to _internalCallbackOnClick
 * with source id 1 or 2.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.generated.callback.OnClickListener;
import com.bramelor.tube.ui.newsCenter.ordering.OrderingProductNoteViewModel;

public class FragmentOrderingProductNoteBindingImpl extends FragmentOrderingProductNoteBinding implements com.bramelor.tube.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone, so mapBindings finds all four bound views through their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Confirm listener: source id 2. Like mCallback14, it is built once so the same instance is
     * handed to the click adapter on every full refresh.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etOrderingNoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits the text. It copies the current text into note and does nothing
        // if either the view model or note is null. The write sets bit 0x1, and the next pass
        // calls setText with the same string; the adapter's setText leaves the field unchanged
        // when the text is equal, so no loop occurs.
        @Override
        public void onChange() {
            // Inverse of viewModel.note.getValue()
            java.lang.String viewModelNoteGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOrderingNote);
            // is viewModel.note.setValue(viewModelNoteGetValue)
            com.bramelor.tube.ui.newsCenter.ordering.OrderingProductNoteViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = viewModel.getNote();

                if (viewModelNote != null) {
                    viewModelNote.setValue(((java.lang.String) (viewModelNoteGetValue)));
                }
            }
        }
    };
    /**
     * All bits start set, so hasPendingBindings reports true until the first pass; invalidateAll
     * in the constructor then replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderingProductNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: the root at index 0 plus the three tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOrderingProductNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observer slot, slot 0, which is used for the note
        // LiveData; the views are taken from bindings indices 2, 3 and 1.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        // Tags are cleared once the views have been mapped, so the layout's binding tags are not
        // left on the views.
        this.btnOrderingNoteCancel.setTag(null);
        this.btnOrderingNoteConfirm.setTag(null);
        this.etOrderingNote.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        mCallback15 = new OnClickListener(this, 2);
        // Marks everything dirty so the first pass both wires the listeners and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already covers every block: it is inside
                // mask 0x7 and matches the 0x4 listener check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 22 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        boolean variableSet = true;
        // 22 is the viewModel variable id
        if (22 == variableId) {
            setViewModel((OrderingProductNoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderingProductNoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read note from the new view model. It does not re-run
            // the 0x4 block, because the listeners are already in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot that updateLiveDataRegistration(0, ...) gives to note; any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNote, int fieldId) {
        // Field id 0 means the LiveData value itself changed; any other field id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = null;
        com.bramelor.tube.ui.newsCenter.ordering.OrderingProductNoteViewModel viewModel = mViewModel;
        java.lang.String viewModelNoteGetValue = null;

        // Example: after setViewModel, the bits are 0x2, and 0x2 & 0x7 is non-zero, so note is
        // read again; 0x2 & 0x4 is zero, so the listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                }
            // Runs even with a null note, so the observer moves off any LiveData from an earlier
            // view model.
            updateLiveDataRegistration(0, viewModelNote);


                if (viewModelNote != null) {
                    // read viewModel.note.getValue()
                    viewModelNoteGetValue = viewModelNote.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners and the text watcher are installed only on a full refresh, so normal note
            // updates do not re-wire them.
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnOrderingNoteCancel, mCallback14);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnOrderingNoteConfirm, mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOrderingNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOrderingNoteandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing view model or note leaves viewModelNoteGetValue null, and that null is
            // what the field receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOrderingNote, viewModelNoteGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bramelor.tube.ui.newsCenter.ordering.OrderingProductNoteViewModel viewModel = null;

        // Source ids match the ones given in the constructor: 1 for the cancel button and 2 for
        // the confirm button.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                if (viewModel != null) {

                    // navPopBackStack is a Kotlin function value that may be null; when it is
                    // null, the click does nothing.
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelGetNavPopBackStack = viewModel.getNavPopBackStack();
                    if (viewModelGetNavPopBackStack != null) {
                        // read viewModel.navPopBackStack.invoke()
                        viewModelGetNavPopBackStack.invoke();
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                if (viewModel != null) {

                    // read viewModel.getOrderingKey()
                    java.lang.String viewModelOrderingKey = viewModel.getOrderingKey();
                    // read viewModel.note
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = viewModel.getNote();
                    // The ordering key is read even when note is null, but confirmNote is called
                    // only when the note LiveData exists; the note's value may still be null.
                    if (viewModelNote != null) {
                        viewModel.confirmNote(viewModelOrderingKey, viewModelNote.getValue());
                    }
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.note
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

}
