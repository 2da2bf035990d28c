/*
 * Binds the item_ta_schdule_tab layout, a RelativeLayout holding a single tvWorkTime TextView.
 * inflate creates the layout and calls bind, which finds that one child by id and wraps it with
 * the root, or throws a NullPointerException naming tvWorkTime when it is absent.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemTaSchduleTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWorkTime;

  private ItemTaSchduleTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaSchduleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaSchduleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding below keeps one path for both cases; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ta_schdule_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaSchduleTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvWorkTime;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type throws ClassCastException
      // instead of the missing-id exception.
      return new ItemTaSchduleTabBinding((RelativeLayout) rootView, tvWorkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
