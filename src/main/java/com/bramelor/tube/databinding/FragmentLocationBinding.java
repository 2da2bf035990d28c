/*
 * Base class generated by data binding for the fragment_location layout. It keeps typed references
 * to fifteen views and two bindable view-model variables; subclasses implement the abstract
 * setters for those variables. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with either the default binding component or one passed in. The bind overloads attach a binding
 * to a view that is already inflated instead of inflating a new one.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel;
import com.bramelor.tube.ui.location.LocationViewModel;

public abstract class FragmentLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGoToWork;

  @NonNull
  public final CardView btnMultiLocations;

  @NonNull
  public final AppCompatButton btnPunchOutside;

  @NonNull
  public final AppCompatButton btnRest;

  @NonNull
  public final AppCompatButton btnShowLocation;

  @NonNull
  public final CoordinatorLayout coordinatorLocationBottom;

  @NonNull
  public final TextInputEditText etLocationDesc;

  @NonNull
  public final LinearLayout layoutBtnGoToWork;

  @NonNull
  public final LottieAnimationView lottieImgLocation;

  @NonNull
  public final AppCompatTextView txtApplyPunchForm;

  @NonNull
  public final AppCompatTextView txtLocationAddress;

  @NonNull
  public final AppCompatTextView txtLocationDate;

  @NonNull
  public final AppCompatTextView txtLocationLocating;

  @NonNull
  public final AppCompatTextView txtLocationTime;

  @NonNull
  public final AppCompatTextView txtOutOfRange;

  @Bindable
  protected LocationViewModel mViewmodel;

  /**
   * This is the second layout variable and follows the same pattern as mViewmodel: it has no
   * initializer, so getRuleViewModel returns null until a setter stores a value.
   */
  @Bindable
  protected PTRuleTypeViewModel mRuleViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
   * the observable fields the layout's expressions listen to. The view arguments are stored
   * unchanged in the public fields.
   */
  protected FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGoToWork, CardView btnMultiLocations, AppCompatButton btnPunchOutside,
      AppCompatButton btnRest, AppCompatButton btnShowLocation,
      CoordinatorLayout coordinatorLocationBottom, TextInputEditText etLocationDesc,
      LinearLayout layoutBtnGoToWork, LottieAnimationView lottieImgLocation,
      AppCompatTextView txtApplyPunchForm, AppCompatTextView txtLocationAddress,
      AppCompatTextView txtLocationDate, AppCompatTextView txtLocationLocating,
      AppCompatTextView txtLocationTime, AppCompatTextView txtOutOfRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToWork = btnGoToWork;
    this.btnMultiLocations = btnMultiLocations;
    this.btnPunchOutside = btnPunchOutside;
    this.btnRest = btnRest;
    this.btnShowLocation = btnShowLocation;
    this.coordinatorLocationBottom = coordinatorLocationBottom;
    this.etLocationDesc = etLocationDesc;
    this.layoutBtnGoToWork = layoutBtnGoToWork;
    this.lottieImgLocation = lottieImgLocation;
    this.txtApplyPunchForm = txtApplyPunchForm;
    this.txtLocationAddress = txtLocationAddress;
    this.txtLocationDate = txtLocationDate;
    this.txtLocationLocating = txtLocationLocating;
    this.txtLocationTime = txtLocationTime;
    this.txtOutOfRange = txtOutOfRange;
  }

  public abstract void setViewmodel(@Nullable LocationViewModel viewmodel);

  @Nullable
  public LocationViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setRuleViewModel(@Nullable PTRuleTypeViewModel ruleViewModel);

  @Nullable
  public PTRuleTypeViewModel getRuleViewModel() {
    return mRuleViewModel;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null when no default component has been set.
    // That null is then passed on like any other component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_location and builds the binding for it. The
    // explicit type argument types the result as FragmentLocationBinding.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent layout params, so
    // the caller has to attach it.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, null, false, component);
  }

  public static FragmentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the static ViewDataBinding.bind with this layout's ID, which returns a general
    // ViewDataBinding. The cast narrows it to this type.
    return (FragmentLocationBinding)bind(component, view, R.layout.fragment_location);
  }
}
