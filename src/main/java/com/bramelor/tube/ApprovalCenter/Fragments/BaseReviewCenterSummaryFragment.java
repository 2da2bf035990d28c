/*
 * Shows a pull-to-refresh list of pending review items, with each subclass supplying the title,
 * adapter, loading request and detail screen. onCreateView binds the views and builds the adapter,
 * but the adapter is attached to the list only after a load finishes or when the device is found
 * offline. Each hookOnResume sets the title and calls showSummaryList, which starts the subclass's
 * loadSummaryList while online. Subclasses report back through ResultParserAndSetData or
 * loadSummaryItemFailure. Network broadcasts attach or detach the item click listener, so rows
 * open their detail fragment only while online.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramelor.tube.ApprovalCenter.Adapter.BaseReviewCenterAdapter;
import com.bramelor.tube.NetworkStatus;
import com.bramelor.tube.R;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.Utils;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;

import java.util.ArrayList;

public abstract class BaseReviewCenterSummaryFragment extends RmsFragment {
    protected static final String TAG = BaseReviewCenterSummaryFragment.class.getName();
    /**
     * Built once per view in onCreateView, filled by ResultParserAndSetData, and read by
     * subclasses to map a row position to its pending ID.
     */
    protected BaseReviewCenterAdapter mBaseAdapter;
    private BaseSwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mListView;
    private View mEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.review_center_list, container, false);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_container);
        mListView = rootView.findViewById(R.id.review_center_list_content_list_view);
        mEmptyView = rootView.findViewById(R.id.review_center_list_empty_text_view);

        mSwipeRefreshLayout.setOnRefreshListener(newOnRefreshListener());
        mListView.setOnItemClickListener(newOnItemClickListener());
        // With no adapter yet, setEmptyView treats the list as empty and shows the empty text, so
        // the next line hides it until an adapter is attached.
        mListView.setEmptyView(mEmptyView);
        mEmptyView.setVisibility(View.INVISIBLE);
        // Kept unattached here; showSummaryList or ResultParserAndSetData attaches it later.
        mBaseAdapter = getAdapter();

        return rootView;
    }
    @Override
    protected void hookOnResume() {
        setTitle(getTitleResId());

        showSummaryList();

        GA.INSTANCE.view(BaseReviewCenterSummaryFragment.class.getSimpleName(), BaseReviewCenterSummaryFragment.class.getSimpleName());
    }


    @Override
    protected NetworkStatus getNetworkStatus() {
        return new NetworkStatus(NetworkStatus.NetworkStatusType.TOP_MESSAGE);
    }

    @Override
    protected void hookHasNetworkBroadcast() {
        // Restores row clicks when the network returns, since they are removed while offline.
        mListView.setOnItemClickListener(newOnItemClickListener());
    }

    @Override
    protected void hookNotNetworkBroadcast() {
        mListView.setOnItemClickListener(null);
    }

    /**
     * Online: the spinner runs until the subclass's callback stops it. Offline: the adapter is
     * attached as it stands, showing any earlier rows or the empty text, and the spinner stops at
     * once.
     */
    private void showSummaryList() {
        if (Utils.isOnline(getActivity())) {
            mSwipeRefreshLayout.setRefreshing(true);
            loadSummaryList();
        } else {
            mListView.setAdapter(mBaseAdapter);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    protected abstract int getTitleResId();
    protected abstract BaseReviewCenterAdapter getAdapter();
    protected abstract Fragment getItemClickFragment(int position);
    protected abstract void loadSummaryList();

    /**
     * The isAdded check drops callbacks that arrive after the fragment has left its activity,
     * where getActivity would be null. Pressing the dialog's button leaves this screen through
     * onBackPressed.
     */
    protected void loadSummaryItemFailure() {
        if (isAdded()) {
            mSwipeRefreshLayout.setRefreshing(false);
            Utils.showSingleDialog(getActivity(), R.string.SH_Confirm, R.string.SH_SystemUnableOperate, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    /**
     * Takes a raw list so that each subclass can pass its own result type. The list is reattached
     * on every load, so the rows come from the newest data.
     */
    protected void ResultParserAndSetData(ArrayList dataList) {
        if (isAdded()) {
            mBaseAdapter.setResponseData(dataList);
            mListView.setAdapter(mBaseAdapter);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The cast requires the host activity to be a MainFragmentActivity; any other host throws
     * ClassCastException on the first tap.
     */
    private AdapterView.OnItemClickListener newOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
                ((MainFragmentActivity) getActivity()).switchFragment(getItemClickFragment(position));
            }
        };
    }

    private SwipeRefreshLayout.OnRefreshListener newOnRefreshListener() {
        return new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the spinner is stopped here and again in showSummaryList's offline
                // branch; online, it keeps running while the list reloads.
                if (!Utils.isOnline(getActivity())) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                showSummaryList();
            }
        };
    }

}
