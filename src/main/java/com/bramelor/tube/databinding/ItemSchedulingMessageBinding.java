/*
 * Declares the typed handle for the scheduling message row. It holds the row's icon, type and time
 * views, the bindable SchedulingMessage, and static factories for the item_scheduling_message
 * layout. Overloads without a component use the default one and delegate. The component overloads
 * pass the layout id to ViewDataBinding, which supplies the concrete subclass that implements
 * setSchedulingMessage.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.data.model.schedulingCalendar.SchedulingMessage;

/**
 * Base type for the item_scheduling_message row bound to a SchedulingMessage (a leave or trip
 * sheet): its icon, its type label and its time span.
 */
public abstract class ItemSchedulingMessageBinding extends ViewDataBinding {
    /**
     * The three views are final and are assigned once by the constructor from the mapped layout.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSchedulingMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSchedulingMessageType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSchedulingMessageTime;
    // variables
     @Nullable
     @Bindable protected SchedulingMessage mSchedulingMessage;

    // variable setters and getters
    public abstract void setSchedulingMessage(@Nullable SchedulingMessage schedulingMessage);
    /**
     * Returns the stored message as is, and it is null until a subclass setter runs.
     */
    public SchedulingMessage getSchedulingMessage() {
        return mSchedulingMessage;
    }


    /**
     * Parameters come as icon, time, type, which differs from the field order above, so a subclass
     * must pass the time view before the type view.
     */
    protected ItemSchedulingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imgSchedulingMessage
        , androidx.appcompat.widget.AppCompatTextView txtSchedulingMessageTime
        , androidx.appcompat.widget.AppCompatTextView txtSchedulingMessageType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSchedulingMessage = imgSchedulingMessage;
        this.txtSchedulingMessageTime = txtSchedulingMessageTime;
        this.txtSchedulingMessageType = txtSchedulingMessageType;
    }
    @NonNull
    public static ItemSchedulingMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component, and the two-argument overload then inflates with no
        // parent.
        return   inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSchedulingMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return   inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSchedulingMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only lends layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemSchedulingMessageBinding>inflateInternal(inflater, com.bramelor.tube.R.layout.item_scheduling_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemSchedulingMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the row is inflated detached.
        return androidx.databinding.ViewDataBinding.<ItemSchedulingMessageBinding>inflateInternal(inflater, com.bramelor.tube.R.layout.item_scheduling_message, null, false, bindingComponent);
    }
    @NonNull
    public static ItemSchedulingMessageBinding bind(@NonNull View view) {
        // Supplies the default component to the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSchedulingMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_scheduling_message.
        return (ItemSchedulingMessageBinding)bind(bindingComponent, view, com.bramelor.tube.R.layout.item_scheduling_message);
    }
}
