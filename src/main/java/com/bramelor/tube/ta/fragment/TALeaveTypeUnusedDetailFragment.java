/*
 * Shows a list of unused leave balances for one leave code and lets the user apply to extend an
 * extendable balance through a dialog. The arguments supply the initial list, the leave code and
 * the header text, and the adapter binds each row and opens the extension dialog from its button.
 * Hours and minutes typed in the dialog are combined into the shared applyTime field as minutes,
 * and confirming sends that amount with the row's leave type id. A successful extension closes the
 * dialog, refetches the list by leave code through mApiCallBack and shows a success snackbar, and
 * every outcome also notifies the delegate.
 */
package com.bramelor.tube.ta.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidadvance.snackbar.ApolloBottomSnackBarBuilder;
import com.androidadvance.snackbar.ApolloSnackBarDelegate;
import com.google.android.material.snackbar.Snackbar;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.callback.CatchErrorSimpleCallback;
import com.bramelor.tube.ta.controller.TAAPIClient;
import com.bramelor.tube.ta.model.TALeaveTypeUnusedDetail;
import com.bramelor.tube.ta.model.response.TALeaveTypeUnusedDetailResponse;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DialogUtils;
import com.bramelor.tube.utils.GA;

import java.util.List;

public class TALeaveTypeUnusedDetailFragment extends BaseFragment {

    /**
     * Argument keys, all read with getSerializable in onViewCreated, so the list passed under the
     * data key must be Serializable and the other two values are Strings.
     */
    public static final String ARGS_TALEAVE_TYPE_UNUSED_DETAIL_DATA = "args.TALeaveTypeUnusedDetail.data";
    public static final String ARGS_TALEAVE_TYPE_UNUSED_DETAIL_LEAVECODE = "args.TALeaveTypeUnusedDetail.leaveCode";
    public static final String ARGS_TALEAVE_TYPE_UNUSED_DETAIL_LEAVETITLE = "args.TALeaveTypeUnusedDetail.leaveTitle";
    private RecyclerView table;
    private Adapter adapter;
    /**
     * Rows shown by the adapter; it starts as the argument list and is replaced whole by the
     * reload response, and null is allowed and shows no rows.
     */
    private List<TALeaveTypeUnusedDetail> data;
    /**
     * Key used to refetch the list after an extension succeeds.
     */
    private String leaveCode;
    /**
     * Header text from the arguments, shown in the layout's own title view; customTitle is
     * separate and goes to the screen title on resume.
     */
    String title;
    private String customTitle;
    View rootView;
    /**
     * The most recently opened extension dialog; the extension success callback dismisses
     * whichever dialog this field holds.
     */
    AlertDialog mDialog;
    /**
     * Requested extension in minutes, shared by every dialog this fragment opens: the text
     * watchers update it as the user types, and it is reset to 0 only after a confirmed request,
     * so a cancelled dialog's amount is prefilled into the next one.
     */
    int applyTime = 0;
    /**
     * Cleared around programmatic setText calls so the text watchers ignore them, and only user
     * edits recompute applyTime or show the fill-all button again.
     */
    boolean listenForChanges = true;

    private APICallbacks mApiCallBack;

    /**
     * Notified after every extension request finishes, whether it succeeded, failed or hit a
     * network error.
     */
    private LeaveExtensionDelegate delegate;

    /**
     * Takes effect on the next resume, when hookOnResume passes it to setTitle.
     */
    public void setCustomTitle(String customTitle){
        this.customTitle = customTitle;
    }

    public void setDelegate(LeaveExtensionDelegate delegate){
        this.delegate = delegate;
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ta_leave_type_unused_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        data = (List<TALeaveTypeUnusedDetail>) getArguments().getSerializable(ARGS_TALEAVE_TYPE_UNUSED_DETAIL_DATA);
        leaveCode = (String) getArguments().getSerializable(ARGS_TALEAVE_TYPE_UNUSED_DETAIL_LEAVECODE);
        title = (String) getArguments().getSerializable(ARGS_TALEAVE_TYPE_UNUSED_DETAIL_LEAVETITLE);
        ((TextView) view.findViewById(R.id.textTitle)).setText(title);
        table = (RecyclerView) view.findViewById(R.id.table);
        adapter = new Adapter();

        table.setAdapter(adapter);
        this.rootView = view;
        // Callback for the list reload started by loadDetail. On success it swaps in the new list
        // and refreshes the adapter, and both success and failure close the loading dialog left
        // open by the extension request.
        mApiCallBack = new CatchErrorSimpleCallback(TALeaveTypeUnusedDetailFragment.this) {

            @Override
            protected void onSuccess(int requestType, Object response) {
                dismissLoadDialog();
                switch (requestType) {
                    case TAAPIClient.TASK_GET_LEAVE_TYPE_UNUSED_DETAIL:
                        TALeaveTypeUnusedDetailResponse res = (TALeaveTypeUnusedDetailResponse) response;
                        data = res.getData();
                        // Posting through runOnUiThread keeps notifyDataSetChanged on the main
                        // thread whichever thread delivers the callback.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });

                        break;
                }

            }

            @Override
            protected void onFailure(int requestType, String message) {
                dismissLoadDialog();
                DialogUtils.showMessageDialog(getContext(),R.string.SH_Message,message,R.string.SH_Confirm,null);
            }
        };
    }

