/*
 * Shows one assignment, either one the user sent (source 1) or one sent to the user (source 2),
 * and lets the user post progress messages and change its status. The passed Assignment is drawn
 * at once in onCreateView, then onViewCreated fetches a fresh copy whose arrival replaces mEntry
 * and redraws everything. Button labels and tap actions come from the AssignmentStatus table,
 * picked by source and status number, and Actor turns the chosen Action into a Runnable. A status
 * change first posts the typed message, then on success PUTs the new status, and mPreviousStatus
 * lets a failure at either step roll back the status and the unsent message row.
 */
package com.bramelor.tube;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.Assignment;
import com.bramelor.tube.model.AssignmentMessage;
import com.bramelor.tube.model.Attachment;
import com.bramelor.tube.ui.MainFragmentActivity;
import com.bramelor.tube.utils.DownloadFileHelper;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.Utils;

import java.util.Arrays;

/**
 * Serves as the click listener for both bottom buttons; onClick tells them apart by the view
 * tapped.
 */
public class AssignmentDetailFragment extends BaseAssignmentFragment implements View.OnClickListener {
    public static final String KEY_DETAIL = "detail";
    public static final String KEY_SOURCE = "source";

    private TextView mTvStatus;
    private TextView mTvFrom;
    private TextView mTvTitle;
    private TextView mTvDate;
    private TextView mTvDeadline;
    private TextView mTvExplanation;
    private EditText mEtMessage;
    private LinearLayout mLlMessageContainor;
    /**
     * Assignment on screen; the refresh replaces it whole, and status changes and new messages are
     * written into it locally.
     */
    private Assignment mEntry;
    /**
     * 1 for assignments from the user, 2 for assignments to the user; it is also the type argument
     * of AssignmentStatus.getInstance.
     */
    private int mType;
    private String[] mStatusArray;
    /**
     * Indexed by status number; the entry for the new status is the command string sent in the
     * status PUT.
     */
    private String[] mCommendArray;
    private APICallbacks mAPICallback;
    /**
     * Helper from the latest attachment tap, kept so a permission result can be passed to it.
     */
    private DownloadFileHelper.EnhancedDownloadFileHelper mEnhancedDownloadFileHelper;
    /**
     * Status number the buttons show; during a pending change it runs ahead of the server.
     */
    private int mCurrentStatus;
    private Button mLeftButton, mRightButton;
    /**
     * Shown and hidden together with the right button.
     */
    private View mEmpeyView;
    private LinearLayout mLlayout_Content;
    private View mReportRecordsView;
    /**
     * Status before the change the user last started, restored when the message post or the status
     * PUT fails.
     */
    private int mPreviousStatus;

