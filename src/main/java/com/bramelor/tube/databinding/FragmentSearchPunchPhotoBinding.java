/*
 * Binds a layout whose root is a ScrollView holding an ImageView, a Button and an EditText to
 * typed fields. The inflate overloads create the view tree and hand its root to bind, and callers
 * can also pass an existing root to bind directly. bind resolves the three IDs in order and throws
 * a NullPointerException naming the first one it cannot find. Only after all three are found does
 * it build the binding.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentSearchPunchPhotoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgDemo;

  @NonNull
  public final Button searchPunchPhotoConfirmButton;

  @NonNull
  public final EditText searchPunchPhotoEmployeeNumber;

  /**
   * Private, so instances come only from bind after all three views have been found.
   */
  private FragmentSearchPunchPhotoBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgDemo, @NonNull Button searchPunchPhotoConfirmButton,
      @NonNull EditText searchPunchPhotoEmployeeNumber) {
    this.rootView = rootView;
    this.imgDemo = imgDemo;
    this.searchPunchPhotoConfirmButton = searchPunchPhotoConfirmButton;
    this.searchPunchPhotoEmployeeNumber = searchPunchPhotoEmployeeNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPunchPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPunchPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. Attaching is done
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_punch_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPunchPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set to the missing view's ID.
    missingId: {
      id = R.id.imgDemo;
      ImageView imgDemo = ViewBindings.findChildViewById(rootView, id);
      if (imgDemo == null) {
        break missingId;
      }

      id = R.id.search_punch_photo_confirm_button;
      Button searchPunchPhotoConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (searchPunchPhotoConfirmButton == null) {
        break missingId;
      }

      id = R.id.search_punch_photo_employee_number;
      EditText searchPunchPhotoEmployeeNumber = ViewBindings.findChildViewById(rootView, id);
      if (searchPunchPhotoEmployeeNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView. Otherwise it fails with a
      // ClassCastException.
      return new FragmentSearchPunchPhotoBinding((ScrollView) rootView, imgDemo,
          searchPunchPhotoConfirmButton, searchPunchPhotoEmployeeNumber);
    }
    // Converts the numeric ID left from the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
