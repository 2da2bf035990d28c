/*
 * View binding for the opinion-editing activity layout. inflate builds the view tree from
 * R.layout.ac_activity_edit_opinion, and bind looks up seven required child views by id and stores
 * them in public final fields. Instances come only from bind, which either returns a fully filled
 * binding or throws, so none of the fields is ever null.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class AcActivityEditOpinionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayoutSpace;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final LinearLayout layoutWords;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvSlash;

  @NonNull
  public final TextView tvStringNumber;

  @NonNull
  public final TextView tvStringNumberLimit;

  private AcActivityEditOpinionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayoutSpace, @NonNull EditText edtContent,
      @NonNull LinearLayout layoutWords, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvSlash, @NonNull TextView tvStringNumber,
      @NonNull TextView tvStringNumberLimit) {
    this.rootView = rootView;
    this.RelativeLayoutSpace = RelativeLayoutSpace;
    this.edtContent = edtContent;
    this.layoutWords = layoutWords;
    this.linearLayout = linearLayout;
    this.tvSlash = tvSlash;
    this.tvStringNumber = tvStringNumber;
    this.tvStringNumberLimit = tvStringNumberLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityEditOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attaching, so the root's XML layout parameters
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityEditOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added, so root is the inflated view itself
    // rather than the parent, which is what bind needs. With attachToParent true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ac_activity_edit_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityEditOpinionBinding bind(@NonNull View rootView) {
    // A missing view leaves the loop with its id for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id names the view that was not
      // found. The lookups run in field order and stop at the first one that is missing.
      id = R.id.RelativeLayout_space;
      RelativeLayout RelativeLayoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutSpace == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.layout_words;
      LinearLayout layoutWords = ViewBindings.findChildViewById(rootView, id);
      if (layoutWords == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_slash;
      TextView tvSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvSlash == null) {
        break missingId;
      }

      id = R.id.tv_String_number;
      TextView tvStringNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStringNumber == null) {
        break missingId;
      }

      id = R.id.tv_String_number_limit;
      TextView tvStringNumberLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvStringNumberLimit == null) {
        break missingId;
      }

      return new AcActivityEditOpinionBinding((RelativeLayout) rootView, RelativeLayoutSpace,
          edtContent, layoutWords, linearLayout, tvSlash, tvStringNumber, tvStringNumberLimit);
    }
    // getResourceName turns the int id into its full resource name, such as
    // package:id/edt_content, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
