/*
 * Abstract base for screens that search employees by keyword and show the results in a list.
 * onCreateView inflates the subclass layout, attaches the subclass adapter, and opens a detail
 * fragment through the hosting MainFragmentActivity when a row is tapped. Subclasses bind the
 * search field through initEditKeywordEditTextView. A search action clears the shared mEmployees
 * and mCheckedList lists and posts mRunnable, which reads the keyword and calls the search API. On
 * success both lists are refilled together, updateList runs and the adapter is notified; the
 * loading dialog is dismissed on success and on failure.
 */
package com.bramelor.tube;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.bramelor.apollologger.base.ChainingCharSequence;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.controller.callback.CatchErrorRequestCallback;
import com.bramelor.tube.data.cache.GlideApp;
import com.bramelor.tube.model.CheckedObject;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Search employee
 * 可重Fragment , 初始widget , action bar , listener
 *
 */
public abstract class BaseSearchFragment extends BaseActionBarFragment {
    public static final String TAG = "BaseSearchFragment";
    public static final String KEY_ASSIGNEE_EMPLOYEE = "key_assignee_employee";
    public static final String REQUEST_KEY_ADD_EMPLOYEE = "REQUEST_KEY_ADD_EMPLOYEE";

    protected ListView mListView;
    protected BaseAdapter mBaseAdapter;
    /**
     * The row click handler uses the clicked position as an index into this list, so the adapter's
     * rows must be in the same order.
     */
    protected List<Employee> mEmployees = new ArrayList<>();
    /**
     * Holds one entry per employee at the same index, and every entry starts unchecked. It is
     * cleared whenever mEmployees is cleared.
     */
    protected List<CheckedObject> mCheckedList = new ArrayList<>();
    /**
     * The no-argument Handler is bound to the looper of the thread that builds the fragment, and
     * mRunnable is posted to it.
     */
    protected Handler mHandler = new Handler();
    /**
     * Holds the last searched keyword, written by mRunnable. The field lives as long as the
     * fragment, so a newly bound search field is filled with the previous query.
     */
    protected String mKeyword;
    private EditText mEtSearch;
    /**
     * Passed unchanged to the API client with every search; it stays null unless
     * setUsingAuthorization is called.
     */
    protected List<String> usingAuthorization;
    public void setUsingAuthorization( List<String> usingAuthorization ) {
        this.usingAuthorization = usingAuthorization;
    }

    /**
     * Cancel action for subclasses that simply runs the activity's back handling.
     */
    protected View.OnClickListener mCancelListener = new View.OnClickListener() {
        @Override
        public void onClick( View v ) {
            getActivity().onBackPressed();
        }
    };

