/*
 * Declares the punch screen's data binding as an abstract base that exposes the layout's views and
 * two bindable view-model variables. FragmentIpPunchBindingImpl supplies the variable setters and
 * the code that pushes view-model values into the views. Every static factory passes the
 * fragment_ip_punch layout id to ViewDataBinding, which creates the instance. The non-deprecated
 * overloads supply DataBindingUtil's default component.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel;
import com.bramelor.tube.ui.ip.IPPunchViewModel;

public abstract class FragmentIpPunchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGoToWork;

  @NonNull
  public final AppCompatButton btnRest;

  @NonNull
  public final AppCompatButton btnShowLocation;

  @NonNull
  public final CoordinatorLayout coordinatorIpBottom;

  @NonNull
  public final LinearLayout layoutBtnGoToWork;

  @NonNull
  public final RelativeLayout layoutGoToWork;

  @NonNull
  public final LottieAnimationView lottieImgIp;

  @NonNull
  public final AppCompatTextView txtApplyPunchForm;

  @NonNull
  public final AppCompatTextView txtIpAddress;

  @NonNull
  public final AppCompatTextView txtIpDate;

  @NonNull
  public final AppCompatTextView txtIpLocating;

  @NonNull
  public final AppCompatTextView txtIpTime;

  /**
   * Written only through setViewmodel in the subclass, which also marks bindings dirty; assigning
   * the field directly would skip the rebind.
   */
  @Bindable
  protected IPPunchViewModel mViewmodel;

  /**
   * Same contract as mViewmodel, but set through setRuleViewModel.
   */
  @Bindable
  protected PTRuleTypeViewModel mRuleViewModel;

  /**
   * _localFieldCount is the number of observed-value slots the superclass tracks; the subclass
   * passes 7, one for each LiveData slot it registers.
   */
  protected FragmentIpPunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGoToWork, AppCompatButton btnRest, AppCompatButton btnShowLocation,
      CoordinatorLayout coordinatorIpBottom, LinearLayout layoutBtnGoToWork,
      RelativeLayout layoutGoToWork, LottieAnimationView lottieImgIp,
      AppCompatTextView txtApplyPunchForm, AppCompatTextView txtIpAddress,
      AppCompatTextView txtIpDate, AppCompatTextView txtIpLocating, AppCompatTextView txtIpTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToWork = btnGoToWork;
    this.btnRest = btnRest;
    this.btnShowLocation = btnShowLocation;
    this.coordinatorIpBottom = coordinatorIpBottom;
    this.layoutBtnGoToWork = layoutBtnGoToWork;
    this.layoutGoToWork = layoutGoToWork;
    this.lottieImgIp = lottieImgIp;
    this.txtApplyPunchForm = txtApplyPunchForm;
    this.txtIpAddress = txtIpAddress;
    this.txtIpDate = txtIpDate;
    this.txtIpLocating = txtIpLocating;
    this.txtIpTime = txtIpTime;
  }

  /**
   * Implementations store the value, mark the dependent bindings dirty and request a rebind, so
   * views update on the next binding pass rather than at once.
   */
  public abstract void setViewmodel(@Nullable IPPunchViewModel viewmodel);

  @Nullable
  public IPPunchViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setRuleViewModel(@Nullable PTRuleTypeViewModel ruleViewModel);

  @Nullable
  public PTRuleTypeViewModel getRuleViewModel() {
    return mRuleViewModel;
  }

  /**
   * When attachToRoot is true, root must be the parent that receives the inflated view.
   */
  @NonNull
  public static FragmentIpPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIpPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentIpPunchBinding>inflateInternal(inflater, R.layout.fragment_ip_punch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIpPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIpPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIpPunchBinding>inflateInternal(inflater, R.layout.fragment_ip_punch, null, false, component);
  }

  /**
   * The view must come from the fragment_ip_punch layout, since the result of the layout-keyed
   * bind is cast to this class.
   */
  public static FragmentIpPunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIpPunchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIpPunchBinding)bind(component, view, R.layout.fragment_ip_punch);
  }
}
