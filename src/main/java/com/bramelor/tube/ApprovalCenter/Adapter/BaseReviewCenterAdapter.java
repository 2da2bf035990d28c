/*
 * A base list adapter that serves its rows from a local store for each data type, not from the
 * list it is given. Each subclass supplies that store through initDataBase and draws its own rows.
 * setResponseData replaces the stored rows with a new batch, addResponse appends a batch, and
 * getCount and getItem then read from the store by position.
 */
package com.bramelor.tube.ApprovalCenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * ReviewCenter 中 List 的 Adapter，這邊需要用泛型。
 *
 * SKD、CV、ITR、ITV的資料類型因不相同，且對應的DB類型也不同。<br/>
 * 同時需要 Initliation {@link #initDataBase(Context)}<br/>
 *
 * @param <T> ReviewSummary類型
 */
public abstract class BaseReviewCenterAdapter<T extends BaseReviewCenterAdapter.BaseReviewCenterAdapterItem> extends BaseAdapter {

    /**
     * Holds only the most recent batch passed in; counts and items come from mDatabase, not from
     * this list.
     */
    protected List<T> mList;

    private Fragment mFragment;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private BaseReviewCenterAdapterDatabase<T> mDatabase;

    /**
     * The fragment must already have a context. initDataBase runs here, before any subclass fields
     * are set, so implementations may rely only on the context passed in.
     */
    protected BaseReviewCenterAdapter(Fragment fragment) {
        mFragment = fragment;
        mContext = fragment.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        mDatabase = initDataBase(mContext);
    }

    public void setResponseData(List<T> list) {
        mList = list;

        // An empty input list still clears the store and leaves getCount at 0; a null list would
        // throw in the loop below.
        if (mDatabase.getCount() != 0) {
            mDatabase.deleteAll();
        }

        for (T data : mList) {
            mDatabase.insert(data);
        }
    }

    public void addResponse(List<T> list) {

        mList = list;

        // Appends without clearing, so a second page is added after the rows already stored.
        for (T data : mList) {
            mDatabase.insert(data);
        }

    }

    @Override
    public int getCount() {
        return mDatabase.getCount();
    }

    @Override
    public T getItem(int position) {
        return mDatabase.get(position);
    }

    public String getPendingID (int position){
        return getItem(position).getPendingID();
    }

    /**
     * Ids are positions, so a row's id changes whenever the rows above it change.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract BaseReviewCenterAdapterDatabase<T> initDataBase(Context context);

    protected LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    protected Fragment getFragment() {
        return mFragment;
    }

    public interface BaseReviewCenterAdapterItem {
        String getPendingID ();
    }

    public interface BaseReviewCenterAdapterDatabase<T> {
        int getCount();
        T get(int index);
        T insert(T data);
        void deleteAll();
    }
}
