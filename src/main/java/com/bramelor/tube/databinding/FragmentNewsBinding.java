/*
 * Declares the view handles and bindable variables for the news detail layout,
 * R.layout.fragment_news, together with the static entry points that create a binding for it. Both
 * inflate and bind go through ViewDataBinding with that layout id and return the concrete
 * subclass. That subclass implements setNews and setViewModel and keeps the views in step with
 * them. Each view field is set once in the constructor and never changes, and the two variables
 * are read back through getNews and getViewModel.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.news.News;
import com.bramelor.tube.ui.newsCenter.announcement.NewsViewModel;

public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelRegistration;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final Button btnRegistrationInfo;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCapacity;

  @NonNull
  public final LinearLayout llRegistration;

  @NonNull
  public final AppCompatTextView txtAttachmentLabel;

  @NonNull
  public final AppCompatTextView txtCapacity;

  @NonNull
  public final AppCompatTextView txtDeadline;

  @NonNull
  public final AppCompatTextView txtDeptName;

  @NonNull
  public final AppCompatTextView txtEnrollmentDate;

  @NonNull
  public final AppCompatTextView txtLimitDependents;

  @NonNull
  public final AppCompatTextView txtNewsContent;

  @NonNull
  public final AppCompatTextView txtNewsDate;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTotalPeople;

  /**
   * Last value passed to setNews, null until set; the subclass reads it on each binding pass.
   */
  @Bindable
  protected News mNews;

  /**
   * Last view model passed to setViewModel; its LiveData fields drive most of the views.
   */
  @Bindable
  protected NewsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the views arrive already located by the subclass in the inflated tree.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelRegistration, Button btnJoin, Button btnRegistrationInfo,
      AppCompatImageView imgIcon, View lineView, LinearLayout llAttachments,
      LinearLayout llBottom, LinearLayout llCapacity, LinearLayout llRegistration,
      AppCompatTextView txtAttachmentLabel, AppCompatTextView txtCapacity,
      AppCompatTextView txtDeadline, AppCompatTextView txtDeptName,
      AppCompatTextView txtEnrollmentDate, AppCompatTextView txtLimitDependents,
      AppCompatTextView txtNewsContent, AppCompatTextView txtNewsDate,
      AppCompatTextView txtTitle, AppCompatTextView txtTotalPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelRegistration = btnCancelRegistration;
    this.btnJoin = btnJoin;
    this.btnRegistrationInfo = btnRegistrationInfo;
    this.imgIcon = imgIcon;
    this.lineView = lineView;
    this.llAttachments = llAttachments;
    this.llBottom = llBottom;
    this.llCapacity = llCapacity;
    this.llRegistration = llRegistration;
    this.txtAttachmentLabel = txtAttachmentLabel;
    this.txtCapacity = txtCapacity;
    this.txtDeadline = txtDeadline;
    this.txtDeptName = txtDeptName;
    this.txtEnrollmentDate = txtEnrollmentDate;
    this.txtLimitDependents = txtLimitDependents;
    this.txtNewsContent = txtNewsContent;
    this.txtNewsDate = txtNewsDate;
    this.txtTitle = txtTitle;
    this.txtTotalPeople = txtTotalPeople;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than update views
   * at once.
   */
  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  public abstract void setViewModel(@Nullable NewsViewModel viewModel);

  @Nullable
  public NewsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies layout parameters for the root; with attachToParent true the root is also
   * added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_news instead of inflating a new one.
   */
  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a FragmentNewsBinding subclass.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
