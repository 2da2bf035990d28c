/*
 * Declares typed view fields and two bindable view-model slots for the login screen layout, and
 * leaves both setters abstract for AcFragmentLoginBindingImpl to implement. Every inflate and bind
 * overload funnels into the data binding library with R.layout.ac_fragment_login, which builds the
 * concrete binding and fills these fields. The two included layouts appear as nested bindings
 * rather than plain views.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.login.LoginCommonViewModel;
import com.bramelor.tube.ui.login.LoginViewModel;

public abstract class AcFragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccount;

  @NonNull
  public final TextView btnFido;

  @NonNull
  public final ConstraintLayout clLogin;

  /**
   * Nested binding for the included FIDO layout. The implementation treats it as an observed field
   * and runs its pending bindings after its own.
   */
  @NonNull
  public final AcFragmentLoginFidoBinding fidoInput;

  @NonNull
  public final AppCompatImageView imgTubeLogo;

  @NonNull
  public final View indicator;

  /**
   * Nested binding for the included input form; the implementation observes and rebinds it the
   * same way as fidoInput.
   */
  @NonNull
  public final AcFragmentLoginInputBinding loginInput;

  @NonNull
  public final ConstraintLayout segmentLayout;

  @NonNull
  public final AppCompatSpinner spinnerAccountHint;

  /**
   * The implementation's executeBindings reads this model's loading LiveData to set the visibility
   * of clLogin.
   */
  @Bindable
  protected LoginCommonViewModel mLoginCommonViewModel;

  /**
   * Only stored by the implementation's setter and returned by getViewModel; the implementation's
   * executeBindings reads nothing from it.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementation passes 3,
   * one for each slot used in its onFieldChange.
   */
  protected AcFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAccount, TextView btnFido, ConstraintLayout clLogin,
      AcFragmentLoginFidoBinding fidoInput, AppCompatImageView imgTubeLogo, View indicator,
      AcFragmentLoginInputBinding loginInput, ConstraintLayout segmentLayout,
      AppCompatSpinner spinnerAccountHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccount = btnAccount;
    this.btnFido = btnFido;
    this.clLogin = clLogin;
    this.fidoInput = fidoInput;
    this.imgTubeLogo = imgTubeLogo;
    this.indicator = indicator;
    this.loginInput = loginInput;
    this.segmentLayout = segmentLayout;
    this.spinnerAccountHint = spinnerAccountHint;
  }

  public abstract void setLoginCommonViewModel(@Nullable LoginCommonViewModel loginCommonViewModel);

  @Nullable
  public LoginCommonViewModel getLoginCommonViewModel() {
    return mLoginCommonViewModel;
  }

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @NonNull
  public static AcFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library does the inflation, the optional attachment to root and the construction of the
    // concrete subclass, all from this layout id.
    return ViewDataBinding.<AcFragmentLoginBinding>inflateInternal(inflater, R.layout.ac_fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the component overload passes a null parent and false, so the caller
    // must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcFragmentLoginBinding>inflateInternal(inflater, R.layout.ac_fragment_login, null, false, component);
  }

  public static AcFragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class for this layout id; the cast relies on it returning a
    // subclass of this type.
    return (AcFragmentLoginBinding)bind(component, view, R.layout.ac_fragment_login);
  }
}
