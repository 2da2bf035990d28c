/*
 * Loads the user's missed clock-in records, shows them as a checkable list and submits the checked
 * ones in one batch with a typed reason. onViewCreated shows a loading dialog, creates the lists,
 * starts the fetch and builds the adapter, a select-all toggle and a reason dialog. The fetch
 * callback seeds isCheckedList from each record's validity and snapshots it into
 * isCheckedList_Copy, which marks the rows select-all may change. The finish button opens the
 * reason dialog, and its confirm button posts the checked rows. A success snackbar then backs out
 * of the screen. The reason text lives in the static strReason until the view is destroyed.
 */
package com.bramelor.tube.ta.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidadvance.snackbar.ApolloBottomSnackBarBuilder;
import com.androidadvance.snackbar.ApolloSnackBarDelegate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback;
import com.bramelor.tube.ta.adapter.TAForgetClockinRecAdapter;
import com.bramelor.tube.ta.controller.TAAPIClient;
import com.bramelor.tube.ta.model.response.TABatchForgetClockInResponse;
import com.bramelor.tube.ta.model.response.TAReCheckInApprovalResponse;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;

import java.util.ArrayList;
import java.util.List;

public class TABatchForgetClockInFragment extends BaseFragment {

    private AlertDialog dialog;
    private Snackbar snackbar;    //顯示Banner
    /**
     * Backing list handed to the adapter; it stays empty until the fetch succeeds and copies the
     * response data into it.
     */
    private List<TAReCheckInApprovalResponse> responseList;
    /**
     * Kept after the fetch so the confirm handler can map checked indices back to records.
     */
    private TABatchForgetClockInResponse response;
    private TAForgetClockinRecAdapter adapter;
    private MainFragmentActivity mActivity;
    private ImageView all_cofirm;

    /**
     * One flag per fetched record, in the same order as response.getData(); true means the row is
     * selected for submission.
     */
    private List<Boolean> isCheckedList;
    /**
     * Snapshot of each record's initial isValid() value, null until the fetch succeeds; select-all
     * touches only indices whose snapshot is true.
     */
    private List<Boolean> isCheckedList_Copy;
    /**
     * The adapter is constructed with this fragment, so it can reach the selection state through
     * this getter.
     */
    public List<Boolean> getIsChecked() {
        return isCheckedList;
    }

    /**
     * Static, so the last typed reason is shared by every instance of this fragment and outlives a
     * single view.
     */
    private static String strReason;
    private final int REASON_MAX_LIMIT_COUNT = 250;   //限制最多只能輸入250個字

    public static TABatchForgetClockInFragment newInstance() {
        return new TABatchForgetClockInFragment();
    }

    public TABatchForgetClockInFragment() {

    }

