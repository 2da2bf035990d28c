/*
 * Declares the four views and the News variable of the item_newscenter layout, plus static
 * factories that inflate or bind it. The concrete subclass supplies setNews and the code that
 * writes the news into the views.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.news.News;

public abstract class ItemNewscenterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNewsIcon;

  @NonNull
  public final AppCompatTextView txtNewsDate;

  @NonNull
  public final AppCompatTextView txtNewsTitle;

  @NonNull
  public final AppCompatTextView txtNewsType;

  /**
   * Current News item. The subclass setter writes it and schedules a rebind; getNews only reads it
   * back.
   */
  @Bindable
  protected News mNews;

  /**
   * Receives views the subclass has already located and stores them as public finals for direct
   * access.
   */
  protected ItemNewscenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgNewsIcon, AppCompatTextView txtNewsDate, AppCompatTextView txtNewsTitle,
      AppCompatTextView txtNewsType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNewsIcon = imgNewsIcon;
    this.txtNewsDate = txtNewsDate;
    this.txtNewsTitle = txtNewsTitle;
    this.txtNewsType = txtNewsType;
  }

  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static ItemNewscenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewscenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_newscenter and returns its binding; with attachToRoot
    // true the row is added to root.
    return ViewDataBinding.<ItemNewscenterBinding>inflateInternal(inflater, R.layout.item_newscenter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewscenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewscenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row is created detached.
    return ViewDataBinding.<ItemNewscenterBinding>inflateInternal(inflater, R.layout.item_newscenter, null, false, component);
  }

  public static ItemNewscenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewscenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from item_newscenter.
    return (ItemNewscenterBinding)bind(component, view, R.layout.item_newscenter);
  }
}
