/*
 * Abstract two-tab screen built on a CustomTabHost, with left and right child fragments that
 * subclasses create lazily and that are labelled from string resources. The selected tab index is
 * kept in the fragment's arguments bundle. It is written when the view is destroyed or state is
 * saved, and read back when view state is restored. A successful add result sets the stored index
 * to the right tab and passes the result on to the right fragment. Network broadcasts are
 * forwarded to either child that is a BaseListFragment.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bramelor.baselibrary.view.CustomTabHost;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewPagerFragment extends BaseActionBarWithPlusFragment {

    /**
     * Only an OK result with this request code is handled in onActivityResult.
     */
    protected static final int REQUEST_CODE_ADD = 1;
    /**
     * The tab indexes follow the order in which onCreateView adds the tabs: left first, then
     * right.
     */
    public static final int POSITION_LEFT = 0;
    public static final int POSITION_RIGHT = 1;
    public static final String KEY_PAGE_INDEX = "page_index";

    /**
     * Filled left then right, so POSITION_LEFT and POSITION_RIGHT index it directly.
     */
    protected List<CustomTabHost.TabInfo> tabInfos = new ArrayList<>();
    private CustomTabHost tabHost;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater , @Nullable ViewGroup container ,
                              @Nullable Bundle savedInstanceState ) {
        super.onCreateView( inflater , container , savedInstanceState );
        // The plus action starts visible; setShowAdd can change it later.
        showAdd = true;
        View view = inflater.inflate( R.layout.fragment_assignment , null , false );

        tabHost = (CustomTabHost) view.findViewById( R.id.tabHost );
        // Tab fragments are managed by the child fragment manager, so they are nested under this
        // fragment.
        tabHost.setup( getChildFragmentManager() );

        // The cached instance is reused when the view is rebuilt, so each tab keeps the same
        // fragment object.
        Fragment leftFragment = getLeftFragment();

        View indicatorLeft = getTabIndicator( getString( getLeftFragmentTitleId() ) );
        CustomTabHost.TabInfo leftTab = tabHost.newTabSpec( "left" , indicatorLeft , leftFragment );
        tabHost.addTab( leftTab );


        Fragment rightFragment = getRightFragment();
        View indicatorRight = getTabIndicator( getString( getRightFragmentTitleId() ) );
        CustomTabHost.TabInfo rightTab = tabHost.newTabSpec( "right" , indicatorRight , rightFragment );
        tabHost.addTab( rightTab );

        tabInfos.add( leftTab );
        tabInfos.add( rightTab );
        // Passes the tab count, 2 here, to the tab host's boundary setup.
        tabHost.updateTabHostBoundary( this.getContext() ,  tabHost.getTabWidget().getTabCount() );

        // Tab click traces are labelled with the tab titles.
        tracker.addClickTrace(this.getClass() , indicatorLeft, getString(getLeftFragmentTitleId()));
        tracker.addClickTrace(this.getClass() , indicatorRight, getString(getRightFragmentTitleId()));
        return view;
    }

    abstract protected int getLeftFragmentTitleId();

    abstract protected int getRightFragmentTitleId();

    private View getTabIndicator( String title ) {
        View view = LayoutInflater.from( getActivity() ).inflate( R.layout.item_tab_view , null );
        TextView tv = ( TextView ) view.findViewById( R.id.item_tab_view_title_text_view );
        tv.setText( title );
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The index goes into the arguments, which outlive the view, so a rebuilt view can reopen
        // the same tab.
        saveCurrentIndexToArguments();
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        saveCurrentIndexToArguments();
    }

    @Override
    public void onViewStateRestored( @Nullable Bundle savedInstanceState ) {
        super.onViewStateRestored( savedInstanceState );
        restoreCurrentIndexFromArguments();
    }

    private void saveCurrentIndexToArguments() {
        // Nothing is saved when the fragment has no arguments or no tab host yet.
        if ( getArguments() != null && tabHost != null ) {
            Bundle bundle = getArguments();
            bundle.putInt( KEY_PAGE_INDEX , tabHost.getCurrentTab() );
        }
    }

    private void restoreCurrentIndexFromArguments() {
        Bundle bundle = getArguments();
        if ( bundle != null ) {
            // Falls back to the left tab when no index was saved. tabHost must already exist at
            // this point, because it is used without a check.
            int index = bundle.getInt( KEY_PAGE_INDEX , POSITION_LEFT );
            tabHost.setCurrentTab( index );
        }
    }

    @Override
    public void onActivityResult( int requestCode , int resultCode , Intent data ) {
        // Storing the right index makes the next restore open the right tab. Without arguments the
        // result is not forwarded at all.
        if ( requestCode == REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK ) {
            // 到編輯畫面後成功, 切換到右邊
            if ( getArguments() != null ) {
                Bundle bundle = getArguments();
                bundle.putInt( KEY_PAGE_INDEX , POSITION_RIGHT );
                tabInfos.get( POSITION_RIGHT ).getFragment().onActivityResult( REQUEST_CODE_ADD , Activity.RESULT_OK ,
                        data );
            }
        }
    }

    private Fragment mLeftFragment, mRightFragment;

    /**
     * Created once per fragment instance and cached after that.
     */
    private Fragment getLeftFragment() {
        if ( mLeftFragment == null ) {
            mLeftFragment = createLeftFragment();
        }
        return mLeftFragment;
    }

    private Fragment getRightFragment() {
        if ( mRightFragment == null ) {
            mRightFragment = createRightFragment();
        }
        return mRightFragment;
    }

    @Override
    protected NetworkStatus getNetworkStatus() {
        // Network status for this screen is shown as a top message.
        return new NetworkStatus( NetworkStatus.NetworkStatusType.TOP_MESSAGE );
    }

    abstract protected Fragment createLeftFragment();

    abstract protected Fragment createRightFragment();

    @Override
    protected void hookHasNetworkBroadcast() {
        // A child that is null because it was never created, or that is not a BaseListFragment,
        // fails the instanceof check and is skipped.
        if ( mLeftFragment instanceof BaseListFragment ) {
            ( ( BaseListFragment ) mLeftFragment ).hasNetwork();
        }
        if ( mRightFragment instanceof BaseListFragment ) {
            ( ( BaseListFragment ) mRightFragment ).hasNetwork();
        }
    }

    @Override
    protected void hookNotNetworkBroadcast() {
        if ( mLeftFragment instanceof BaseListFragment ) {
            ( ( BaseListFragment ) mLeftFragment ).notNetwork();
        }
        if ( mRightFragment instanceof BaseListFragment ) {
            ( ( BaseListFragment ) mRightFragment ).notNetwork();
        }
    }

    /**
     * Keeps the flag and the plus button's visibility in step; GONE also removes the button's
     * space.
     */
    protected void setShowAdd( boolean show ) {
        showAdd = show;
        if ( show ) {
            setPlusVisibility( View.VISIBLE );
        } else {
            setPlusVisibility( View.GONE );
        }
    }

    /**
     * Uses tabHost, which is only assigned in onCreateView, so this must be called after the view
     * is created.
     */
    protected void setHideTabHost( boolean isHide ) {
        if ( isHide ) {
            tabHost.getTabWidget().setVisibility( View.GONE );
        } else {
            tabHost.getTabWidget().setVisibility( View.VISIBLE );
        }
    }

    /**
     * Also depends on tabHost, so it must be called after onCreateView.
     */
    protected void setDisableSwipe(){
        tabHost.removeTab();
    }
}