    @Override
    protected void hookOnResume() {
        setTitle(R.string.PT_BatchForgetCheckInForm);
        // Finish button: with nothing checked it only shows a toast; otherwise it opens the reason
        // dialog built in onViewCreated.
        setPlusAction(R.drawable.button_finish_selector, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCheckedList.contains(true) == false) {
                    Toast.makeText(getContext(), getString(R.string.SH_PlsSelectOneOption), Toast.LENGTH_SHORT).show();
                } else if (dialog != null) {
                    dialog.show();
                }
            }
        });
        // Starts hidden; forgetClockinAPICallback makes it visible once the data has at least one
        // valid row.
        setPlusVisibility(View.GONE);
        GA.INSTANCE.view("TAForgetClockInFragment", "TAForgetClockInFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainFragmentActivity or this cast throws ClassCastException; the
        // success and failure callbacks use it for strings and back navigation.
        mActivity = (MainFragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ta_batch_forget_clock_in, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView rvForgetClockin = view.findViewById(R.id.rv_forget_clockin_record);   //回報清單
        LinearLayout llNoData = view.findViewById(R.id.ll_no_data);                        //無資料
        ConstraintLayout clMainLayout = view.findViewById(R.id.all_check_layout);          //全選布局
        all_cofirm = view.findViewById(R.id.iv_batch_all_confirm);                         //全選
        // The select-all row stays hidden until the fetch result shows at least one valid record.
        clMainLayout.setVisibility(View.GONE);

        showLoadDialog();
        // Must run before the request and before the adapter is built, so the callback and the
        // adapter share the same list instances.
        init();
        TAAPIClient.getInstance().getForgetCheckInInterval(getContext(), forgetClockinAPICallback(llNoData, rvForgetClockin, clMainLayout));

        //設定回報清單
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvForgetClockin.setLayoutManager(linearLayoutManager);

        // The adapter holds the responseList instance created by init(), so the callback's addAll
        // plus notifyDataSetChanged is what fills the list.
        adapter = new TAForgetClockinRecAdapter(TABatchForgetClockInFragment.this, R.layout.batch_clockin, responseList);
        rvForgetClockin.setAdapter(adapter);

        //設置item功能
        adapter.addChildClickViewIds(R.id.cl_item);
        adapter.setOnItemChildClickListener(itemChildClickListener());   //選取功能
        //設置全選功能
        all_cofirm.setImageResource(R.drawable.checkbox_selected);
        // The tag records the toggle state as a drawable id; it starts as selected because every
        // valid row is checked when the data loads.
        all_cofirm.setTag(R.drawable.checkbox_selected);
        all_cofirm.setOnClickListener(allCheckListener(all_cofirm));

        //設置輸入原因的對話框
        dialog = new AlertDialog.Builder(getContext()).create();
        //引用layout
        View dialogBase = getLayoutInflater().inflate(R.layout.dialog_edittext_layout, null);
        dialog.setView(dialogBase, 0, 0, 0, 0);

        EditText editText = dialogBase.findViewById(R.id.edittext_reason);
        editText.addTextChangedListener(tw);
        // The text watcher is already attached, so this default text is also written into
        // strReason.
        editText.setText("忘記打卡");  //預設文字設定

        //如果strReason有值，放回上面
        if (TextUtils.isEmpty(strReason) == false) {
            editText.setText(strReason);
        }

        dialogBase.findViewById(R.id.tv_cancel).setOnClickListener(listener());
        dialogBase.findViewById(R.id.tv_confirm).setOnClickListener(dialogClickListener(editText));
    }

    private void init(){
        responseList = new ArrayList<>();
        isCheckedList = new ArrayList<>();
    }

    private View.OnClickListener listener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };
    }

    private View.OnClickListener allCheckListener(ImageView ivCofirm) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the toggle and applies the new state to every selectable row, refreshing
                // only those rows.
                if (ivCofirm.getTag().equals(R.drawable.checkbox_selected)) {
                    ivCofirm.setTag(R.drawable.checkbox_basic);
                    ivCofirm.setImageResource(R.drawable.checkbox_basic);
                    // Example: validity [true, false, true] gives [false, false, false] here and
                    // [true, false, true] on the next click; index 1 is never changed.
                    for (int i = 0; i < isCheckedList.size(); i ++) {
                        if (isCheckedList_Copy.get(i)) {
                            isCheckedList.set(i, false);
                            adapter.notifyItemChanged(i);
                        }
                    }
                } else {
                    ivCofirm.setTag(R.drawable.checkbox_selected);
                    ivCofirm.setImageResource(R.drawable.checkbox_selected);
                    for (int i = 0; i < isCheckedList.size(); i ++) {
                        if (isCheckedList_Copy.get(i)) {
                            isCheckedList.set(i, true);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        };
    }

    private OnItemChildClickListener itemChildClickListener() {
        return new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.cl_item){
                    // Toggles the tapped row and updates its checkbox image directly; unchecking
                    // any row also turns the select-all toggle off.
                    if (isCheckedList.get(position)) {
                        ((ImageView) view.findViewById(R.id.iv_batch_confirm)).setImageResource(R.drawable.checkbox_basic);
                        all_cofirm.setImageResource(R.drawable.checkbox_basic);
                        all_cofirm.setTag(R.drawable.checkbox_basic);
                        isCheckedList.set(position, false);
                    }
                    else {
                        ((ImageView) view.findViewById(R.id.iv_batch_confirm)).setImageResource(R.drawable.checkbox_selected);
                        isCheckedList.set(position, true);
                        //如果全被選照就全選
                        int count_check = 0;
                        // Counts only the unbroken run of checked or invalid rows from the top, so
                        // it equals the list size only when every valid row is checked.
                        for (int i = 0; i < isCheckedList.size(); i++){
                            if (isCheckedList.get(i) == true || isCheckedList_Copy.get(i) == false)
                                count_check = count_check + 1;
                            else
                                break;
                        }
                        // Example: flags [true, false, true] with snapshot [true, false, true]
                        // count 1, 2, 3, which equals the size 3, so select-all turns back on.
                        if (count_check == isCheckedList.size()){
                            all_cofirm.setImageResource(R.drawable.checkbox_selected);
                            all_cofirm.setTag(R.drawable.checkbox_selected);
                        }
                    }
                }
            }
        };
    }

    private View.OnClickListener dialogClickListener(EditText editText){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only reason keeps the dialog open and sends nothing.
                if (editText.getText().toString().trim().length() == 0) {
                    Toast.makeText(getContext(), getString(R.string.SH_ReasonRequired), Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoadDialog();
                if (isCheckedList != null) {

                    // 填入打卡的資訊物件
                    BatchClockInData batchClockInData = new BatchClockInData();
                    batchClockInData.setList(new ArrayList<BatchClockInAttendance>());
                    //確保原因最多250字
                    batchClockInData.setReasonsForMissedClocking(editText.getText().toString().trim().substring(0, Math.min(editText.getText().toString().trim().length(), REASON_MAX_LIMIT_COUNT)));

                    for (int index = 0; index < isCheckedList.size(); index++) {
                        if (isCheckedList.get(index) == true) {
                            // Indexing response data by position works because isCheckedList was
                            // built from the same list in the same order.
                            TAReCheckInApprovalResponse record = response.getData().get(index);
                            // 過濾出已勾選的打卡資訊
                            batchClockInData.getList().add(new BatchClockInAttendance(record.getAttendanceDate().replace("/", "-"), record.getAttendanceType()));
                        }
                    }

                    Logger.d("Robin", new Gson().toJson(batchClockInData));
                    TAAPIClient.getInstance().postBatchForgetClockIn (getContext(), batchClockinAPICallback(),batchClockInData);
                }
                // The dialog closes as soon as the request is sent; the result is reported by
                // batchClockinAPICallback.
                dialog.dismiss();
            }
        };
    }

    private CatchErrorSimpleCallback forgetClockinAPICallback(LinearLayout llNoData,
                                                                              RecyclerView rvForgetClockin,
                                                                              ConstraintLayout clAll){
        return new CatchErrorSimpleCallback(TABatchForgetClockInFragment.this){
            @Override
            protected void onSuccess(int task, Object obj){

                dismissLoadDialog();
                response = (TABatchForgetClockInResponse) obj;

                int dataSize = response.getData().size();
                boolean hasValidRow = false;

                int count = 0;
                    for (TAReCheckInApprovalResponse item: response.getData()){
                        // A record's validity is its initial checked state, so all valid rows
                        // start selected.
                        isCheckedList.add(item.isValid());
                    if (item.isValid()) {
                        count += 1;
                        hasValidRow = true;
                    }
                }
                // Copied before any user toggling, so it keeps the original validity mask.
                isCheckedList_Copy = new ArrayList<Boolean>(isCheckedList);  //複製勾選狀態
                int plus_index = 1;
                if (hasValidRow == false)
                    plus_index = -1;
                if (dataSize == 0)
                    plus_index = -1;
                // plus_index is 1 only when the data is non-empty and has a valid row; in every
                // other case the finish button stays invisible.
                switch (plus_index){
                    case (1):
                        setPlusVisibility(View.VISIBLE);
                        break;
                    default:
                        setPlusVisibility(View.INVISIBLE);
                }
                if (dataSize == 0) {
                    rvForgetClockin.setVisibility(View.GONE);
                    clAll.setVisibility(View.GONE);

                    llNoData.setVisibility(View.VISIBLE);
                    // Cleared first so a repeated callback does not stack a second placeholder
                    // row.
                    llNoData.removeAllViews();

                    View v = getLayoutInflater().inflate(R.layout.batch_clockin_item, null, false);
                    ((TextView) v.findViewById(R.id.tv_item_title)).setText(getString(R.string.PT_NoCheckInOutAbnormalRecord));
                    v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    llNoData.addView(v);
                } else {
                    llNoData.setVisibility(View.GONE);
                    rvForgetClockin.setVisibility(View.VISIBLE);
                    // Select-all is shown only when at least one row can be selected.
                    if (count > 0) {
                        clAll.setVisibility(View.VISIBLE);
                    } else {
                        clAll.setVisibility(View.GONE);
                    }
                    responseList.addAll(response.getData());
                    adapter.notifyDataSetChanged();

                    Logger.d("Robin", new Gson().toJson(response.getData()));
                }
            }

            @Override
            public void onRequestFailure(int task, int statusCode, String responseString) {
                Logger.d("Robin", "statusCode =" + statusCode +", " + "onRequestFailure" + responseString);
                super.onRequestFailure(task, statusCode, responseString);
                dismissLoadDialog();

                // Failure shows a message dialog whose confirm button leaves this screen.
                errorDialog(responseString);
            }

                @Override
                protected void onNetworkFailed(int task) {
                Logger.d("Robin", "onNetworkFailed");
                dismissLoadDialog();
                // Network failures only close the loading dialog and leave the reporting to the
                // base callback.
                super.onNetworkFailed(task);
            }
        };
    }

    private APICallbacks batchClockinAPICallback(){
       return new APICallbackFactory.SimpleCallback(){
            @Override
            protected void onSuccess(int task, Object obj){
                Logger.d("Robin", "success, task = " + task);
                dismissLoadDialog();
                showNormalMessage(mActivity.getString(R.string.SH_SuccessfullySubmitted), "");
            }

            @Override
            public void onRequestFailure(int task, int statusCode, String responseString){
                Logger.d("Robin", "statusCode = " + statusCode +", " + "onRequestFailure = " + responseString);
                dismissLoadDialog();
                super.onRequestFailure(task, statusCode, responseString);
                // A 401 uses the dialog that backs out of the screen; other errors stay on screen
                // in a snackbar so the user can retry.
                if (statusCode == 401) {
                    errorDialog(responseString);
                } else {
                    String errMsg = mActivity.getString(R.string.SH_SubmitFailed) + "，";
                    // 去掉「提交失敗，」前綴，訊息較短時直接顯示
                    if (responseString != null && responseString.startsWith(errMsg)) {
                        // The snackbar title already reads the submit-failed string, so a message
                        // starting with it plus the full-width comma shows only the text after it;
                        // other messages are shown as they are.
                        showErrorMessage(responseString.substring(errMsg.length()));
                    } else {
                        showErrorMessage(responseString);
                    }
                }
            }
        };

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear the saved reason
        strReason = "";
    }

    // dialog：彈出視窗
    private void errorDialog(String errMsg){
        // Posted to the UI thread because the network callback may not run on it.
        getActivity().runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.showMessageDialog(getContext(), R.string.SH_Message, errMsg, R.string.SH_Confirm,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming the error leaves this screen, since there is
                                        // no data to work with.
                                        getActivity().onBackPressed();
                                    }
                                });
                    }
                });
    }

    private void showNormalMessage(String title, String message) {
        // Skips the snackbar when the fragment is no longer attached.
        if (getContext() == null) return;
        new ApolloBottomSnackBarBuilder().leftImage(R.mipmap.check_circle).title(title).message(message)
                .duration(Snackbar.LENGTH_SHORT).delegate(new ApolloSnackBarDelegate<Snackbar>() {
            @Override
            public void onDismissed(Snackbar p0, int p1) {
                // Leaves the screen once the success snackbar closes.
                mActivity.onBackPressed();
            }

            @Override
            public void onShown(Snackbar p0) {
            }
        }).build((CoordinatorLayout) getView().findViewById(R.id.bottomPlace)).show();
    }

    private void showErrorMessage(String message) {
        if (getContext() == null) return ;
        // Indefinite duration keeps the error visible until dismissed; the instance is kept in the
        // snackbar field.
        snackbar = new ApolloBottomSnackBarBuilder().state(false).leftImage(R.mipmap.close_circle)
                .title(getString(R.string.SH_SubmitFailed)).message(message).duration(Snackbar.LENGTH_INDEFINITE)
                .delegate(new ApolloSnackBarDelegate<Snackbar>() {
                    @Override
                    public void onDismissed(Snackbar p0, int p1) {
                    }

                    @Override
                    public void onShown(Snackbar p0) {
                    }
                }).build( (CoordinatorLayout) getView().findViewById(R.id.bottomPlace));
        snackbar.show();
    }

    /**
     * One submitted record: the date with hyphens and the attendance type taken from the fetched
     * record.
     */
    private class BatchClockInAttendance{
        private String AttendanceDate;
        private int AttendanceType;

        public BatchClockInAttendance(String AttendanceDate, int AttendanceType){
            this.AttendanceDate = AttendanceDate;
            this.AttendanceType = AttendanceType;
        }
        public String getAttendanceDate(){return this.AttendanceDate;}
        public int getAttendanceType(){return this.AttendanceType;}
    }

    /**
     * Request body for the batch post; Gson, as used in the log call, writes these field names as
     * the JSON keys AttendanceRecordList and ReasonsForMissedClocking.
     */
    public class BatchClockInData{
        private List<BatchClockInAttendance> AttendanceRecordList;
        public List<BatchClockInAttendance> getList(){
            return this.AttendanceRecordList;
        }
        public void setList(List<BatchClockInAttendance> List){
            this.AttendanceRecordList = List;
        }

        private String ReasonsForMissedClocking;
        public void setReasonsForMissedClocking(String reasonsForMissedClocking){
            this.ReasonsForMissedClocking = reasonsForMissedClocking;
        }
        public String getReasonsForMissedClocking(){
            return this.ReasonsForMissedClocking;
        }
    }

    /**
     * Copies every edit of the reason field into strReason so the text survives a rebuilt view.
     */
    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            strReason = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

}
