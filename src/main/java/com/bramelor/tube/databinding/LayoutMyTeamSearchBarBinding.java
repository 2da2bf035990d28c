/*
 * Gives typed access to the search bar in layout_my_team_search_bar: an EditText for the query, a
 * cancel ImageView and a left ImageView. It creates the binding by inflating that layout or by
 * wrapping an already inflated view. Every overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that passes the layout resource
 * to ViewDataBinding. The concrete subclass supplies the three views through the protected
 * constructor.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import android.widget.EditText;
import android.widget.ImageView;

public abstract class LayoutMyTeamSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgLeft;

  /**
   * _localFieldCount is the number of observed fields ViewDataBinding tracks;
   * LayoutMyTeamSearchBarBindingImpl passes 0.
   */
  protected LayoutMyTeamSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch,
      ImageView imgCancel,
      ImageView imgLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.imgCancel = imgCancel;
    this.imgLeft = imgLeft;
  }

  @NonNull
  public static LayoutMyTeamSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTeamSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters; attachToRoot set to true also adds the search bar to root.
    return ViewDataBinding.<LayoutMyTeamSearchBarBinding>inflateInternal(inflater, R.layout.layout_my_team_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyTeamSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTeamSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so layout parameters come from the layout itself until
    // the view is added somewhere.
    return ViewDataBinding.<LayoutMyTeamSearchBarBinding>inflateInternal(inflater, R.layout.layout_my_team_search_bar, null, false, component);
  }

  public static LayoutMyTeamSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyTeamSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_my_team_search_bar.
    return (LayoutMyTeamSearchBarBinding)bind(component, view, R.layout.layout_my_team_search_bar);
  }
}
