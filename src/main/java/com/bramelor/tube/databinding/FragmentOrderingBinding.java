/*
 * Declares the typed binding for the fragment_ordering layout, exposing sixteen views as final
 * fields: text views, image views, two RecyclerViews, and the payer and product containers. It
 * also holds the bound OrderingViewModel, under the name viewmodel, for layout expressions.
 * Instances come from inflate or bind, which pass the layout id to the data binding library. A
 * subclass implements setViewmodel to store the model and refresh the views.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.newsCenter.ordering.OrderingViewModel;

public abstract class FragmentOrderingBinding extends ViewDataBinding {
  /**
   * btnOrderingCancel and btnOrderingSend are AppCompatTextView, not Button, so Button-specific
   * APIs are not available on them without a cast.
   */
  @NonNull
  public final AppCompatTextView btnOrderingCancel;

  @NonNull
  public final AppCompatTextView btnOrderingSend;

  @NonNull
  public final AppCompatImageView imgOrderingAddProduct;

  @NonNull
  public final AppCompatImageView imgOrderingAddProductLabel;

  @NonNull
  public final AppCompatImageView imgOrderingAverage;

  @NonNull
  public final LinearLayoutCompat llOrderingPayerName;

  /**
   * Both lists share the RecyclerView type, so code that fills one must pick the right field; the
   * compiler cannot catch a mix-up.
   */
  @NonNull
  public final RecyclerView recyclerOrderingList;

  @NonNull
  public final RecyclerView recyclerOrderingMyList;

  @NonNull
  public final RelativeLayout rlOrderingAddPayer;

  @NonNull
  public final RelativeLayout rlOrderingAddProduct;

  @NonNull
  public final AppCompatTextView txtOrderingAddPayer;

  @NonNull
  public final AppCompatTextView txtOrderingDescription;

  @NonNull
  public final AppCompatTextView txtOrderingEnddate;

  @NonNull
  public final AppCompatTextView txtOrderingPayerName;

  @NonNull
  public final AppCompatTextView txtOrderingShop;

  @NonNull
  public final AppCompatTextView txtOrderingTitle;

  /**
   * Note the lower-case m in Viewmodel: the accessors are getViewmodel and setViewmodel, unlike
   * getViewModel on the news-center binding. It stays null until setViewmodel is called.
   */
  @Bindable
  protected OrderingViewModel mViewmodel;

  /**
   * Receives the views located by the subclass in this order; swapping two arguments of the same
   * type would still compile but would store the wrong views in these fields.
   */
  protected FragmentOrderingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnOrderingCancel, AppCompatTextView btnOrderingSend,
      AppCompatImageView imgOrderingAddProduct, AppCompatImageView imgOrderingAddProductLabel,
      AppCompatImageView imgOrderingAverage, LinearLayoutCompat llOrderingPayerName,
      RecyclerView recyclerOrderingList, RecyclerView recyclerOrderingMyList,
      RelativeLayout rlOrderingAddPayer, RelativeLayout rlOrderingAddProduct,
      AppCompatTextView txtOrderingAddPayer, AppCompatTextView txtOrderingDescription,
      AppCompatTextView txtOrderingEnddate, AppCompatTextView txtOrderingPayerName,
      AppCompatTextView txtOrderingShop, AppCompatTextView txtOrderingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderingCancel = btnOrderingCancel;
    this.btnOrderingSend = btnOrderingSend;
    this.imgOrderingAddProduct = imgOrderingAddProduct;
    this.imgOrderingAddProductLabel = imgOrderingAddProductLabel;
    this.imgOrderingAverage = imgOrderingAverage;
    this.llOrderingPayerName = llOrderingPayerName;
    this.recyclerOrderingList = recyclerOrderingList;
    this.recyclerOrderingMyList = recyclerOrderingMyList;
    this.rlOrderingAddPayer = rlOrderingAddPayer;
    this.rlOrderingAddProduct = rlOrderingAddProduct;
    this.txtOrderingAddPayer = txtOrderingAddPayer;
    this.txtOrderingDescription = txtOrderingDescription;
    this.txtOrderingEnddate = txtOrderingEnddate;
    this.txtOrderingPayerName = txtOrderingPayerName;
    this.txtOrderingShop = txtOrderingShop;
    this.txtOrderingTitle = txtOrderingTitle;
  }

  /**
   * Abstract here; the implementing subclass stores the model in mViewmodel and schedules a rebind
   * of the views.
   */
  public abstract void setViewmodel(@Nullable OrderingViewModel viewmodel);

  @Nullable
  public OrderingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload; when attachToRoot is true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_ordering and returns the binding the library
    // created for that layout.
    return ViewDataBinding.<FragmentOrderingBinding>inflateInternal(inflater, R.layout.fragment_ordering, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: no parent layout params apply, and the caller must attach getRoot()
    // itself.
    return ViewDataBinding.<FragmentOrderingBinding>inflateInternal(inflater, R.layout.fragment_ordering, null, false, component);
  }

  /**
   * For a view already inflated from fragment_ordering, returns the binding linked to it or
   * creates one, using the default component.
   */
  public static FragmentOrderingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_ordering inflation, which the cast to this type
    // relies on.
    return (FragmentOrderingBinding)bind(component, view, R.layout.fragment_ordering);
  }
}
