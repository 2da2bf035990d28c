/*
 * On each hookOnResume this class sets the add icon and the subclass's click listener on the plus
 * button. It then hides the button unless showAdd is true. showAdd starts as false.
 */
package com.bramelor.tube;

import android.view.View;

import com.bramelor.tube.utils.GA;

public abstract class BaseActionBarWithPlusFragment extends BaseFragment {
  protected boolean showAdd;

  @Override
  protected void hookOnResume() {
    setPlusAction(R.drawable.button_add_selector, getOnPlusClickListener());
    if (!showAdd) {
      setPlusVisibility(View.GONE);
    }
    GA.INSTANCE.view("BaseActionBarWithPlusFragment",
        "BaseActionBarWithPlusFragment");
  }

  protected abstract View.OnClickListener getOnPlusClickListener();
}
