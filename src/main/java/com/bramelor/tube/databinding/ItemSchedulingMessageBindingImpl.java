/*
 * Fills one scheduling message row by a dirty-flag cycle. setSchedulingMessage stores the message,
 * ORs in bit 0x1 under the lock and requests a rebind, and invalidateAll sets the full-refresh bit
 * 0x2. executeBindings takes and clears the flags and, when a bit is set and a message is present,
 * passes the whole message to three SchedulingBinding adapters that fill the icon, time and type.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.ui.scheduling.SchedulingBinding;

/**
 * Binds one scheduling message row: icon, type label and time span all come from the message.
 */
public class ItemSchedulingMessageBindingImpl extends ItemSchedulingMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSchedulingMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of tagged views: root at 0, icon at 1, type at 2 and time at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSchedulingMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] goes in as the time view and bindings[2] as the type view, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are reset to null once mapping has located each view.
        this.imgSchedulingMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSchedulingMessageTime.setTag(null);
        this.txtSchedulingMessageType.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, so a pending message bit is replaced by 0x2, and both lie inside the
                // 0x3 mask used at binding time.
                mDirtyFlags = 0x2L;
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
        // The accepted id is the one the setter reports through notifyPropertyChanged, and any
        // other id returns false and changes nothing.
        if (19 == variableId) {
            setSchedulingMessage((com.bramelor.tube.data.model.schedulingCalendar.SchedulingMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedulingMessage(@Nullable com.bramelor.tube.data.model.schedulingCalendar.SchedulingMessage SchedulingMessage) {
        this.mSchedulingMessage = SchedulingMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so edits inside a message show only after the setter or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared even when the pass then skips a null message, so
            // hasPendingBindings turns false either way.
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, and setting a message ORs in 0x1 to make
        // 0x3. That is nonzero under 0x3, so all three adapters run with the message.
        com.bramelor.tube.data.model.schedulingCalendar.SchedulingMessage schedulingMessage = mSchedulingMessage;

        // A row without a message keeps what it showed; the adapter always sets one.
        if ((dirtyFlags & 0x3L) != 0 && schedulingMessage != null) {
            // api target 1

            SchedulingBinding.setSchedulingMessageIcon(this.imgSchedulingMessage, schedulingMessage);
            SchedulingBinding.setSchedulingMessageTime(this.txtSchedulingMessageTime, schedulingMessage);
            SchedulingBinding.setSchedulingMessageType(this.txtSchedulingMessageType, schedulingMessage);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): schedulingMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
