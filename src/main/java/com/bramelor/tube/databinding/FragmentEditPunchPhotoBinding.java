/*
 * Wraps the views of the fragment_edit_punch_photo layout: an avatar image, a camera action
 * button, and title/value text pairs for name and department, all under a RelativeLayout root.
 * Callers either inflate the layout through one of the two inflate methods or hand an existing
 * root to bind. Both paths end in bind, which looks up each required child by id and throws as
 * soon as one is absent. The resulting object only holds references, so its fields stay tied to
 * the view tree it was built from.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bramelor.tube.R;

/**
 * Instances come only from bind, because the constructor is private, and each public view field is
 * non-null once construction succeeds.
 */
public final class FragmentEditPunchPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView editPunchPhotoAvatarImageView;

  @NonNull
  public final FloatingActionButton editPunchPhotoCameraFloatingActionButton;

  @NonNull
  public final TextView editPunchPhotoDepartmentTitleTextView;

  @NonNull
  public final TextView editPunchPhotoDepartmentValueTextView;

  @NonNull
  public final TextView editPunchPhotoNameTitleTextView;

  @NonNull
  public final TextView editPunchPhotoNameValueTextView;

  private FragmentEditPunchPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editPunchPhotoAvatarImageView,
      @NonNull FloatingActionButton editPunchPhotoCameraFloatingActionButton,
      @NonNull TextView editPunchPhotoDepartmentTitleTextView,
      @NonNull TextView editPunchPhotoDepartmentValueTextView,
      @NonNull TextView editPunchPhotoNameTitleTextView,
      @NonNull TextView editPunchPhotoNameValueTextView) {
    this.rootView = rootView;
    this.editPunchPhotoAvatarImageView = editPunchPhotoAvatarImageView;
    this.editPunchPhotoCameraFloatingActionButton = editPunchPhotoCameraFloatingActionButton;
    this.editPunchPhotoDepartmentTitleTextView = editPunchPhotoDepartmentTitleTextView;
    this.editPunchPhotoDepartmentValueTextView = editPunchPhotoDepartmentValueTextView;
    this.editPunchPhotoNameTitleTextView = editPunchPhotoNameTitleTextView;
    this.editPunchPhotoNameValueTextView = editPunchPhotoNameValueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPunchPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPunchPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent.
    // Attachment is then done by hand, which means a true attachToParent needs a non-null parent
    // for addView to work.
    View root = inflater.inflate(R.layout.fragment_edit_punch_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPunchPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was being searched, so the message names the first missing child. Lookups
    // run in field order, so a layout lacking both the avatar and the name value reports the
    // avatar.
    missingId: {
      id = R.id.edit_punch_photo_avatar_image_view;
      ImageView editPunchPhotoAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (editPunchPhotoAvatarImageView == null) {
        break missingId;
      }

      id = R.id.edit_punch_photo_camera_floating_action_button;
      FloatingActionButton editPunchPhotoCameraFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (editPunchPhotoCameraFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.edit_punch_photo_department_title_text_view;
      TextView editPunchPhotoDepartmentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (editPunchPhotoDepartmentTitleTextView == null) {
        break missingId;
      }

      id = R.id.edit_punch_photo_department_value_text_view;
      TextView editPunchPhotoDepartmentValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (editPunchPhotoDepartmentValueTextView == null) {
        break missingId;
      }

      id = R.id.edit_punch_photo_name_title_text_view;
      TextView editPunchPhotoNameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (editPunchPhotoNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.edit_punch_photo_name_value_text_view;
      TextView editPunchPhotoNameValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (editPunchPhotoNameValueTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of another type fails here with
      // ClassCastException even when every child was found.
      return new FragmentEditPunchPhotoBinding((RelativeLayout) rootView,
          editPunchPhotoAvatarImageView, editPunchPhotoCameraFloatingActionButton,
          editPunchPhotoDepartmentTitleTextView, editPunchPhotoDepartmentValueTextView,
          editPunchPhotoNameTitleTextView, editPunchPhotoNameValueTextView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; this
    // line is reached only when the block was left through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
