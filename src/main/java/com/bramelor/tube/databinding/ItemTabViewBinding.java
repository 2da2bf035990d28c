/*
 * Binds the item_tab_view layout, a RelativeLayout with a title TextView and a viewBottom View.
 * inflate creates the layout and hands it to bind, which looks up item_tab_view_title_text_view
 * and then view_bottom and returns the holder. If either is missing, bind throws a
 * NullPointerException naming the first missing id. getRoot returns the RelativeLayout itself.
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

public final class ItemTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTabViewTitleTextView;

  @NonNull
  public final View viewBottom;

  private ItemTabViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTabViewTitleTextView, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.itemTabViewTitleTextView = itemTabViewTitleTextView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the one-argument overload passes null, which gives the
    // root no parent params.
    View root = inflater.inflate(R.layout.item_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_tab_view_title_text_view;
      TextView itemTabViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTabViewTitleTextView == null) {
        break missingId;
      }

      // viewBottom is typed as plain View, so any view class under view_bottom satisfies this
      // lookup.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemTabViewBinding((RelativeLayout) rootView, itemTabViewTitleTextView,
          viewBottom);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
