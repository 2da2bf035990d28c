/*
 * Lists a user's historical leave entries for one year and lets them switch the year through a
 * dialog with a NumberPicker. onCreateView binds the views, builds the dialog and asks TAAPIClient
 * for the allowed year range. On success the range sets the picker bounds and the label, and the
 * list for the end year is loaded through callYearListApi. Confirming a picked year repeats that
 * load for the chosen year. Each successful load replaces the RecyclerView adapter, and tapping an
 * entry opens TAListHistorylDetailFragment with the entry's type name, year and leave type id as
 * string arguments. A failed request shows its message in a dialog, hides the list and puts a
 * no-data row into llNoLeave.
 */
package com.bramelor.tube.ta.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback;
import com.bramelor.tube.ta.adapter.TALeaveHistoryQueryAdapter;
import com.bramelor.tube.ta.controller.TAAPIClient;
import com.bramelor.tube.ta.model.response.TALeaveHistoricalQueryYearResponse;
import com.bramelor.tube.ta.model.response.TALeaveHistoricalYearResponse;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;

import java.util.Arrays;
import java.util.List;

public class TALeaveHistoryQueryFragment extends BaseFragment {

    /**
     * Argument keys for the detail fragment opened from a list entry; all three values are stored
     * as strings, with the year and id converted by String.valueOf.
     */
    protected static final String QUERY_TYPENAME = "TypeName";

    protected static final String QUERY_YEAR = "Year";
    protected static final String QUERY_LEAVETYPEID = "LeaveTypeId";

    private TextView dateSelect;
    private ImageView dateIcon;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * dialog Views
     */
    private TextView tvCancel, tvConcern;
    private NumberPicker pickerYear;

    /**
     * dialog
     */
    private AlertDialog adQuery;

    private TALeaveHistoryQueryAdapter taLeaveHistoryQueryAdapter;

    private RecyclerView rvLeaveHistory;

