package com.bramelor.tube;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.data.cache.GlideApp;
import com.bramelor.tube.model.DepartmentMembers;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.model.PanelIcon;
import com.bramelor.tube.model.PeopleSearchField;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.AccountUtils;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.UIHelper;
import com.bramelor.tube.view.EmployeeInfoView;

import java.util.Collections;
import java.util.Comparator;

public class SearchDetailFragment extends BaseActionBarFragment {
    /**
     * Bundle key under which newInstance stores the serialized Employee and onCreate reads it
     * back.
     */
    private final static String Arguments_EMPLOYEE = "Arguments_EMPLOYEE";
    private LayoutInflater mLayoutInflater;
    private TextView mTitleTextView;
    private EmployeeInfoView mEmployeeInfoView;
    private TextView mContentTextView;
    private LinearLayout mDepartmentMembersContainer;
    private LinearLayout mDepartmentMembersListLayout;
    /**
     * Members from the fetched employee, sorted in place by department code; it stays null until
     * the employee record has loaded, which keeps setEmployeeListView from drawing any rows.
     */
    private DepartmentMembers mDepartmentMembers;
    /**
     * Partial employee from the arguments, used for the first render and for the id sent in the
     * by-id request.
     */
    private Employee mBundleEmployee;
    private View mEmployeeExtensionInfoView;
    private View mPhoneLayout;
    private View mMailLayout;
    private View mBusinessPhoneLayout;
    private TextView mPhoneTextView;
    private TextView mMailTextView;
    private TextView mBusinessPhoneTextView;
    /**
     * Full record from the by-id request; it is null until that request succeeds, and the add
     * buttons and the onResume title refresh check it before using it. A non-null value in
     * onActivityCreated means this instance already holds its data, so no request is repeated.
     */
    private Employee mEmployee;
    private RelativeLayout mAddAssignmentView;
    private RelativeLayout mAddNoteView;
    private TextView mAddAssignmentTextView;
    private TextView mAddNoteTextView;
    private View mIbtnGap;
    /**
     * Company field-visibility configuration; it must be set before showCompanyConfigurationView
     * runs, and the request order in checkState ensures that.
     */
    private PeopleSearchField mPeopleSearchField;
    private View mSearchDetailArea;
    /**
     * Steps of the loading chain run by checkState: fetch the field configuration, then fetch the
     * employee, then close the dialog.
     */
    private static final int STATE_START_GET_ALL_FIELD = 0;
    private static final int STATE_POST_GET_ALL_FIELD = 1;
    private static final int STATE_POST_GET_EMPLOYEE_BY_ID = 2;

    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    };

    /**
     * Advances the two-request chain. Each success callback calls this with the next state, so the
     * field configuration is stored before the employee request is sent.
     */
    private void checkState(int state) {
        switch (state) {
            case STATE_START_GET_ALL_FIELD:
                showLoadDialog();
                SimpleAPIClient.getInstance().post(getContext(), new PeopleSearchField.PeopleSearchFieldRequest(), createPeopleSearchFieldCallbacks());
                break;
            case STATE_POST_GET_ALL_FIELD:
                // Only the id is taken from the argument employee; the response is handled in
                // mAPICallbacks.
                APIClient.getInstance().getEmployeeById(getActivity(), mBundleEmployee.getEmployeeId(), mAPICallbacks);
                break;
            case STATE_POST_GET_EMPLOYEE_BY_ID:
                dismissLoadDialog();
                break;
        }
    }

    /**
     * Tapping the action bar area pops this fragment's navigation back stack through its
     * NavController, which is a separate path from the back arrow's activity back press.
     */
    private View.OnClickListener createAreaOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavController navController = FragmentKt.findNavController(SearchDetailFragment.this);
                navController.popBackStack();
            }
        };
    }

    /**
     * Handles the by-id response; only TASK_GET_EMPLOYEE_BY_ID is acted on, and other task types
     * are ignored. Contact rows are configured before setView because setView reads their
     * visibility to decide whether the extension block shows.
     */
    private APICallbacks mAPICallbacks = new APICallbackFactory.SimpleCallback(this) {
        @Override
        protected void onSuccess(int ApiTaskType, Object object) {
            switch (ApiTaskType) {
                case APIClient.TASK_GET_EMPLOYEE_BY_ID:
                    mEmployee = (Employee) object;
                    // Replaces the avatar drawn from the argument employee with the full record's
                    // photo URL, showing the default avatar while it loads.
                    GlideApp.with(mEmployeeInfoView.getUserImageView().getContext())
                            .load(mEmployee.getUserPhotoUrl())
                            .placeholder(R.drawable.avatar_default)
                            .into(mEmployeeInfoView.getUserImageView());
                    showCompanyConfigurationView();
                    setView();
                    checkState(STATE_POST_GET_EMPLOYEE_BY_ID);
                    break;
            }
        }

        @Override
        protected void onFailure(int code, String message) {
            // A failure only closes the dialog, which leaves the header built from the argument
            // employee.
            dismissLoadDialog();
        }
    };


    /**
     * Opens a new detail page for the tapped member, converted to an Employee so that it runs the
     * same load chain.
     */
    private View.OnClickListener getDepartmentMemberOnClickListener(final DepartmentMembers.DepartmentMember member) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment toFragment = SearchDetailFragment.newInstance(member.toEmployee());
                ((MainFragmentActivity) getActivity()).switchFragment(toFragment);
            }
        };
    }

    /**
     * The employee reaches the fragment only through the arguments, stored serialized so that it
     * survives fragment recreation.
     */
    public static Fragment newInstance(Employee employee) {
        Fragment result = new SearchDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Arguments_EMPLOYEE, employee);
        result.setArguments(bundle);
        return result;
    }

    private APICallbackFactory.SimpleRequestCallback<PeopleSearchField> createPeopleSearchFieldCallbacks() {
        return new APICallbackFactory.SimpleRequestCallback<PeopleSearchField>(getActivity()) {

            @Override
            protected void onSuccess(PeopleSearchField returnObject) {
                // Stored before advancing, because the next step's employee callback reads it.
                mPeopleSearchField = returnObject;
                checkState(STATE_POST_GET_ALL_FIELD);
            }

            @Override
            protected void onFailure(String msg) {
                // Both failure paths stop the chain here, so the employee request is never sent.
                dismissLoadDialog();
            }

            @Override
            protected void onNetworkFailed() {
                dismissLoadDialog();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mBundleEmployee = (Employee) bundle.getSerializable(Arguments_EMPLOYEE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first creation there is no full record, so the chain starts. When the view is rebuilt
        // for an instance that has already loaded, the stored record is redrawn without a new
        // request.
        if (mEmployee == null) {
            checkState(STATE_START_GET_ALL_FIELD);
        } else {
            GlideApp.with(this).load(mEmployee.getUserPhotoUrl()).placeholder(R.drawable.avatar_default).into(mEmployeeInfoView.getUserImageView());
            showCompanyConfigurationView();
            setView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        this.mLayoutInflater = inflater;
        View result = inflater.inflate(R.layout.fragment_search_employee, null, false);
        mIbtnGap = result.findViewById(R.id.ibtn_gap);
        mAddAssignmentTextView = (TextView) result.findViewById(R.id.ibtn_search_add_list_txt);
        mAddAssignmentView = (RelativeLayout) result.findViewById(R.id.ibtn_search_add_list);
        // Both add buttons ignore taps until the full record has loaded, because the editors
        // receive mEmployee.
        mAddAssignmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmployee != null) {
                    ((MainFragmentActivity) getActivity()).switchFragment(AddAssignmentFragment.newInstance(mEmployee, true));
                }
            }
        });

        mAddNoteTextView = (TextView) result.findViewById(R.id.ibtn_search_add_note_txt);
        mAddNoteView = (RelativeLayout) result.findViewById(R.id.ibtn_search_add_note);
        mAddNoteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmployee != null) {
                    ((MainFragmentActivity) getActivity()).switchFragment(AddPostFragment.newInstance(mEmployee, true));
                }
            }
        });
        // The header is filled first from the argument employee, so the page shows something while
        // the requests run.
        mEmployeeInfoView = new EmployeeInfoView(result);
        mEmployeeInfoView.setBasisView(mBundleEmployee);
        GlideApp.with(this).load(mBundleEmployee.getUserPhotoUrl()).placeholder(R.drawable.avatar_default).into(mEmployeeInfoView.getUserImageView());


        mEmployeeExtensionInfoView = result.findViewById(R.id.employee_extension_info_view);
        mPhoneLayout = result.findViewById(R.id.search_detail_phone_layout);
        mPhoneTextView = (TextView) result.findViewById(R.id.search_detail_phone_text_view);
        mMailLayout = result.findViewById(R.id.search_detail_mail_layout);
        mMailTextView = (TextView) result.findViewById(R.id.search_detail_mail_text_view);
        mBusinessPhoneLayout = result.findViewById(R.id.search_detail_business_phone_layout);
        mBusinessPhoneTextView = (TextView) result.findViewById(R.id.search_employee_business_phone_text_view);

        mContentTextView = (TextView) result.findViewById(R.id.search_detail_content_text_view);

        //集合
        mDepartmentMembersContainer = (LinearLayout) result.findViewById(R.id.ll_search_employee_container);
        mDepartmentMembersListLayout = (LinearLayout) result.findViewById(R.id.ll_search_employee_list);
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar is rebuilt on every resume, so the title view and its listeners are
        // reassigned here rather than in onCreateView.
        View actionbar = initActionBar(R.layout.actionbar_search_detail);
        mTitleTextView = (TextView) actionbar.findViewById(R.id.tv_search_detail_title);
        View back = actionbar.findViewById(R.id.iv_actionbar_back);
        back.setOnClickListener(mBackListener);
        mSearchDetailArea = actionbar.findViewById(R.id.rl_search_detail_area);
        mSearchDetailArea.setOnClickListener(createAreaOnClickListener());
        // When the page resumes with data already loaded, this restores the title and rebuilds the
        // member list.
        if (mEmployee != null) {
            mTitleTextView.setText(UIHelper.getEmployeeNameWithLocal(mEmployee));
            setEmployeeListView();
        }

        checkAddViewUI();
        GA.INSTANCE.view("SearchDetailFragment", "SearchDetailFragment");
    }

    /**
     * 檢查是否要顯示新增todo和note
     */
    private void checkAddViewUI() {
        boolean isNeedAssignment = AccountUtils.isValidAuthorization("AssignmentTask");
        boolean isNeedNote = AccountUtils.isValidAuthorization("Note");

        // Each button depends on one authorization. When only one is granted, the gap is hidden
        // and the remaining button gets the alternative label: FD_Sticker for note or FD_Todo for
        // assignment. Nothing here makes a hidden button visible again.
        if (isNeedAssignment && isNeedNote) {
            mIbtnGap.setVisibility(View.VISIBLE);
        } else {
            mIbtnGap.setVisibility(View.GONE);
        }

        if (!isNeedAssignment) {
            mAddAssignmentView.setVisibility(View.GONE);
            mAddNoteTextView.setText(R.string.FD_Sticker);
        }

        if (!isNeedNote) {
            mAddNoteView.setVisibility(View.GONE);
            mAddAssignmentTextView.setText(R.string.FD_Todo);
        }
    }

    @Override
    public PanelIcon getBottomPanelIndex() {
        return PanelIcon.SEARCH;
    }

    /**
     * Rebuilds the member rows from scratch. removeAllViews keeps rows from doubling, because this
     * runs both after loading and on every resume. With no activity or no members, the container
     * becomes INVISIBLE rather than GONE, so it keeps its space.
     */
    protected void setEmployeeListView() {
        if (getActivity() != null && mDepartmentMembers != null && !mDepartmentMembers.isEmpty()) {
            mDepartmentMembersContainer.setVisibility(View.VISIBLE);
            mDepartmentMembersListLayout.removeAllViews();
            for (DepartmentMembers.DepartmentMember member : mDepartmentMembers) {
                View item = mLayoutInflater.inflate(R.layout.item_people_search_department_member, null, false);
                TextView departmentMemberDepartmentTextview = (TextView) item.findViewById(R.id.item_people_search_department_member_department);
                TextView departmentMemberNameTextview = (TextView) item.findViewById(R.id.item_people_search_department_member_name);
                departmentMemberDepartmentTextview.setText(member.getDeptName());
                departmentMemberNameTextview.setText(member.getEmployeeName());
                // The row for the employee being shown gets no click listener, so it cannot reopen
                // the same page.
                if (!mEmployee.getEmployeeId().equals(member.getEmployeeId())) {
                    item.setOnClickListener(getDepartmentMemberOnClickListener(member));
                }

                mDepartmentMembersListLayout.addView(item);
            }
        } else {
            mDepartmentMembersContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sorts the record's own member list in place by department code, ignoring case. For example,
     * the codes "hr" and "IT" compare as "hr" against "it", so "hr" comes first. Collections.sort
     * is stable, so members that share a code keep their original order.
     */
    private void setDepartmentMembers() {
        mDepartmentMembers = mEmployee.getDepartmentMembers();
        Collections.sort(mDepartmentMembers, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                DepartmentMembers.DepartmentMember member1 = (DepartmentMembers.DepartmentMember) o1;
                DepartmentMembers.DepartmentMember member2 = (DepartmentMembers.DepartmentMember) o2;
                return member1.getDeptCode().compareToIgnoreCase(member2.getDeptCode());
            }
        });
        setEmployeeListView();
    }

    /**
     * This must run after showCompanyConfigurationView. The extension block is hidden only when
     * all three contact rows and the content text are GONE, and those visibilities are set there
     * and just below.
     */
    private void setView() {
        mTitleTextView.setText(UIHelper.getEmployeeNameWithLocal(mEmployee));
        mEmployeeInfoView.setUpView(mEmployee);
        if (TextUtils.isEmpty(mEmployee.getContents())) {
            mContentTextView.setVisibility(View.GONE);
        } else {
            mContentTextView.setVisibility(View.VISIBLE);
            mContentTextView.setText(mEmployee.getContents());
        }

        mEmployeeExtensionInfoView.setVisibility(isAllGone(mPhoneLayout, mMailLayout, mBusinessPhoneLayout, mContentTextView) ? View.GONE : View.VISIBLE);

        setDepartmentMembers();
    }

    /**
     * Returns true when no views are passed; a view that is INVISIBLE counts as not gone.
     */
    private boolean isAllGone(View... views) {
        for (View v : views) {
            if (v.getVisibility() != View.GONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * 設定會隨著公司企業欄位變動的view
     */
    private void showCompanyConfigurationView() {

        setViewWithField(
                mEmployee.getExtension(),
                mPhoneLayout,
                mPhoneTextView,
                PeopleSearchField.PeopleSearchFieldType.EXT_NUMBER);

        setViewWithField(
                mEmployee.getDisplayBusinessEmail(),
                mMailLayout,
                mMailTextView,
                PeopleSearchField.PeopleSearchFieldType.BUSINESS_EMAIL);

        setViewWithField(
                mEmployee.getmDisplay_BusinessMobileNumber(),
                mBusinessPhoneLayout,
                mBusinessPhoneTextView,
                PeopleSearchField.PeopleSearchFieldType.BUSINESS_PHONE
        );
    }

    /**
     * Row visibility comes from the field configuration, looked up by the field type's code; the
     * text is set whether or not the row is shown.
     */
    private void setViewWithField(String value, View layout, TextView tv, PeopleSearchField.PeopleSearchFieldType fieldType) {
        layout.setVisibility(mPeopleSearchField.isDisplay(fieldType.getCode()) ? View.VISIBLE : View.GONE);
        tv.setText(value);
    }

}
