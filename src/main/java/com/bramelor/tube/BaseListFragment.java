/*
 * Base list fragment for items of type T that shows database rows first and then refreshes from
 * the network, with swipe-to-refresh, load-more when scrolling stops, and a reload button. On
 * resume, either a pending reload flagged by onActivityResult or cache() starts a page-0 request
 * through the subclass's executeApi. The callback from createApiCallback stops the spinner and
 * passes results to parseValue. parseValue uses dataChanged to skip results equal to the snapshot
 * in mCachedItems, and it replaces the list on page 0 and appends on later pages. A handler
 * registered while resumed shows the reload button when a message's what equals getCurrentTask.
 */
package com.bramelor.tube;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback;
import com.bramelor.tube.model.SummaryViewHolder;
import com.bramelor.tube.utils.Utils;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Provide a basic list view with overriding method and load more data
 * when scrolling stops.
 * <p/>
 *
 * @param <T> The data type object of list view
 */
public abstract class BaseListFragment<T> extends Fragment {

    /**
     * Start activities with this request code; a RESULT_OK answer makes the next onResume reload
     * from page 0.
     */
    public static final int REQUEST_CODE_NEED_TO_RELOAD_DATA = 1;

    protected BaseAdapter mAdapter;
    protected List<T> mItems = new ArrayList<>();
    /**
     * Snapshot of mItems after the last accepted load, which dataChanged compares against.
     */
    protected List<T> mCachedItems = new ArrayList<>();
    /**
     * Page for the next executeApi: reloadData sets it to 0, each load-more adds one, and
     * parseValue clears the list only when it is 0.
     */
    protected int mPage = 0;
    protected boolean mIsRunning = false;
    protected boolean mIsReloadBtnVisible = false;
    protected TubeApp tubeApp;
    protected BaseSwipeRefreshLayout mSwipeRefreshLayout;
    private MyHandler mMyHandler;
    private ListView mListView;
    private EndlessScrollListener mEndlessScrollListener = new EndlessScrollListener();
    /**
     * Scrolls back to the top and resets the scroll listener's counters; cache() posts it after
     * showing the database rows.
     */
    protected Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mEndlessScrollListener.resetCurrentPage();
            mListView.setSelection(0);
        }
    };
    /**
     * A swipe restarts paging, lets the subclass prepare through willRefresh, and then forces a
     * download of page 0.
     */
    private SwipeRefreshLayout.OnRefreshListener onSwipeToRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mEndlessScrollListener.resetCurrentPage();
            willRefresh();
            reloadData(true);
        }
    };
    private View mReloadIndicatorView;
    private boolean mNeedToReload = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tubeApp = (TubeApp) getActivity().getApplication();
        mMyHandler = new MyHandler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the reload button if a handler message showed it before the fragment left the
        // screen.
        if (mIsReloadBtnVisible) {
            mReloadIndicatorView.setVisibility(View.VISIBLE);
        }

        // The flag is cleared after use, so only one reload follows each qualifying activity
        // result.
        if (mNeedToReload) {
            reloadData(false);
            mNeedToReload = false;
        } else {
            cache();
        }
        // The handler is registered only while resumed; onPause removes it.
        tubeApp.addHandler(mMyHandler);
    }

    public void onPause() {
        super.onPause();
        tubeApp.removeHandler(mMyHandler);
    }

    protected APICallbacks createApiCallback(final boolean showErrorNetworkToast){
        // All three outcomes clear mIsRunning and the spinner, but only success passes the result
        // to parseValue; the argument decides whether network-failure toasts show on their own.
        return new CatchErrorSimpleCallback(this) {
            @Override
            protected void onSuccess(int task, Object result) {
                disableRefreshLayout();
                parseValue(task, result);
            }

            @Override
            protected void onFailure(int status, String message) {
                Utils.noticeNetWorkFailure(getActivity());
                disableRefreshLayout();
            }

            @Override
            protected void onNetworkFailed(int task) {
                disableRefreshLayout();
            }
            @Override
            protected boolean autoShowNetworkFailedToast(int task) {
                return showErrorNetworkToast;
            }
        };

    }

    protected void disableRefreshLayout() {
        mIsRunning = false;
        // Null until onCreateView has run.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the container's layout params are not applied.
        View view = inflater.inflate(R.layout.fragment_list, null, false);

        mSwipeRefreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.laySwipe);
        mSwipeRefreshLayout.setOnRefreshListener(onSwipeToRefresh);

        mListView = (ListView) view.findViewById(R.id.listview);
        // getAdapter is called once per view creation, and its adapter is kept in mAdapter for
        // later notifications.
        mAdapter = getAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(mEndlessScrollListener);
        mListView.setOnItemClickListener(getOnItemClickListener());
        mListView.setOnItemLongClickListener(getOnItemLongClickListener());

        mReloadIndicatorView = view.findViewById(R.id.btn_list_reload);
        mReloadIndicatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button forces a download of page 0, and reloadData hides the button
                // again.
                reloadData(true);
            }
        });
        return view;
    }

    /**
     * 回傳需要重載資料時，標記於onResume重載。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and other results, including cancellation, leave the flag unchanged.
        if (requestCode == REQUEST_CODE_NEED_TO_RELOAD_DATA
                && resultCode == Activity.RESULT_OK) {
            mNeedToReload = true;
        }
    }

    // override 提供 onItemClick 的Listener.
    protected abstract AdapterView.OnItemClickListener getOnItemClickListener();

    // 設定ListView長按Listener.
    protected AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
        return null;
    }

    // 重新下載.
    protected void reloadData(boolean isForceDownload) {
        // Page 0 makes parseValue replace the list rather than append to it.
        mPage = 0;
        executeApi(false, isForceDownload);
        mReloadIndicatorView.setVisibility(View.GONE);
        mIsReloadBtnVisible = false;
    }

    protected abstract void executeApi(final boolean isCache, boolean isForceDownload);

    // 從資料庫加載資料.
    protected abstract List<T> loadItemFromDatabase();

    // 停止滑動時是否需要載入更多資料.
    protected boolean isNeedLoadMore() {
        // Default true, so every scroll stop requests another page.
        return true;
    }

    protected void willRefresh(){

    }

    protected abstract BaseAdapter getAdapter();

    /**
     * Does nothing once mItems holds data, so resuming a filled list neither reads the database
     * nor calls the network. On an empty list it shows the database rows and snapshots them so
     * that an identical network answer is skipped. It then jumps to the top after 200 ms and
     * requests page 0.
     */
    private void cache() {
        if (mItems != null && !mItems.isEmpty()) {
            return;
        }
        mItems.addAll(loadItemFromDatabase());
        mCachedItems = new ArrayList<>(mItems);
        mAdapter.notifyDataSetChanged();
        mListView.postDelayed(mRunnable, 200);
        reloadData(false);
    }

    protected void parseValue(int task, Object result) {
        // Results that are not a List are ignored. Example: with mPage 0 and a changed list of 5
        // rows, the list becomes those 5; with mPage 2, the 5 are appended after the existing
        // rows.
        if (result instanceof List) {
            List<T> items = (List<T>) result;
            if (dataChanged(items)) {
                if (mPage == 0) {
                    mItems.clear();
                }
                mItems.addAll(items);
                mAdapter.notifyDataSetChanged();
                mCachedItems = new ArrayList<>(mItems);
            }
        }
    }

    protected boolean dataChanged(List<T> comingItems) {
        boolean itemsHasChanged;
        // With no snapshot, any non-empty result counts as changed and an empty one does not.
        if (mCachedItems == null || mCachedItems.isEmpty()) {
            itemsHasChanged = comingItems.isEmpty();
        } else {
            // Otherwise the symmetric difference of snapshot and result decides, using T's equals
            // and hashCode and ignoring order and duplicates. Example: snapshot {a,b} and result
            // {b,c} leave {a,c}, so the data changed; result [b,a,a] leaves nothing, so it is
            // unchanged. On later pages the result is compared with every row loaded so far.
            Collection haveItems = new ArrayList<>(comingItems);
            Collection intersectItems = new HashSet<>(mCachedItems);
            Collection unionItems = new HashSet<>();
            unionItems.addAll(mCachedItems);
            unionItems.addAll(haveItems);
            intersectItems.retainAll(haveItems);
            unionItems.removeAll(intersectItems);
            itemsHasChanged = unionItems.isEmpty();
        }
        return !itemsHasChanged;
    }

    // 取得現在的任務.
    protected int getCurrentTask() {
        // With the default -1, a message shows the reload button only when its what is -1.
        return -1;
    }

    private void checkReloadIndicatorBtnVisibility(int task) {
        if (task == getCurrentTask()) {
            mReloadIndicatorView.setVisibility(View.VISIBLE);
            mIsReloadBtnVisible = true;
        }
    }
    public void hasNetwork() {
        // Asks the hooks for the listeners again, restoring the taps that notNetwork removed.
        mListView.setOnItemClickListener(getOnItemClickListener());
        mListView.setOnItemLongClickListener(getOnItemLongClickListener());
    }

    public void notNetwork() {
        // Without either listener, rows ignore taps and long presses while offline.
        mListView.setOnItemClickListener(null);
        mListView.setOnItemLongClickListener(null);
    }

    /**
     * Inner, non-static class, so it holds a reference to this fragment; it passes each message's
     * what to the reload-button check.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            checkReloadIndicatorBtnVisibility(msg.what);
        }

    }

    /**
     * Load-more trigger that reacts only to scroll-state changes, not to the scroll position.
     */
    public class EndlessScrollListener implements AbsListView.OnScrollListener {

        private int visibleThreshold = 3;
        private int currentPage = 0;
        private int previousTotalItemCount = 0;
        private boolean loading = true;
        private int startingPageIndex = 0;

        public EndlessScrollListener() {
        }

        public EndlessScrollListener(int visibleThreshold) {
            this.visibleThreshold = visibleThreshold;
        }

        public EndlessScrollListener(int visibleThreshold, int startPage) {
            this.visibleThreshold = visibleThreshold;
            this.startingPageIndex = startPage;
            this.currentPage = startPage;
        }

        /**
         * Called on refresh and from mRunnable so paging state starts over together with the list.
         */
        private void resetCurrentPage() {
            currentPage = 0;
            previousTotalItemCount = 0;
            loading = true;
            startingPageIndex = 0;
        }

        /**
         * Ignores both arguments; it bumps the outer mPage and requests with isCache and force
         * both true, so parseValue appends the result. Example: after a reload, two scroll stops
         * request pages 1 and 2.
         */
        private void onLoadMore(int page, int totalItemsCount) {
            // Increment current page and execute api.
            mPage++;
            executeApi(true, true);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // 如果停止滑動、需要載入更多且沒有正在更新
            if (scrollState == SCROLL_STATE_IDLE && isNeedLoadMore() && !mSwipeRefreshLayout.isRefreshing()) {
                // This happens at each stop, however far down the list is scrolled.
                onLoadMore(0, 0);
                loading = true;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * Adapter over the outer mItems, so every change to mItems must be followed by
     * notifyDataSetChanged; E is the row holder type.
     */
    protected abstract class ListAdapter<E> extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public T getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            E holder;
            // A row is reused only when it carries a holder tag; otherwise a new row is inflated
            // from getLayoutId and createHolder's holder is stored as its tag.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
                holder = createHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (E) convertView.getTag();
            }
            setItemView(holder, getItem(position));
            return convertView;
        }

        protected abstract int getLayoutId();

        protected abstract E createHolder(View convertView);

        protected abstract void setItemView(E holder, T item);

    }

    /**
     * Fixed assignment-style row layout with SummaryViewHolder, so subclasses only supply
     * setItemView.
     */
    protected abstract class BaseListAdapter extends ListAdapter<SummaryViewHolder> {

        protected SummaryViewHolder createHolder(View convertView) {
            SummaryViewHolder holder = new SummaryViewHolder();
            holder.indicatorView = convertView.findViewById(R.id.indicator_view);
            holder.status = (TextView) convertView.findViewById(R.id.tv_assignment_status);
            holder.date = (TextView) convertView.findViewById(R.id.tv_assignment_date);
            holder.title = (TextView) convertView.findViewById(R.id.tv_assignment_title);
            holder.content = (TextView) convertView.findViewById(R.id.tv_assignment_content);
            return holder;
        }

        protected int getLayoutId() {
            return R.layout.item_assignment;
        }
    }
}
