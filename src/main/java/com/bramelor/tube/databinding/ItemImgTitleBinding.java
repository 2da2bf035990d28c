/*
 * Gives typed access to the item_img_title layout: a RelativeLayout root holding a badge layout, a
 * badge number text, an image and a title. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is missing,
 * reporting that id's resource name in a NullPointerException. The class holds no data and does
 * not update the views itself.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemImgTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout badge;

  @NonNull
  public final TextView badgeNum;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private ItemImgTitleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout badge,
      @NonNull TextView badgeNum, @NonNull ImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeNum = badgeNum;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent generate layout params, and
    // the explicit addView then attaches only when asked. With attachToParent true the parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_img_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error code below, while id still holds the id that
    // failed.
    missingId: {
      id = R.id.badge;
      RelativeLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badgeNum;
      TextView badgeNum = ViewBindings.findChildViewById(rootView, id);
      if (badgeNum == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root is cast to RelativeLayout, so a
      // different root type throws ClassCastException.
      return new ItemImgTitleBinding((RelativeLayout) rootView, badge, badgeNum, img, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
