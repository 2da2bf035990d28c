/*
 * Declares the typed binding for the fragment_news_center layout. It holds the reload button, the
 * news RecyclerView and the swipe-refresh container as final fields, and keeps the bound
 * NewsCenterViewModel for layout expressions to read. Callers get an instance through inflate or
 * bind, which pass the layout id to the data binding library so that it builds the concrete
 * subclass. That subclass implements setViewModel and pushes view-model values into these views.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.newsCenter.NewsCenterViewModel;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;

public abstract class FragmentNewsCenterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnListReload;

  @NonNull
  public final RecyclerView recyclerNews;

  @NonNull
  public final BaseSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Set by the subclass's setViewModel, so it is null on a fresh binding and getViewModel returns
   * null until a model is supplied.
   */
  @Bindable
  protected NewsCenterViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this layout; the
   * subclass passes in the views it has already located, in this order.
   */
  protected FragmentNewsCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnListReload, RecyclerView recyclerNews, BaseSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnListReload = btnListReload;
    this.recyclerNews = recyclerNews;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable NewsCenterViewModel viewModel);

  @Nullable
  public NewsCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component and lets the four-argument overload do the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_news_center and returns the binding made for it;
    // attachToRoot is passed through, so when it is true the layout is added to root.
    return ViewDataBinding.<FragmentNewsCenterBinding>inflateInternal(inflater, R.layout.fragment_news_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied and the
    // caller must add getRoot() itself.
    return ViewDataBinding.<FragmentNewsCenterBinding>inflateInternal(inflater, R.layout.fragment_news_center, null, false, component);
  }

  public static FragmentNewsCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_news_center inflation; returns the binding already
    // linked to it or creates one.
    return (FragmentNewsCenterBinding)bind(component, view, R.layout.fragment_news_center);
  }
}
