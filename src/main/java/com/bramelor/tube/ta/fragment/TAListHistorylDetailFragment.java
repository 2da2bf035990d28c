/*
 * Shows the detail records of one leave type for one year, or placeholder rows when there are
 * none. onAttach copies Year, LeaveTypeId and TypeName from the arguments. onCreateView binds the
 * views and sends getLeaveYearListDetail with the year parsed to an int. The callback from api()
 * then either installs a new TALeaveDetailAdapter or fills llNoLeaveDetail with a header row and a
 * no-records row. hookOnResume uses the type name as the screen title.
 */
package com.bramelor.tube.ta.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback;
import com.bramelor.tube.ta.adapter.TALeaveDetailAdapter;
import com.bramelor.tube.ta.controller.TAAPIClient;
import com.bramelor.tube.ta.model.response.TALeaveTypeDetailResponse;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;

/**
 * 歷史剩餘假別 點進看假別資訊
 */
public class TAListHistorylDetailFragment extends BaseFragment {

    private RecyclerView rvLeaveHistoryDetail;
    private LinearLayout llNoLeaveDetail;
    private String typeName;
    private String year;
    private String leaveTypeId;

    private TALeaveDetailAdapter taLeaveDetailAdapter;

    /**
     * Runs before onCreateView, so the three argument fields are filled before the request is
     * built; without arguments they stay null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            year = args.getString("Year");
            leaveTypeId = args.getString("LeaveTypeId");
            typeName = args.getString("TypeName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ta_historyl_detail, container, false);
        // Must run first, because the RecyclerView and the placeholder container are looked up
        // here and used later in the callback.
        findView(view);
        rvLeaveHistoryDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        Logger.d("Taylor", "typeName = " + typeName + ", year = " + year + ", leaveTypeId = " + leaveTypeId);
        showLoadDialog();

        // Each view creation sends one request. Year must be a decimal integer string, because
        // Integer.parseInt throws NumberFormatException otherwise; for example, "2023" is sent as
        // 2023.
        TAAPIClient.getInstance().getLeaveYearListDetail(getContext(),
                api(),
                Integer.parseInt(year),
                leaveTypeId);

        return view;
    }

    /**
     * Builds a fresh callback per request, tied to this fragment through the base callback's
     * constructor.
     */
    CatchErrorSimpleCallback api() {
        return new CatchErrorSimpleCallback(this) {
            @Override
            protected void onSuccess(int requestId, Object object) {
                dismissLoadDialog();
                // Clears placeholder rows left by an earlier empty result before the new data is
                // shown.
                llNoLeaveDetail.removeAllViews();
                rvLeaveHistoryDetail.setVisibility(View.VISIBLE);
                TALeaveTypeDetailResponse response = (TALeaveTypeDetailResponse) object;
                Logger.d("Taylor", new Gson().toJson(response.getData()));
                // A non-empty list gets a new adapter on every success, and the type name is
                // handed to that adapter right after it is attached.
                if (response.getData().size() != 0) {
                    llNoLeaveDetail.removeAllViews();
                    taLeaveDetailAdapter = new TALeaveDetailAdapter(R.layout.item_ta_leave_detail, response.getData(), getContext());
                    rvLeaveHistoryDetail.setAdapter(taLeaveDetailAdapter);
                    taLeaveDetailAdapter.setTypeName(typeName);
                } else {
                    // An empty list leaves the RecyclerView visible with its previous adapter, if
                    // any, and adds the placeholder rows.
                    handleNoAnnualLeaveDetail();
                }
            }

            @Override
            protected void onFailure(int requestId, String message) {
                // The base handling runs first, then the load dialog is closed and the server
                // message is shown.
                super.onFailure(requestId, message);
                dismissLoadDialog();
                DialogUtils.showMessageDialog(getContext(), R.string.SH_Message, message,
                        R.string.SH_Confirm, null);
            }
        };
    }

    @Override
    protected void hookOnResume() {
        setTitle(typeName);
        setBackImage(R.drawable.title_close_btn_normal);
        GA.INSTANCE.view("TAListHistorylDetailFragment", "TAListHistorylDetailFragment");
    }

    //處理無年假詳列
    private void handleNoAnnualLeaveDetail() {
        // Both rows are inflated with no parent, so their layout params are set here to full width
        // and wrap-content height. The first row reuses the detail item layout as a header: its
        // name text is the type name followed by PT_Statement, and its date and divider are
        // hidden.
        LinearLayout.LayoutParams mLinearLayoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llNoLeaveDetail.removeAllViews();
        View viewPaidAnnual = LayoutInflater.from(getContext()).inflate(R.layout.item_ta_leave_detail, null, false);
        String stLeaveNoLeaveRecords = typeName + getString(R.string.PT_Statement);
        TextView mTextViewPaidAnnual = viewPaidAnnual.findViewById(R.id.tv_leave_name);
        mTextViewPaidAnnual.setText(stLeaveNoLeaveRecords);
        viewPaidAnnual.findViewById(R.id.tv_date).setVisibility(View.GONE);
        viewPaidAnnual.findViewById(R.id.divider).setVisibility(View.GONE);
        viewPaidAnnual.setLayoutParams(mLinearLayoutParams);

        // The second row reuses the list detail layout to show the no-records text.
        View viewNoEmployeeLeave = LayoutInflater.from(getContext()).inflate(R.layout.item_ta_leavelist_detail, null, false);
        TextView mTextViewNoEmployeeLeave = viewNoEmployeeLeave.findViewById(R.id.tv_date_detail);
        mTextViewNoEmployeeLeave.setText(getString(R.string.PT_NoLeaveRecords));
        viewNoEmployeeLeave.setLayoutParams(mLinearLayoutParams);

        // The header is added first, so it sits above the no-records row.
        llNoLeaveDetail.addView(viewPaidAnnual);
        llNoLeaveDetail.addView(viewNoEmployeeLeave);
    }

    private void findView(View view) {
        rvLeaveHistoryDetail = view.findViewById(R.id.rv_leave_history_detail);
        llNoLeaveDetail = view.findViewById(R.id.ll_no_leave_detail);
    }
}
