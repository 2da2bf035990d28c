/*
 * Wraps the item_fragment_ta_new_record_punch_record layout: a RelativeLayout root with four
 * required TextViews for location, mode, time and work type. bind finds each of them under the
 * root in that order and throws naming the first missing ID. The parent layout field is not looked
 * up; it is the root itself.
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

public final class ItemFragmentTaNewRecordPunchRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemFragmentTaNewRecordLocationTextView;

  @NonNull
  public final TextView itemFragmentTaNewRecordModeTextView;

  /**
   * Holds the same object as rootView, so it is always present, and changes made through either
   * reference affect one view.
   */
  @NonNull
  public final RelativeLayout itemFragmentTaNewRecordParentLayout;

  @NonNull
  public final TextView itemFragmentTaNewRecordTimeTextView;

  @NonNull
  public final TextView itemFragmentTaNewRecordWorkTypeTextView;

  private ItemFragmentTaNewRecordPunchRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemFragmentTaNewRecordLocationTextView,
      @NonNull TextView itemFragmentTaNewRecordModeTextView,
      @NonNull RelativeLayout itemFragmentTaNewRecordParentLayout,
      @NonNull TextView itemFragmentTaNewRecordTimeTextView,
      @NonNull TextView itemFragmentTaNewRecordWorkTypeTextView) {
    this.rootView = rootView;
    this.itemFragmentTaNewRecordLocationTextView = itemFragmentTaNewRecordLocationTextView;
    this.itemFragmentTaNewRecordModeTextView = itemFragmentTaNewRecordModeTextView;
    this.itemFragmentTaNewRecordParentLayout = itemFragmentTaNewRecordParentLayout;
    this.itemFragmentTaNewRecordTimeTextView = itemFragmentTaNewRecordTimeTextView;
    this.itemFragmentTaNewRecordWorkTypeTextView = itemFragmentTaNewRecordWorkTypeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentTaNewRecordPunchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentTaNewRecordPunchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; when attaching is requested it happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_ta_new_record_punch_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentTaNewRecordPunchRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      // id records the ID being searched so the code after the labelled block can name it; each
      // failed lookup breaks out at once, leaving later children unsearched.
      id = R.id.item_fragment_ta_new_record_location_text_view;
      TextView itemFragmentTaNewRecordLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentTaNewRecordLocationTextView == null) {
        break missingId;
      }

      id = R.id.item_fragment_ta_new_record_mode_text_view;
      TextView itemFragmentTaNewRecordModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentTaNewRecordModeTextView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly. id still holds the mode text
      // view's ID, but that cannot matter because this step never breaks. A root that is not a
      // RelativeLayout throws ClassCastException at this point, after the first two lookups.
      RelativeLayout itemFragmentTaNewRecordParentLayout = (RelativeLayout) rootView;

      id = R.id.item_fragment_ta_new_record_time_text_view;
      TextView itemFragmentTaNewRecordTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentTaNewRecordTimeTextView == null) {
        break missingId;
      }

      id = R.id.item_fragment_ta_new_record_work_type_text_view;
      TextView itemFragmentTaNewRecordWorkTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentTaNewRecordWorkTypeTextView == null) {
        break missingId;
      }

      return new ItemFragmentTaNewRecordPunchRecordBinding((RelativeLayout) rootView,
          itemFragmentTaNewRecordLocationTextView, itemFragmentTaNewRecordModeTextView,
          itemFragmentTaNewRecordParentLayout, itemFragmentTaNewRecordTimeTextView,
          itemFragmentTaNewRecordWorkTypeTextView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This line
    // is reached only through a break, so id is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