    private View mContentView;
    @Override
    public View onCreateView( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState ) {
        super.onCreateView( inflater , container , savedInstanceState );
        // Inflated with a null parent, so the root view gets no layout params from a container.
        mContentView = inflater.inflate( getContentViewId() , null );
        mListView = ( ListView ) mContentView.findViewById( R.id.lv_search_employee );

        mBaseAdapter = getAdapter();
        // A transparent divider with a 7dp height leaves a gap between rows without drawing a
        // line.
        mListView.setDivider( new ColorDrawable( getActivity().getResources().getColor( android.R.color.transparent ) ) );
        mListView.setDividerHeight( Utils.dp2px( getActivity() , 7 ) );
        mListView.setCacheColorHint( getActivity().getResources().getColor( android.R.color.transparent ) );
        mListView.setAdapter( mBaseAdapter );
        mListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent , View view , int position , long id ) {
                // Casts the host to MainFragmentActivity, so any other host activity throws here.
                Fragment fragment = SearchDetailFragment.newInstance( mEmployees.get( position ) );
                ( ( MainFragmentActivity ) getActivity() ).switchFragment( fragment );
            }
        } );

        // Runs after the list is wired and before the action bar setup, so subclasses can look up
        // further views in the content view.
        hookOnCreateView( mContentView );
        setActionBarAndSearchWidget();
        // The trace label appends the search field's current text each time it is read, so
        // mEtSearch must be set by the setup call above.
        tracker.addClickTrace(this.getClass() , mEtSearch, new ChainingCharSequence("搜尋") {
            @Override protected String suffix() { return mEtSearch.getEditableText().toString(); }
        });
        return mContentView;
    }
    protected void hookOnCreateView( View mContentView ) {}

    abstract protected int getContentViewId();


    @Override
    public void onAttach( Context context ) {
        super.onAttach( context );
        // The setup also runs again in onCreateView once the content view exists.
        setActionBarAndSearchWidget();
    }
    abstract protected void setActionBarAndSearchWidget();

    /**
     * Must run before any search, because mRunnable reads mEtSearch. A null argument leaves the
     * field unset and attaches no listener.
     */
    protected void initEditKeywordEditTextView( EditText editText ) {
        mEtSearch = editText;
        // Editor Action
        if ( mEtSearch != null ) {
            mEtSearch.setOnEditorActionListener( new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction( TextView v , int actionId , KeyEvent event ) {
                    // IME_NULL is the action id sent for the Enter key, so both the keyboard
                    // search button and Enter start a search. Returning false leaves the editor's
                    // default handling in place.
                    if ( actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL ) {
                        // Old results are cleared and the adapter is notified at once, so the list
                        // empties before the request starts.
                        mEmployees.clear();
                        mCheckedList.clear();
                        mBaseAdapter.notifyDataSetChanged();
                        // Posted rather than run directly, so the query starts after this callback
                        // returns.
                        mHandler.post( mRunnable );
                        hookOnSearchEmployeeStart();
                        Utils.hideSoftKeyboard( getContext() , mEtSearch );
                    }
                    return false;
                }
            } );

            if ( mKeyword != null ) {
                mEtSearch.setText( mKeyword );
            }
            // When the field is empty it takes focus, and the soft keyboard is shown after a 100
            // ms delay.
            if ( TextUtils.isEmpty( mEtSearch.getText() ) ) {
                mEtSearch.requestFocus();
                mEtSearch.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        Utils.showSoftKeyboard( getContext() , mEtSearch );
                    }
                } , 100 );
            }
        }
    }

    protected void hookOnSearchEmployeeStart(){}

    /**
     * Reads the keyword when it runs. If the keyword is empty, or the offline helper reports no
     * network, no dialog is shown and no request is sent.
     */
    final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mKeyword = mEtSearch.getText().toString();
            if (
                !TextUtils.isEmpty( mKeyword )
                && mKeyword.length() > 0
                && !Utils.showNetworkFailedToastIfOffline( getActivity() )
            ) {
                showLoadDialog();
                loadSearchEmployees();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard in case it is still open when the fragment is destroyed.
        Utils.hideSoftKeyboard( getContext() , mEtSearch );
    }

    /**
     * Sends the keyword as the only query parameter and expects the response as
     * Employee.SearchEmployees.
     */
    private void loadSearchEmployees() {
        Map<String , String> params = new ArrayMap<>();
        params.put( "keyword" , mKeyword );
        SimpleAPIClient
            .getInstance()
            .get( getContext() , Employee.SearchEmployees.class, usingAuthorization, params , new CatchErrorRequestCallback<Employee.SearchEmployees>( this ) {
                @Override
                public void onSuccess( Employee.SearchEmployees searchEmployees ) {
                    // Both lists are cleared again on success, so they hold only this response's
                    // rows.
                    mEmployees.clear();
                    mCheckedList.clear();
                    List<Employee> tmpEmployees = new ArrayList<>();
                    // A null response leaves both lists empty, but the adapter is then not
                    // notified; only the dialog is dismissed.
                    if ( searchEmployees != null ) {
                        for ( Employee.SearchEmployee searchEmployee : searchEmployees ) {
                            tmpEmployees.add( searchEmployee.toEmployee() );
                        }
                    }

                    for ( Employee employee : tmpEmployees ) {
                        // Each converted employee goes through GsonSetValue before it is stored,
                        // and each gets an unchecked flag at the same index. For example, 3
                        // results give 3 employees and 3 false flags.
                        mEmployees.add( employee.GsonSetValue() );
                        mCheckedList.add( new CheckedObject( false ) );
                    }

                    if ( searchEmployees != null && mBaseAdapter != null ) {
                        updateList();
                        mBaseAdapter.notifyDataSetChanged();
                    }
                    BaseSearchFragment.this.dismissLoadDialog();
                }

                @Override
                public void onFailure( String apiMsg ) {
                    BaseSearchFragment.this.dismissLoadDialog();
                }
            } );
    }

    /**
     * Called on a non-null response just before the adapter is notified, with mEmployees already
     * refilled.
     */
    protected abstract void updateList();

    abstract protected BaseAdapter getAdapter();

    /**
     * Keeps the caller's list by reference, so changes to that list appear after
     * notifyDataSetChanged.
     */
    protected class SearchEmployeeAdapter extends BaseAdapter {
        private List<Employee> mList;
        protected Context mContext;

        protected class ViewHolder {
            ImageView userImageView;
            TextView name;
            View mDeleteChoiceEmployeeView;
        }

        public SearchEmployeeAdapter( Context context , List<Employee> employees ) {
            mList = employees;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem( int position ) {
            return mList.get( position );
        }

        @Override
        public long getItemId( int position ) {
            // Every row reports id 0, so item ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView( int position , View convertView , ViewGroup parent ) {
            ViewHolder holder;
            // Inflates the row and caches its views in a ViewHolder tag only when there is no
            // recycled view; later calls reuse the tag. mDeleteChoiceEmployeeView is not assigned
            // here.
            if ( convertView == null ) {
                convertView = LayoutInflater.from( mContext ).inflate( R.layout.item_employee , null );
                holder = new ViewHolder();
                holder.userImageView = ( ImageView ) convertView.findViewById( R.id.iv_item_search_employee_avatar );
                holder.name = ( TextView ) convertView.findViewById( R.id.tv_item_search_employee_name );
                convertView.setTag( holder );
            } else {
                holder = ( ViewHolder ) convertView.getTag();
            }

            final Employee employee = mList.get( position );
            // Loads the avatar into the row image and shows the default avatar until it arrives.
            GlideApp.with(parent.getContext())
                    .load(employee.getUserPhotoUrl())
                    .placeholder(R.drawable.avatar_default)
                    .into( holder.userImageView );
            String name = employee.getName();
            holder.name.setText( name );
            // Registers the row view with the employee name as its label. A recycled view is
            // registered again with the new name.
            tracker.addClickTrace(this.getClass() , convertView, name);

            return convertView;
        }
    }
}
