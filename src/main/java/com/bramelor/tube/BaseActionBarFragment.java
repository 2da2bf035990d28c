/*
 * Base for fragments that show a custom action bar and a progress dialog, react to network
 * changes, and send the back key to navigation. onAttach keeps the activity's support action bar,
 * which initActionBar later fills with a layout. onCreate builds the NetworkStatus from the
 * overridable getNetworkStatus and hooks the back dispatcher to onBackPressed. The network
 * receiver is registered in onResume and unregistered in onPause, so callbacks arrive only while
 * the fragment is resumed. The host must be an AppCompatActivity with a support action bar.
 */
package com.bramelor.tube;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.bramelor.apollologger.tracker.ApolloTrackerImpl;
import com.bramelor.tube.model.PanelIcon;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.CompanySkinUtils;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;

public abstract class BaseActionBarFragment extends Fragment {

   private ProgressDialog mProgressDialog;
   private ActionBar mActionBar;
   private AppCompatActivity mActivity;
   private NetworkStatus mNetworkStatus;
   protected ApolloTrackerImpl tracker = TubeAppKt.getApolloTracker();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mNetworkStatus = getNetworkStatus();
      // The network is checked once on creation, before the resume-time receiver exists.
      mNetworkStatus.checkNetwork(this);
      // The callback is tied to this fragment's lifecycle, so it only acts while the fragment is
      // active and is dropped when the fragment is destroyed.
      this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            onBackPressed();
         }
      });
      TubeAppKt.getApolloTracker().logTrace(getClass(), "DEBUG", "onCreate");
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Assumes the host is an AppCompatActivity and that it has a support action bar. Otherwise
      // the cast or the call fails.
      mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
      mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
      mActivity = (AppCompatActivity) getActivity();
   }

   protected View initActionBar(int layoutId) {
      // Uses the elevation from the action_bar_elevation dimension resource.
      return initActionBar(layoutId, getResources().getDimension(R.dimen.action_bar_elevation));
   }

   protected View initActionBar(int layoutId, float elevation) {
      ActionBar actionBar = getActionBar();
      actionBar.setCustomView(layoutId);
      actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
      actionBar.setElevation(elevation);

      // The custom view's parent is cast to Toolbar, and its insets and padding are zeroed so the
      // layout reaches both edges of the bar.
      View view = actionBar.getCustomView();
      ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
      ((Toolbar) view.getParent()).setPadding(0, 0, 0, 0);
      // The header colour comes from the company skin under the key "key_header_color".
      view.setBackgroundColor(CompanySkinUtils.getColor(getContext(), "key_header_color"));
      return view;
   }

   /**
    * By default this pops the NavController back stack. Subclasses may override it to handle back
    * themselves.
    */
   protected void onBackPressed() {
      NavController navController = FragmentKt.findNavController(this);
      navController.popBackStack();
   }

   @Override public void onResume() {
      super.onResume();
      // Each resume registers a new callback, which onPause removes again.
      mNetworkStatus.registerNetworkBroadcastReceiver(getContext(), createNetworkStatusBroadcastCallback());
      TubeAppKt.getApolloTracker().logTrace(getClass(), "DEBUG", "onResume");
      GA.INSTANCE.view("BaseActionBarFragment", "BaseActionBarFragment");
   }

   @Override
   public void onPause() {
      super.onPause();
      mNetworkStatus.unregisterNetworkReceiver(getContext());
      TubeAppKt.getApolloTracker().logTrace(getClass(), "DEBUG", "onPause");
   }

   @Override public void onDestroy() {
      super.onDestroy();
      // The network error views are hidden only when the activity is not finishing and is a
      // MainFragmentActivity.
      if (!getActivity().isFinishing()) {
         if (getActivity() instanceof MainFragmentActivity) {
            ((MainFragmentActivity) getActivity()).setNetworkErrorViewVisibility(View.GONE);

            ((MainFragmentActivity) getActivity()).setFullPageNetworkErrorViewVisibility(View.GONE);
         }
      }
   }

   public PanelIcon getBottomPanelIndex() {
      return PanelIcon.HOME;
   }

   protected ActionBar getActionBar() {
      return mActionBar;
   }

   public final void showLoadDialog() {
      showProgressDialog(R.string.SH_Load, false);
   }

   /**
    * If a dialog is already showing, only its message changes, so at most one progress dialog is
    * shown at a time.
    */
   protected final void showProgressDialog(int stringId, boolean cancelable) {
      if (mProgressDialog != null && mProgressDialog.isShowing()) {
         mProgressDialog.setMessage(getString(stringId));
      } else {
         mProgressDialog = DialogUtils.newProgressDialog(getContext(), stringId, cancelable);
         mProgressDialog.show();
      }
   }

   public final void dismissLoadDialog() {
      if (mProgressDialog != null && mProgressDialog.isShowing()) {
         mProgressDialog.dismiss();
      }
   }

   @Override public void onDestroyView() {
      super.onDestroyView();
      // Dismissing here keeps the dialog from outliving the fragment's view.
      dismissLoadDialog();
   }

   protected NetworkStatus getNetworkStatus() {
      // The default status uses DO_NOTHING with a null second argument. Subclasses override this
      // to choose other handling.
      return new NetworkStatus(NetworkStatus.NetworkStatusType.DO_NOTHING, null);
   }

   private NetworkStatus.NetworkStatusCallback createNetworkStatusBroadcastCallback() {
      return new NetworkStatus.NetworkStatusCallback() {
         @Override
         public void hasNetwork() {
            // Each callback first runs the NetworkStatus handling and then the subclass hook.
            mNetworkStatus.doHasNetwork(BaseActionBarFragment.this);
            hookHasNetworkBroadcast();
         }

         @Override
         public void notNetwork() {
            mNetworkStatus.doNotNetwork(BaseActionBarFragment.this);
            hookNotNetworkBroadcast();
         }
      };
   }

   /**
    * Empty by default. It runs after NetworkStatus has handled a change to connected.
    */
   protected void hookHasNetworkBroadcast() {
   }

   protected void hookNotNetworkBroadcast() {
   }
}
