/*
 * Wraps the R.layout.item_pending_file layout and holds direct references to its photo image,
 * footer frame and two text views. inflate builds the layout detached, adds it to the parent
 * itself if asked, and then hands the root to bind. bind looks up each view by id and either
 * builds the holder or throws, naming the first id it could not find. No data is bound here, and
 * callers set the views through the public fields.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemPendingFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final FrameLayout layoutResumeFrameFooter;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMain;

  private ItemPendingFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull FrameLayout layoutResumeFrameFooter, @NonNull TextView tvContent,
      @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.layoutResumeFrameFooter = layoutResumeFrameFooter;
    this.tvContent = tvContent;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the parent's layout
    // parameters while bind still gets the row's own root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pending_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingFileBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // The labeled block lets each failed lookup skip past the constructor call with id still
    // holding the failing id; the lookups run in a fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layout_resume_frame_footer;
      FrameLayout layoutResumeFrameFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeFrameFooter == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, and any other root type
      // throws ClassCastException.
      return new ItemPendingFileBinding((LinearLayout) rootView, imgPhoto,
          layoutResumeFrameFooter, tvContent, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form package:id/tv_main, of the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
