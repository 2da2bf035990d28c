/*
 * Implements the item_drag_home binding. The constructor maps the layout's three views into an
 * array, and a dirty-flag word records what must be rebound. setModuleData and invalidateAll set
 * bits and request a rebind. executeBindings later snapshots and clears those bits and, if either
 * tracked bit is set, pushes the module's icon and title resource IDs into the views. Access to
 * the flags is synchronized on this, so a setter on one thread and a bind on another do not lose
 * updates.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.data.model.home.DragModuleData;
import com.bramelor.tube.ui.common.CommonBindings;

public class ItemDragHomeBindingImpl extends ItemDragHomeBinding {
  /**
   * Both tables are null: the layout has no included layouts and no extra ID-only views to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemDragHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Asks mapBindings for three slots: index 0 is the RelativeLayout root, 1 the icon and 2 the
      // name, matching the casts below.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDragHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[1]
      , (AppCompatTextView) bindings[2]
      );
      // The tags are cleared once mapping is done, and setRootTag then records this binding on the
      // root view so it can be found from that view.
      this.imgIcon.setTag(null);
      this.mboundView0 = (RelativeLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.txtName.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Bit 0x2 marks a full refresh. The 0x3 mask in executeBindings covers it, so the views
          // are bound even before any module data is set.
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
      // Any other variable ID returns false, so the caller can tell that the value was not taken.
      boolean variableSet = true;
      // 9 is the id of the moduleData variable
      if (9 == variableId) {
          setModuleData((DragModuleData) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setModuleData(@Nullable DragModuleData ModuleData) {
      this.mModuleData = ModuleData;
      synchronized(this) {
          // Sets bit 0x1 under the lock. If a bind is already running it has cleared the word
          // first, so this bit survives and causes another pass.
          mDirtyFlags |= 0x1L;
      }
      // Property ID 9 matches the ID that setVariable accepts for moduleData.
      notifyPropertyChanged(9);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With zero local fields nothing is observed, so a field change never marks this binding
      // dirty.
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Copying and zeroing the flags in one synchronized block means a setter that runs after
          // this point sets a fresh bit and triggers a new pass instead of being lost.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      int titleResourceIdModuleData = 0;
      DragModuleData moduleData = mModuleData;
      int iconResourceIdModuleData = 0;

      if ((dirtyFlags & 0x3L) != 0) {



              // A null moduleData leaves both resource IDs at 0, and those zeros are still passed
              // to the views below.
              if (moduleData != null) {
                  // read moduleData.titleResourceId
                  titleResourceIdModuleData = moduleData.getTitleResourceId();
                  // read moduleData.iconResourceId
                  iconResourceIdModuleData = moduleData.getIconResourceId();
              }
      }
      // Example: after setModuleData the word is 0x1, and 0x1 & 0x3 = 0x1, so the views update;
      // after invalidateAll it is 0x2, and 0x2 & 0x3 = 0x2, which also updates.
      if ((dirtyFlags & 0x3L) != 0) {

          CommonBindings.setImageResource(this.imgIcon, iconResourceIdModuleData);
          this.txtName.setText(titleResourceIdModuleData);
      }
  }
  // Dirty Flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): moduleData
      flag 1 (0x2L): null
    flag mapping end*/
}