    /**
     * Source becomes mType, so it should be 1 or 2; the entry travels in the arguments Bundle as a
     * Serializable.
     */
    public static AssignmentDetailFragment newInstance(Assignment entry, int source) {

        AssignmentDetailFragment fragment = new AssignmentDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_DETAIL, entry);
        args.putInt(KEY_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set by newInstance; a fragment built without them gets null from
        // getArguments and throws here.
        mEntry = (Assignment) getArguments().getSerializable(KEY_DETAIL);
        mType = getArguments().getInt(KEY_SOURCE);
        mCommendArray = getActivity().getResources().getStringArray(R.array.assignment_status_command);
        mStatusArray = getActivity().getResources().getStringArray(R.array.assignment_status);
        // One callback serves both the refresh fetch and every attachment download started from
        // this screen.
        mAPICallback = new APICallbackFactory.SimpleCallback(this) {
            @Override
            protected void onSuccess(int requestCode, Object response) {
                dismissLoadDialog();
                switch (requestCode) {
                    case APIClient.TASK_GET_FROM_ME:
                    case APIClient.TASK_GET_TO_ME:
                        // The fetched entry replaces the passed one, so status label, buttons,
                        // text, messages and attachments all follow the server copy.
                        mEntry = (Assignment) response;
                        mCurrentStatus = mEntry.getStatusType();
                        setTitleStatus();
                        setBottomButton(mCurrentStatus);
                        updateAssignment();
                        break;
                    case APIClient.TASK_GET_FILESTREAM:
                        FragmentActivity activity = getActivity();
                        // For downloads the response is a Long download id, handed to the host
                        // only when it is a MainFragmentActivity.
                        if (activity instanceof MainFragmentActivity) {
                            ((MainFragmentActivity) activity).addDownloadId((Long) response, true);
                        }
                        break;
                }
            }

            @Override
            protected void onFailure(int requestCode, String error) {
                dismissLoadDialog();
                // Only a failed download shows a toast; a failed refresh just closes the dialog
                // and leaves the passed entry on screen.
                switch (requestCode) {
                    case APIClient.TASK_GET_FILESTREAM:
                        Toast.makeText(getActivity(), R.string.SH_DownloadFailed, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The answer comes back to mAPICallback as TASK_GET_FROM_ME or TASK_GET_TO_ME.
        if (mType == 1) {
            APIClient.getInstance().getFromMe(getContext(), mEntry.getId(), mAPICallback);
        } else {
            APIClient.getInstance().getToMe(getContext(), mEntry.getId(), mAPICallback);
        }

        // Runs right after the fetch is sent, so mCurrentStatus still holds the passed entry's
        // status: a from-me assignment at status 0 (row FROM_ME_UNCONFIRM) hides the report
        // records label and the message box.
        if (mType == 1 && AssignmentStatus.FROM_ME_UNCONFIRM == AssignmentStatus.getInstance(mType, mCurrentStatus)) {
            mReportRecordsView.setVisibility(View.GONE);
            mEtMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_assignment_detail, null, false);

        mLeftButton = (Button) root.findViewById(R.id.btn_assignment_left);
        mRightButton = (Button) root.findViewById(R.id.btn_assignment_right);
        mEmpeyView = root.findViewById(R.id.asignment_empty);
        mReportRecordsView = root.findViewById(R.id.fragment_assignment_detail_report_records_text_view);
        mLlMessageContainor = (LinearLayout) root.findViewById(R.id.ll_assignment_message_containor);

        mLlayout_Content = (LinearLayout) root.findViewById(R.id.LlayoutContent);

        TextView tvPeople = (TextView) root.findViewById(R.id.tv_assignment_people);
        mTvStatus = (TextView) root.findViewById(R.id.tv_assignment_status);
        mTvFrom = (TextView) root.findViewById(R.id.tv_assignment_from);
        mTvTitle = (TextView) root.findViewById(R.id.tv_assignment_title);
        mTvDate = (TextView) root.findViewById(R.id.tv_assignment_date);
        mTvDeadline = (TextView) root.findViewById(R.id.tv_assignment_deadline);
        mTvExplanation = (TextView) root.findViewById(R.id.tv_assignment_explanation);
        mEtMessage = (EditText) root.findViewById(R.id.et_assignment_message);

        mLeftButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        // Seeded from the passed entry so the buttons and status label render before the refresh
        // returns.
        mCurrentStatus = mEntry.getStatusType();

        // Type 2 shows the creator under the designator label; every other type shows the
        // recipients.
        if (mType == 2) {
            mTvFrom.setText(mEntry.getDislplayCreater());
            tvPeople.setText(R.string.FD_Designator);
        } else {
            mTvFrom.setText(mEntry.getDisplayTo());
            tvPeople.setText(R.string.FD_AppointedObjects);
        }

        setTitleStatus();
        updateAssignment();
        setBottomButton(mCurrentStatus);

        return root;
    }

    /**
     * Each part rebuilds from mEntry, so calling this after the entry changes redraws the whole
     * body.
     */
    private void updateAssignment() {
        updateAssignmentInfo();
        setMessageContent();
        setFileContent();
    }

    private void updateAssignmentInfo() {
        if (mEntry != null) {
            mTvTitle.setText(mEntry.getTitle());
            mTvDate.setText(mEntry.getDate());
            mTvDeadline.setText(mEntry.getDeadline());
            mTvExplanation.setText(mEntry.getDescription());
        }
    }

    private void setMessageContent() {
        // Clearing first lets this run after each change without duplicating rows.
        mLlMessageContainor.removeAllViews();
        if (mEntry != null) {
            for (int i = 0; i < mEntry.getMessageList().size(); i++) {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_assignment_message, null);
                TextView tvDate = (TextView) itemView.findViewById(R.id.tv_assignment_message_date);
                TextView tvMessage = (TextView) itemView.findViewById(R.id.tv_assignment_message_message);
                LinearLayout llUpdateRecordsAttachmentsLayout = (LinearLayout) itemView.findViewById(R.id.update_records_attachments_linear_layout);
                AssignmentMessage message = (AssignmentMessage) mEntry.getMessageList().get(i);

                // Rows alternate backgrounds by index: 0, 2, 4 get white, 1, 3, 5 get the F2F2F2
                // colour.
                if (i%2 == 0){
                    itemView.setBackgroundResource(R.color.color_white_bgn);
                }else {
                    itemView.setBackgroundResource(R.color.color_list_F2F2F2);
                }

                tvDate.setText(message.getDate());
                tvMessage.setText(message.getMessage());
                // Each message row gets its own attachment list inside it.
                setUpdateRecordsAttachmentsValue(llUpdateRecordsAttachmentsLayout, message);

                mLlMessageContainor.addView(itemView);
            }
        }
    }

    private void setUpdateRecordsAttachmentsValue(final LinearLayout parentLayout, AssignmentMessage message) {
        for (final Attachment attachment : message.getAttachments()) {

            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_assignment_file, null);
            final TextView tvAttachmentFileName = linearLayout.findViewById(R.id.assignment_attachment_text_view);

            if (attachment.getFileName() != null) {
                // Size shown in KB with two decimals: 1536 bytes gives 1536 / 1024 = 1.50;
                // String.format uses the default locale, so the separator can be a comma.
                float fileSize = attachment.getSize_Byte() / (float) 1024;
                tvAttachmentFileName.setText(attachment.getFileName() + "(" + String.format("%.2f", fileSize) + "KB)");
            } else {
                // A null name hides the text, but the row is still added and its listener still
                // set.
                tvAttachmentFileName.setVisibility(View.GONE);
            }

            tvAttachmentFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GA.INSTANCE.click("AssignmentDetailFragment_DownloadAttachment_click");
                    // The download id returns through mAPICallback; the helper is kept for a
                    // permission result that may follow.
                    mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.downloadWithTube(AssignmentDetailFragment.this, attachment.getUrl(), attachment.getFileName(), mAPICallback);
                }
            });
            parentLayout.addView(linearLayout);
        }
    }

    private void setFileContent() {
        mLlayout_Content.removeAllViews();
        if (mEntry != null) {
            // A null attachment list leaves the section empty.
            if (mEntry.getAttachments() != null) {
                for (final Attachment attachment : mEntry.getAttachments()) {

                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_assignment_file, null);
                    TextView tvAttachmentFileName = linearLayout.findViewById(R.id.assignment_attachment_text_view);
                    tvAttachmentFileName.setText(attachment.getFileName() + "(" + String.format("%.2f", attachment.getSize_Byte() / (float) 1024) + "KB)");
                    tvAttachmentFileName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GA.INSTANCE.click("AssignmentDetailFragment_DownloadAttachment_click");
                            mEnhancedDownloadFileHelper = DownloadFileHelper.EnhancedDownloadFileHelper.downloadWithTube(AssignmentDetailFragment.this, attachment.getUrl(), attachment.getFileName(), mAPICallback);
                        }
                    });
                    mLlayout_Content.addView(linearLayout);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the helper from the latest tap receives the result, and clearing it stops a second
        // result reaching the same helper.
        if (mEnhancedDownloadFileHelper != null) {
            mEnhancedDownloadFileHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            mEnhancedDownloadFileHelper = null;
        }
    }

    @Override
    protected void hookOnResume() {
        super.hookOnResume();
        // Types other than 1 and 2 leave the title as it was.
        switch (mType) {
            case 1:
                setTitle(R.string.FD_DesignatedWork);
                break;
            case 2:
                setTitle(R.string.FD_Todo);
                break;
        }
        GA.INSTANCE.view("AssignmentDetailFragment", "AssignmentDetailFragment");
    }

    private void setBottomButton(int status) {
        // For example type 2 with status 0 gives TO_ME_UNCONFIRM: left button Not Accept, right
        // button Accept.
        AssignmentStatus assignmentStatus = AssignmentStatus.getInstance(mType, status);
        int rightButtonResId = assignmentStatus.getRightButtonResId();
        int leftButtonResId = assignmentStatus.getLeftButtonResId();
        mLeftButton.setText(leftButtonResId);
        // A right resource id of 0 marks a row with no right action, so the button and mEmpeyView
        // are hidden.
        if (rightButtonResId > 0) {
            mRightButton.setText(rightButtonResId);
            mRightButton.setVisibility(View.VISIBLE);
            mEmpeyView.setVisibility(View.VISIBLE);
        } else {
            mRightButton.setVisibility(View.GONE);
            mEmpeyView.setVisibility(View.GONE);
        }
        // The label reads mEntry's status, not the status passed in, so during a pending change it
        // can lag behind the buttons.
        setTitleStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.hideSoftKeyboard(getActivity(), mEtMessage);
    }

    @Override
    public void onClick(View view) {
        GA.INSTANCE.click("AssignmentDetailFragment_BtnStatus_click");
        // The row is looked up at tap time, so buttons relabelled by setBottomButton act by their
        // new row.
        AssignmentStatus assignmentStatus = AssignmentStatus.getInstance(mType, mCurrentStatus);
        Actor actor = new Actor(assignmentStatus);
        if (view.equals(mLeftButton)) {
            actor.executeLeftButton();
        } else if (view.equals(mRightButton)) {
            actor.executeRightButton();
        }
    }

    /**
     * Callers pass a non-empty message, so postMessage always posts it and sends the status PUT
     * from the post's success callback.
     */
    private void updateStatue(String message) {
        showLoadDialog();
        postMessage(message, ApiName.UPDATE_ASSIGNMENT_STATE);
        int tempStatus = mCurrentStatus;
        if (tempStatus == 2) {
            setBottomButton(mCurrentStatus);
        }
        // mEntry takes the new status only after the post is sent; both failure paths write
        // mPreviousStatus back into it.
        mEntry.setStatusType(mCurrentStatus);
    }

    /**
     * The request class follows mType, and the PUT carries the assignment id and
     * mCommendArray[mCurrentStatus]; accepting a to-me assignment, for instance, sends the command
     * at index 1.
     */
    private void updateAssignmentState() {
        Class request;
        if (mType == 1) {
            request = Assignment.FromMeAssignment.class;
        } else {
            request = Assignment.ToMeAssignment.class;
        }
        SimpleAPIClient.getInstance().put(getContext(), request, new APICallbackFactory.EmptyRequestCallback(this) {
            @Override
            protected void onSuccess(SimpleAPIClient.EmptyResponse response) {
                // A detached fragment skips closing the dialog and navigating.
                if (!isAdded()) return;
                dismissLoadDialog();
                int tempStatus = mCurrentStatus;
                // Any new status but 2 leaves the screen on success; status 2 stays and the label
                // refreshes from mEntry.
                if (tempStatus != 2) {
                    getActivity().onBackPressed();
                } else {
                    setTitleStatus();
                }
            }

            @Override
            protected void onFailure(String message) {
                dismissLoadDialog();
                // A server error reuses the network-failure path, so both roll back the status.
                onNetworkFailed();
            }

            @Override
            protected void onNetworkFailed() {
                // The message posted just before stays in the list; only the status goes back, and
                // buttons redraw only while attached.
                mCurrentStatus = mPreviousStatus;
                mEntry.setStatusType(mCurrentStatus);
                if (isAdded()) {
                    setBottomButton(mCurrentStatus);
                }
            }
        }, mEntry.getId(), mCommendArray[mCurrentStatus]);
    }


    /**
     * Chooses what a successful message post triggers: UPDATE_ASSIGNMENT_STATE sends the status
     * PUT, EMPTY shows a success dialog.
     */
    enum ApiName {
        UPDATE_ASSIGNMENT_STATE,
        EMPTY
    }

    private void postMessage(String message, final ApiName nextApiName) {
        // An empty message skips the post; with UPDATE_ASSIGNMENT_STATE the status PUT goes out
        // directly.
        if (!TextUtils.isEmpty(message)) {
            Assignment.UpdatedRecord updatedRecord = new Assignment.UpdatedRecord(message);
            AssignmentMessage item = new AssignmentMessage(message);
            // The same item is handed to the callback so a failure removes exactly this row.
            SimpleAPIClient.getInstance().post(getContext(), updatedRecord, Arrays.asList("AssignmentTask"), getPostMessageCallback(nextApiName, item), mEntry.getId(), "Message");
            // The message is added to the list and the input cleared before the server confirms. A
            // failed post removes the local row again.
            mEntry.getMessageList().add(item);


            setMessageContent();
            mEtMessage.setText("");

        } else {
            if (nextApiName == ApiName.UPDATE_ASSIGNMENT_STATE)
                updateAssignmentState();
        }
    }

    private APICallbackFactory.EmptyRequestCallback getPostMessageCallback(final ApiName nextApiName, final AssignmentMessage item) {
        return new APICallbackFactory.EmptyRequestCallback(this) {
            @Override
            protected void onSuccess(SimpleAPIClient.EmptyResponse response) {
                // A detached fragment neither chains the PUT nor shows the dialog.
                if (!isAdded()) return;
                if (nextApiName == ApiName.UPDATE_ASSIGNMENT_STATE) {
                    updateAssignmentState();
                } else {
                    dismissLoadDialog();
                    Utils.showSingleDialog(getActivity(), R.string.SH_Confirm, R.string.SH_SuccessfullySubmitted, null);
                }
            }

            @Override
            protected void onFailure(String message) {
                // The toast needs an attached fragment, but the rollback below runs in any case.
                dismissLoadDialog();
                if (isAdded()) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
                onNetworkFailed();
            }

            @Override
            protected void onNetworkFailed() {
                // The unsent message leaves the list, and a status change it carried falls back.
                mEntry.getMessageList().remove(item);
                // Only a post that carried a status change resets the status; a plain progress
                // post just loses its row.
                if (nextApiName == ApiName.UPDATE_ASSIGNMENT_STATE) {
                    mCurrentStatus = mPreviousStatus;
                    mEntry.setStatusType(mCurrentStatus);
                }
                if (isAdded()) {
                    setMessageContent();
                    setBottomButton(mCurrentStatus);
                }
            }
        };
    }

    private void setTitleStatus() {
        // The status number must be a valid index into mStatusArray; it is also passed as the
        // background drawable's level, letting a level-aware background differ per status.
        mTvStatus.setText(mStatusArray[mEntry.getStatusType()]);
        mTvStatus.getBackground().setLevel(mEntry.getStatusType());
    }

    /**
     * Holds the two actions of one status row; onClick builds a new one for each tap.
     */
    private class Actor {

        private Action mLeftAction;
        private Action mRightAction;

        private Actor(AssignmentStatus assignmentStatus) {
            mLeftAction = assignmentStatus.getLeftAction();
            mRightAction = assignmentStatus.getRightAction();
        }

        /**
         * Status actions map to numbers 1, 2, 4 and 5, the same numbers AssignmentStatus uses as
         * row offsets; no action sets 0 or 3.
         */
        private Runnable getTask(Action action) {
            switch (action) {
                case BACK:
                    return new TaskBackPressed();
                case POST_MESSAGE:
                    return new TaskPostMessage();
                case UPDATE_STATUS_PROCESS:
                    return new TaskSetBottomButtonStatus(1);
                case UPDATE_STATUS_BACK:
                    return new TaskSetBottomButtonStatus(2);
                case UPDATE_STATUS_END:
                    return new TaskSetBottomButtonStatus(4);
                case UPDATE_STATUS_CLOSE:
                    return new TaskSetBottomButtonStatus(5);
                // DEFAULT runs a task that does nothing.
                case DEFAULT:
                default:
                    return new TaskEmpty();
            }
        }

        private void executeLeftButton() {
            getTask(mLeftAction).run();
        }

        private void executeRightButton() {
            getTask(mRightAction).run();
        }

        private class TaskEmpty implements Runnable {
            @Override
            public void run() {//空的
            }
        }

        private class TaskBackPressed implements Runnable {
            @Override
            public void run() {
                AssignmentDetailFragment.this.getActivity().onBackPressed();
            }
        }

        private class TaskPostMessage implements Runnable {
            @Override
            public void run() {
                // An empty box shows a reminder dialog and nothing is posted.
                boolean isEmpty = TextUtils.isEmpty(mEtMessage.getEditableText());
                if (isEmpty) {
                    Utils.showSingleDialog(getActivity(), R.string.SH_Confirm, R.string.SH_PlsFillDesc, null);
                    return;
                }
                // The success dialog is shown after the server accepts the post.
                postMessage(mEtMessage.getEditableText().toString(), ApiName.EMPTY);
            }
        }

        private class TaskSetBottomButtonStatus implements Runnable {
            int mStatus;

            public TaskSetBottomButtonStatus(int status) {
                mStatus = status;
            }

            @Override
            public void run() {
                // Tapping for the status already set does nothing; a real change needs a message,
                // else the old status is put back after the reminder.
                int tempStatus = mCurrentStatus;
                mCurrentStatus = mStatus;
                if (tempStatus != mCurrentStatus) {
                    String editMessage = mEtMessage.getEditableText().toString();
                    boolean isEmpty = TextUtils.isEmpty(editMessage);
                    if (isEmpty) {
                        Utils.showSingleDialog(getActivity(), R.string.SH_Confirm, R.string.SH_PlsFillDesc, null);
                        mCurrentStatus = tempStatus;
                        return;
                    }
                    // Saved before anything is sent so both failure paths can restore it.
                    mPreviousStatus = tempStatus;
                    // Buttons switch to the new row at once, before the server answers.
                    setBottomButton(mCurrentStatus);
                    updateStatue(editMessage);
                }
            }
        }

    }


    private enum Action {
        /**
         * 除指定動作外，不執行
         */
        DEFAULT,
        /**
         * 返回上頁
         */
        BACK,
        /**
         * 更新留言，不改變狀態
         */
        POST_MESSAGE,
        /**
         * 更新 Status，狀態 : 被指派者-處理中
         */
        UPDATE_STATUS_PROCESS,
        /**
         * Sets status 2.
         */
        UPDATE_STATUS_BACK,
        /**
         * Sets status 4.
         */
        UPDATE_STATUS_END,
        /**
         * Sets status 5.
         */
        UPDATE_STATUS_CLOSE
    }

    /**
     * Row order is part of the lookup: getInstance indexes values() with six rows per type and the
     * status as offset, so moving or inserting a row shifts every lookup.
     */
    private enum AssignmentStatus {
        //未確認,處理中,已退回,已逾期,已完成,已關閉
        FROM_ME_UNCONFIRM(R.string.SH_Close, Action.BACK, 0, Action.DEFAULT),
        /**
         * The right button posts a progress message without changing status.
         */
        FROM_ME_PROCESS(R.string.SH_Close, Action.BACK, R.string.SH_Update, Action.POST_MESSAGE),
        FROM_ME_BACK(R.string.SH_Close, Action.BACK, 0, Action.DEFAULT),
        FROM_ME_OVERDUE(R.string.SH_Close, Action.BACK, R.string.SH_Update, Action.POST_MESSAGE),
        /**
         * At status 4 the sender can send the assignment back to 1 or close it with 5.
         */
        FROM_ME_END(R.string.SH_NotAccept, Action.UPDATE_STATUS_PROCESS, R.string.SH_Accept, Action.UPDATE_STATUS_CLOSE),
        FROM_ME_CLOSE(R.string.SH_Close, Action.BACK, 0, Action.DEFAULT),


        /**
         * An unconfirmed recipient can decline to status 2 or accept to status 1.
         */
        TO_ME_UNCONFIRM(R.string.SH_NotAccept, Action.UPDATE_STATUS_BACK, R.string.SH_Accept, Action.UPDATE_STATUS_PROCESS),
        /**
         * Reporting progress only posts a message; completing moves to status 4.
         */
        TO_ME_PROCESS(R.string.FD_ReportProgress, Action.POST_MESSAGE, R.string.FD_ProcessingCompleted, Action.UPDATE_STATUS_END),
        TO_ME_BACK(R.string.SH_Close, Action.BACK, 0, Action.DEFAULT),
        TO_ME_OVERDUE(R.string.FD_ReportProgress, Action.POST_MESSAGE, R.string.FD_ProcessingCompleted, Action.UPDATE_STATUS_END),
        TO_ME_END(R.string.SH_Close, Action.BACK, R.string.SH_Update, Action.POST_MESSAGE),

        TO_ME_CLOSE(R.string.SH_Close, Action.BACK, 0, Action.DEFAULT),

        /**
         * Sits at index 12, reached for example by type 3 with status 0.
         */
        EMPTY(R.string.empty, Action.DEFAULT, R.string.empty, Action.DEFAULT);

        /**
         * 狀態按鍵左側文字
         */
        private int mLeftButtonResId;
        private int mRightButtonResId;

        private Action mLeftAction;
        private Action mRightAction;

        AssignmentStatus(int leftButtonResId, Action leftAction, int rightButtonResId, Action rightAction) {
            mLeftButtonResId = leftButtonResId;
            // 按鈕點選時的動作
            mLeftAction = leftAction;
            // 按鈕文字，0 時不顯示
            mRightButtonResId = rightButtonResId;
            // 按鈕點選時的動作
            mRightAction = rightAction;
        }

        public static AssignmentStatus getInstance(int type, int status) {
            // Type 1 maps to rows 0 to 5 and type 2 to rows 6 to 11; type 2 with status 3 gives 3
            // + 6 = 9, TO_ME_OVERDUE. An index outside 0 to 12 throws
            // ArrayIndexOutOfBoundsException.
            int index = status + (type - 1) * 6;
            return AssignmentStatus.values()[index];
        }

        public int getLeftButtonResId() {
            return mLeftButtonResId;
        }

        public int getRightButtonResId() {
            return mRightButtonResId;
        }

        public Action getLeftAction() {
            return mLeftAction;
        }

        public Action getRightAction() {
            return mRightAction;
        }
    }

}
