/*
 * Employee search screen. It wires the action-bar search box and cancel button into the base
 * search behaviour, ties the screen to the PeopleSearch authorization and lists results with
 * SearchEmployeeAdapter. While the network is unavailable, the search box is dimmed and disabled.
 */
package com.bramelor.tube;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.bramelor.tube.model.PanelIcon;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;

import java.util.Arrays;

public class SearchEmployeeFragment extends BaseSearchFragment {

    private EditText mActionbarSearch;

    @Override
    protected void setActionBarAndSearchWidget() {
        View actionbar = initActionBar(R.layout.actionbar_search);
        mActionbarSearch = (EditText) actionbar.findViewById(R.id.et_actionbar_search);
        initEditKeywordEditTextView(mActionbarSearch);
        TextView cancel = (TextView) actionbar.findViewById(R.id.tv_actionbar_cancel);
        cancel.setOnClickListener(mCancelListener);
        // The PeopleSearch authorization is handed to the base class, which applies it to this
        // screen.
        setUsingAuthorization(Arrays.asList("PeopleSearch"));
    }

    @Override
    protected void updateList() {

    }

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter is built over the base class's mEmployees list.
        return new SearchEmployeeAdapter(getActivity(), mEmployees);
    }

    @Override
    public PanelIcon getBottomPanelIndex() {
        return PanelIcon.SEARCH;
    }

    @Override
    protected NetworkStatus getNetworkStatus() {
        return new NetworkStatus(NetworkStatus.NetworkStatusType.FULL_PAGE, NetworkStatus.RefreshFragment.SEARCH_EMPLOYEE);
    }

    @Override
    protected void hookHasNetworkBroadcast() {
        mActionbarSearch.setAlpha(1.0f);
        mActionbarSearch.setEnabled(true);
    }

    /**
     * Without network, the box is half transparent and accepts no input; hookHasNetworkBroadcast
     * undoes both changes.
     */
    @Override
    protected void hookNotNetworkBroadcast() {
        mActionbarSearch.setAlpha(0.5f);
        mActionbarSearch.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        GA.INSTANCE.view("SearchEmployeeFragment", "SearchEmployeeFragment");
        ((MainFragmentActivity) getActivity()).setBottomBarMenu(1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search;
    }
}