    /**
     * 沒有假資訊，顯示畫面
     */
    private LinearLayout llNoLeave;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ta_leave_history_query, parent, false);
        //mainView
        mainView(rootView);
        // dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated without a parent because the dialog owns this view; it is only attached through
        // builder.setView below.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.leave_year_query_dialog, null);
        alertView(view);

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvLeaveHistory.setLayoutManager(mLinearLayoutManager);

        //PT假別權限相關，HistoricalLeaveSearch
        List<String> queryYear = Arrays.asList("HistoricalLeaveSearch");
        // Asks for the permitted year range for the HistoricalLeaveSearch authorization; the
        // callback tells results apart by task id.
        TAAPIClient.getInstance().getLeaveQueryYearInterval(getContext(),
                queryYear,
                new CatchErrorSimpleCallback(this) {
                    @Override
                    protected void onSuccess(int task, Object data) {
                        dismissLoadDialog();
                        llNoLeave.removeAllViews();
                        rvLeaveHistory.setVisibility(View.VISIBLE);
                        // The years stay -1 unless task is TASK_GET_HISTORICAL_LEAVE_SEARCH. In that case callYearListApi
                        // is called with -1 and the picker keeps its default range.
                        int startYear = -1;
                        int endYear = -1;
                        if (task == TAAPIClient.TASK_GET_HISTORICAL_LEAVE_SEARCH) {
                            TALeaveHistoricalQueryYearResponse response = (TALeaveHistoricalQueryYearResponse) data;

                            Logger.d("Robin", new Gson().toJson(response.getData()));

                            // The range arrives as strings, and parseInt throws
                            // NumberFormatException if either is not a plain integer. For example,
                            // a range of 2019 to 2023 gives a picker of 2019..2023 set to 2023, a
                            // label for 2023 and a first load for 2023.
                            startYear = Integer.parseInt(response.getData().getStartYear());
                            endYear = Integer.parseInt(response.getData().getEndYear());
                            setDate(endYear);

                            // 設置dialog內year選單相關內容
                            if(startYear!=-1&&endYear!=-1){
                                pickerYear.setMinValue(startYear);
                                pickerYear.setMaxValue(endYear);
                                pickerYear.setValue(endYear);
                            }
                        }
                        callYearListApi(endYear);
                    }

                    @Override
                    protected void onFailure(int taskId, String message) {
                        dismissLoadDialog();
                        DialogUtils.showMessageDialog(getContext(), R.string.SH_Message, message, R.string.SH_Confirm, null);
                        rvLeaveHistory.setVisibility(View.INVISIBLE);
                        handleNoAnnualLeave();
                    }
                });

        // The loading dialog goes up after the request is issued, and both callbacks dismiss it.
        showLoadDialog();

        //設置監聽器
        dateSelect.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        tvConcern.setOnClickListener(listener);
        // The date label and the filter icon share one listener, dispatched by view id, and so do
        // the dialog's two buttons.
        dateIcon.setOnClickListener(listener);

        // 設置dialog views
        builder.setView(view);
        // The dialog is built once per view creation and reused for every year choice; the click
        // handlers check adQuery for null before using it.
        adQuery = builder.create();

        return rootView;
    }

    /**
     * 開啟Layout Event
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.sp_history_date:
                case R.id.filter_icon:
                    if (adQuery != null) {
                        // show年份選擇視窗
                        adQuery.show();
                    }
                    break;

                case R.id.tv_cancel:
                    if (adQuery != null) {
                        adQuery.dismiss();
                    }
                    break;

                case R.id.tv_concern:
                    if (adQuery != null) {
                        // Confirm reads the picker's current year, shows the loading dialog,
                        // updates the label and reloads the list before closing. For example,
                        // picking 2021 makes the label read 2021 followed by the year word and
                        // requests the list for 2021.
                        int queryDate = pickerYear.getValue();
                        // show dialog
                        showLoadDialog();
                        // 設置日期
                        setDate(queryDate);
                        // 呼叫Api顯示
                        callYearListApi(queryDate);
                        adQuery.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    protected void hookOnResume() {
        setTitle(R.string.PT_LeaveList);
        GA.INSTANCE.view("LeaveHistoryQueryFragment", "LeaveHistoryQueryFragment");
    }

    /**
     * 設置日期年份
     *
     * @param queryDate 設定日期
     */
    private void setDate(int queryDate) {
        // Builds the label as the year, a space and the localized year word; for example, 2023
        // becomes "2023 " plus R.string.SH_Year.
        String timeQuery = queryDate + " " + getString(R.string.SH_Year);
        dateSelect.setText(timeQuery);
    }

    /**
     * Requests the leave list for queryDate. A success clears any no-data row, shows the list and
     * installs a fresh adapter over the response data, so the click listener always reads
     * positions from the same response the adapter shows.
     */
    private void callYearListApi(int queryDate) {
        TAAPIClient.getInstance().getLeaveYearList(getContext(),
                new CatchErrorSimpleCallback(this) {
                    @Override
                    protected void onSuccess(int task, Object data) {
                        dismissLoadDialog();
                        llNoLeave.removeAllViews();
                        rvLeaveHistory.setVisibility(View.VISIBLE);

                        TALeaveHistoricalYearResponse response = (TALeaveHistoricalYearResponse) data;

                        Logger.d("Robin", new Gson().toJson(response.getData()));

                        taLeaveHistoryQueryAdapter = new TALeaveHistoryQueryAdapter(R.layout.item_ta_fragment_leave_type_unused,
                                response.getData(), getContext());

                        rvLeaveHistory.setAdapter(taLeaveHistoryQueryAdapter);

                        taLeaveHistoryQueryAdapter.notifyDataSetChanged();

                        taLeaveHistoryQueryAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                                TAListHistorylDetailFragment fragment = new TAListHistorylDetailFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString(QUERY_TYPENAME,
                                        response.getData().get(position).getTypeName());
                                bundle.putString(QUERY_YEAR,
                                        String.valueOf(response.getData().get(position).getYear()));
                                bundle.putString(QUERY_LEAVETYPEID,
                                        String.valueOf(response.getData().get(position).getLeaveTypeId()));

                                // Navigation goes through the host activity's switchFragment, so
                                // this fragment must be shown inside a MainFragmentActivity or the
                                // cast fails.
                                fragment.setArguments(bundle);
                                ((MainFragmentActivity) getActivity()).switchFragment(fragment);

                            }
                        });
                    }

                    /**
                     * API失敗訊息，顯示dialog
                     */
                    @Override
                    protected void onFailure(int taskId, String message) {
                        super.onFailure(taskId, message);
                        // Besides the base handling, a failure closes the loading dialog, reports
                        // the message, hides the list while keeping its space, and shows the
                        // no-data row.
                        dismissLoadDialog();
                        DialogUtils.showMessageDialog(getContext(), R.string.SH_Message, message, R.string.SH_Confirm, null);
                        rvLeaveHistory.setVisibility(View.INVISIBLE);
                        handleNoAnnualLeave();
                    }
                },
                queryDate);
    }

    /**
     * 當沒有假資訊，需要新增View到Layout中
     */
    private void handleNoAnnualLeave() {

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Clears earlier content first so repeated failures leave a single no-data row. The row
        // reuses the leave detail item layout, with only its date text replaced by the
        // no-authority message.
        llNoLeave.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ta_leavelist_detail, null, false);

        TextView tvNoLeaveData = view.findViewById(R.id.tv_date_detail);
        tvNoLeaveData.setText(getString(R.string.PT_NoAnnualDataQueryAuthority));

        // Set explicitly because inflating with a null parent drops the layout's own root params;
        // the row takes full width and wraps its height to content.
        view.setLayoutParams(lParams);

        llNoLeave.addView(view);

    }

    /**
     * findViewByID
     */
    private void mainView(View rootView) {
        dateSelect = rootView.findViewById(R.id.sp_history_date);
        dateIcon = rootView.findViewById(R.id.filter_icon);
        rvLeaveHistory = rootView.findViewById(R.id.rv_leave_history);
        llNoLeave = rootView.findViewById(R.id.ll_no_leave);
    }


    /**
     * dialog findViewByID
     */
    private void alertView(View rootView) {
        // These views belong to the dialog layout, not to the fragment's root view, so they are
        // looked up separately.
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvConcern = rootView.findViewById(R.id.tv_concern);
        pickerYear = rootView.findViewById(R.id.picker_year);
    }
}