    @Override
    protected void hookOnResume() {
        FragmentActivity activity = getActivity();
        // The bottom bar stays hidden while this screen is in front and is shown again in onPause.
        if (activity instanceof MainFragmentActivity) {
            ((MainFragmentActivity) activity).setBottomBarVisible(View.GONE);
        }
        setTitle(customTitle);
        setBackImage(R.drawable.title_close_btn_normal);
        GA.INSTANCE.view("TALeaveTypeUnusedDetailFragment", "TALeaveTypeUnusedDetailFragment");
    }

        /**
         * Refetches the rows for leaveCode; the result arrives in mApiCallBack's onSuccess.
         */
        private void loadDetail(){
        TAAPIClient.getInstance().getLeaveTypeUnusedDetails(getContext(), mApiCallBack, leaveCode);

    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainFragmentActivity) {
            ((MainFragmentActivity) activity).setBottomBarVisible(View.VISIBLE);
        }
    }

    private void showSnackBar(){
        // Success banner shown after an extension. The build call casts rootView, so the root of
        // the fragment layout must be a CoordinatorLayout, or the cast throws.
        new ApolloBottomSnackBarBuilder().state(true).leftImage(R.mipmap.check_circle)
            .title(getString(R.string.PT_ExtendedSuccess))
            .duration(0)
            .delegate(new ApolloSnackBarDelegate<Snackbar>() {
                @Override
                public void onShown(Snackbar snackbar) {

                }

                @Override
                public void onDismissed(Snackbar snackbar, int event) {

                }
            })
            .build((CoordinatorLayout) rootView).show();
    }

    @Override
    protected void onBackPressed() {
        // Closes any loading dialog still showing for a pending request before leaving the screen.
        dismissLoadDialog();
        super.onBackPressed();
    }

    /**
     * Builds a new callback for each extension request.
     */
    private CatchErrorSimpleCallback createApiCallBack() {
        return new CatchErrorSimpleCallback(TALeaveTypeUnusedDetailFragment.this) {

            @Override
            protected void onSuccess(int requestType, Object response) {
                if(delegate != null){
                    delegate.clickedExtension();
                }
                // The loading dialog is not closed here; it stays up through the reload and
                // mApiCallBack closes it when that reload returns.
                mDialog.dismiss();
                loadDetail();
                showSnackBar();
            }

            @Override
            protected void onFailure(int requestType, String message) {
                if(delegate != null){
                    delegate.clickedExtension();
                }
                dismissLoadDialog();
                DialogUtils.showMessageDialog(getContext(),R.string.SH_Message,message,R.string.SH_Confirm,null);
            }

            @Override
            protected void onNetworkFailed(int requestType) {
                if(delegate != null){
                    delegate.clickedExtension();
                }
                DialogUtils.showMessageDialog(getContext(),R.string.SH_Message,getString(R.string.SH_CheckNetworkConnection),R.string.SH_Confirm,null);
                dismissLoadDialog();
            }
        };
    }

    /**
     * Holds only the row view, so onBindViewHolder looks up the child views by id each time it
     * binds.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(android.view.View itemView) {
            super(itemView);
        }
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public TALeaveTypeUnusedDetailFragment.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ta_fragment_leave_type_unused_detail_dialog, parent, false);
            return new TALeaveTypeUnusedDetailFragment.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final TALeaveTypeUnusedDetail detail = data.get(position);
            TextView durationTextView = (TextView) holder.itemView.findViewById(R.id.duration_text_view);
            TextView valueTextView = (TextView) holder.itemView.findViewById(R.id.value_text_view);
            // Visibility is set in both branches so a recycled row never keeps the button shown
            // from a previous position.
            if(detail.isLeaveExtendable()){
                holder.itemView.findViewById(R.id.btnApplyPostponed).setVisibility(View.VISIBLE);

            }else{
                holder.itemView.findViewById(R.id.btnApplyPostponed).setVisibility(View.GONE);
            }

            // Each bind replaces the listener, so a click always acts on the detail currently
            // bound to this row.
            holder.itemView.findViewById(R.id.btnApplyPostponed).setOnClickListener(new android.view.View.OnClickListener(){

                @Override
                public void onClick(android.view.View v) {
                    final int remain;
                    // remain is the unused balance rounded to a whole number. It is compared with
                    // the hours*60+minutes total, so it is treated as minutes; for example, an
                    // unused time of 150.4 gives remain 150.
                    float time = detail.getUnusedTime().floatValue();
                    remain = Math.round(time);
                    AlertDialog.Builder builder =  DialogUtils.newBuilder(getContext());
                    android.view.LayoutInflater inflater = LayoutInflater.from(getActivity());
                    android.view.View dialogView =  inflater.inflate(R.layout.dialog_apply_postpone,null);

                    TextView textValidDate = (TextView) dialogView.findViewById(R.id.textValidDate);
                    TextView textExtendDate = (TextView) dialogView.findViewById(R.id.textExtendDate);
                    TextView textRemaining = (TextView) dialogView.findViewById(R.id.textRemaining);
                    final EditText editApplyHours = (EditText) dialogView.findViewById(R.id.editApplyHours);
                    final EditText editApplyMins = (EditText) dialogView.findViewById(R.id.editApplyMins);
                    TextView textPostponeTimes = (TextView) dialogView.findViewById(R.id.textPostPoneTimes);

                    textValidDate.setText(detail.getExpiryDate());
                    textExtendDate.setText(detail.getExtensionDeadline());
                    textRemaining.setText(detail.getUnusedTime().getHourMinute(getActivity()));
                    // applyTime/60 is already integer division, so for a non-negative applyTime
                    // this is the whole hours; for example, 125 minutes prefills 2 hours and 5
                    // minutes.
                    int hr = Math.round(applyTime/60)>0?Math.round(applyTime/60):0;
                    editApplyHours.setText(String.valueOf(hr));
                    editApplyMins.setText(String.valueOf(applyTime%60));
                    textPostponeTimes.setText(String.valueOf(detail.getExtensionAppliedNumber()));

                    builder.setView(dialogView);

                    // No listener is passed here because the default one would close the dialog.
                    // The real confirm handler is attached in onShow so the dialog can stay open
                    // when the amount is zero.
                    builder.setPositiveButton(R.string.SH_Confirm, null);
                    final Button btnAllPostpone = (Button) dialogView.findViewById(R.id.btnAllPostpone);
                    btnAllPostpone.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Fills in the whole remaining balance; for example, remain 150 shows
                            // 2 hours and 30 minutes. The watchers are muted so these two setText
                            // calls don't recompute applyTime, which is already remain.
                            applyTime = remain;
                            listenForChanges = false;
                            editApplyHours.setText(String.valueOf(Math.round(applyTime/60)>0?Math.round(applyTime/60):0));
                            editApplyMins.setText(String.valueOf(applyTime%60));
                            listenForChanges = true;
                            dialogView.invalidate();
                        }
                    });

                    editApplyHours.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(android.view.View v, boolean hasFocus) {
                            // On losing focus, a non-empty value is rewritten through parseInt to
                            // drop leading zeros, so 007 becomes 7; an empty field is left empty
                            // and counts as zero at confirm.
                            if(!hasFocus){
                                if(editApplyHours.getText().toString().equals("")){
                                    listenForChanges = false;
                                    editApplyHours.setText("");
                                    listenForChanges = true;
                                }else{

                                    listenForChanges = false;
                                    editApplyHours.setText(String.valueOf(Integer.parseInt(editApplyHours.getText().toString())));
                                    listenForChanges = true;
                                }

                            }
                        }
                    });

                    editApplyHours.setOnKeyListener(new android.view.View.OnKeyListener(){
                        @Override
                        public boolean onKey(android.view.View v, int keyCode, KeyEvent event) {
                            // Enter on key-down fills an empty field with 0 and strips leading
                            // zeros, so 05 becomes 5 while 0 stays 0; returning false lets the key
                            // still reach the field's default handling.
                            if(event.getAction() == KeyEvent.ACTION_DOWN){

                                switch(keyCode){
                                    case KeyEvent.KEYCODE_ENTER:
                                        if(editApplyHours.getText().toString().equals("")){
                                            listenForChanges = false;
                                            editApplyHours.setText("0");
                                            listenForChanges = true;
                                        }else if(editApplyHours.getText().toString().startsWith("0")){
                                            listenForChanges = false;
                                            editApplyHours.setText(String.valueOf(Integer.parseInt(editApplyHours.getText().toString())));
                                            listenForChanges = true;
                                        }

                                }

                            }
                            return false;
                        }
                    });

                    editApplyHours.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            // Any user edit shows the fill-all button again. applyTime is recomputed only when
            // both fields hold text, otherwise it keeps its last value, and the button hides when
            // the total equals the whole balance, for example 2 h 30 min against remain 150.
            if(listenForChanges){
                btnAllPostpone.setVisibility(View.VISIBLE);
                if(!s.toString().equals("")&&!editApplyMins.getText().toString().equals("")){
                    int h = Integer.parseInt(s.toString());
                    int m = Integer.parseInt(editApplyMins.getText().toString());

                    applyTime = h*60+m;
                    if(applyTime == remain){
                        btnAllPostpone.setVisibility(View.GONE);
                    }
                }
            }
        }
    });

    // Same leading-zero cleanup as the hours field, applied to minutes.
    editApplyMins.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(android.view.View v, boolean hasFocus) {
            if(!hasFocus){
                if(editApplyMins.getText().toString().equals("")){
                    listenForChanges = false;
                    editApplyMins.setText("");
                    listenForChanges = true;
                }else{

                    listenForChanges = false;
                    editApplyMins.setText(String.valueOf(Integer.parseInt(editApplyMins.getText().toString())));
                    listenForChanges = true;
                }

            }
        }
    });

    // Same Enter handling as the hours field.
    editApplyMins.setOnKeyListener(new android.view.View.OnKeyListener(){
        @Override
        public boolean onKey(android.view.View v, int keyCode, KeyEvent event) {
            if(event.getAction() == KeyEvent.ACTION_DOWN){

                switch(keyCode){
                    case KeyEvent.KEYCODE_ENTER:
                        if(editApplyMins.getText().toString().equals("")){
                            listenForChanges = false;
                            editApplyMins.setText("0");
                            listenForChanges = true;
                        }else if(editApplyMins.getText().toString().startsWith("0")){
                            listenForChanges = false;
                            editApplyMins.setText(String.valueOf(Integer.parseInt(editApplyMins.getText().toString())));
                            listenForChanges = true;
                        }

                }

            }
            return false;
        }
    });

    editApplyMins.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            // Mirrors the hours watcher but reads the hours from the other field; minutes are not
            // capped at 59, so 1 h 90 min totals 150.
            if(listenForChanges){
                btnAllPostpone.setVisibility(View.VISIBLE);
                if(!editApplyHours.getText().toString().equals("")&&!s.toString().equals("")){
                    int h = Integer.parseInt(editApplyHours.getText().toString());
                    int m = Integer.parseInt(s.toString());
                    applyTime = h*60+m;
                    if(applyTime == remain){
                        btnAllPostpone.setVisibility(View.GONE);
                    }

                }
            }
        }
    });

                    // Cancel keeps the default behaviour and just closes the dialog, leaving
                    // applyTime at its last typed value.
                    builder.setNegativeButton(R.string.SH_Cancel,null);
                    mDialog = builder.create();
                    mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // The button exists only once the dialog is shown, which is why the
                            // handler is set here; it replaces the default handler, so pressing
                            // confirm never closes the dialog by itself.
                            mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // an empty field counts as zero
                                    String hours = editApplyHours.getText().toString();
                                    String mins = editApplyMins.getText().toString();
                                    // For example, 1 in hours and an empty minutes field give 60.
                                    applyTime = (hours.equals("") ? 0 : Integer.parseInt(hours))*60+(mins.equals("") ? 0 : Integer.parseInt(mins));
                                    if(applyTime > 0){
                                        // The amount is copied before applyTime is reset, so the
                                        // next dialog starts at zero. It is sent as a string of
                                        // minutes with the row's leave type id, and the loading
                                        // dialog covers the request.
                                        int apply = applyTime;
                                        applyTime = 0;
                                        TAAPIClient.getInstance().applyLeavePostponed(getContext(),createApiCallBack(),detail.getIndividualLeaveTypeId(),String.valueOf(apply));
                                        showLoadDialog();
                                    }else{
                                        // A zero total is rejected with the blank-field message,
                                        // its placeholder filled with the leave-extension label,
                                        // and the dialog stays open.
                                        DialogUtils.showMessageDialog(getContext(),R.string.SH_Message, getString(R.string.SH_IsBlank).replace("%1$s",getString(R.string.PT_LeaveExtension)),R.string.SH_Confirm, null);
                                    }
                                }
                            });
                        }
                    });
                    mDialog.show();
                }
            });

            // Each row shows the expiry date and the unused time, with the in-progress label added
            // when an application is waiting.
            durationTextView.setText(detail.getExpiryDate());
            valueTextView.setText(detail.isWaitingApply()
                    ? String.format("%s (%s)", detail.getUnusedTime().getHourMinute(getContext()), getContext().getString(R.string.SH_InProgress))
                    : detail.getUnusedTime().getHourMinute(getContext()));
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return data == null ? 0 : data.size();
        }
    }
}
