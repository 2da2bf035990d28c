/*
 * Shows one pending interview record for review and sends the reviewer's answers back. The record
 * is fetched by the pending id from the fragment arguments, and its answer is parsed into three
 * blocks: rating questions, free-text comment questions and a conclusion dropdown. Each block
 * fills view lists and question-id lists, which share positions. The confirm button checks that
 * every rating is set and then hands the payload from GetContent to ReviewUngradeDialog. Whether
 * layout_all is visible marks that data has arrived, and hookOnResume uses it to avoid reloading
 * and losing the user's input.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.Adapter.HintAdapter;
import com.bramelor.tube.ApprovalCenter.CustomDialog.NetworkErrorDialog;
import com.bramelor.tube.ApprovalCenter.CustomDialog.ReviewUngradeDialog;
import com.bramelor.tube.ApprovalCenter.Utils.CustomSpinner;
import com.bramelor.tube.ApprovalCenter.Utils.Tools;
import com.bramelor.tube.ApprovalCenter.model.InterviewRecordDetail;
import com.bramelor.tube.ApprovalCenter.model.InterviewRecordSignOff;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 面談紀錄 覆核
 */
public class ACInterviewRecordDetailFragment extends RmsFragment {
    public final static String TAG = "com.bramelor.tube.ApprovalCenter.Fragments.ACInterviewRecordDetailFragment";

    /**
     * Bundle key written by newInstance and read back in loadInterviewRecordDetail.
     */
    private static final String PENDING_ID = "pendingId";

    /**
     * Passed unchanged to setText on both NetworkErrorDialog and ReviewUngradeDialog.
     */
    private int page = 8;

    private TextView tv_mainTitle, tv_name, tv_avg, tv_notes;
    private CustomSpinner sp_Result;
    private EditText mResultCommentEditText;
    private LinearLayout layout_score, layout_comment, layout_all, layout_result;
    private LinearLayout layout_score_added, layout_comment_added;

    /**
     * The tp1 lists belong to rating questions and the tp2 lists to comment questions. Within each
     * group, position i of every list refers to the same question.
     */
    private List<TextView> list_allTv_tp1 = new ArrayList<>();
    private List<TextView> list_allTv_tp2 = new ArrayList<>();
    private List<CustomSpinner> list_allSpinners = new ArrayList<>();
    private List<EditText> list_allEt_tp1 = new ArrayList<>();
    private List<EditText> list_allEt_tp2 = new ArrayList<>();

    /**
     * Question ids in display order, so GetContent can pair each id with the view at the same
     * index.
     */
    private ArrayList<String> QuestionId_tp1 = new ArrayList<>();
    private ArrayList<String> QuestionId_tp2 = new ArrayList<>();
    private String QuestionId_result;
    /**
     * Reply value of the chosen conclusion option. It stays null until the user picks a real
     * option.
     */
    private String result_reply;

    /**
     * Set only inside loadInterviewRecordDetail, so the confirm button sends whatever value the
     * last load stored.
     */
    private String mPendingDataId;

    private ViewCreator mViewCreator;

    private ProgressDialog progressDialog;

    private Boolean isHttpAlive = true;
    private Boolean isFromGCM = false;

    /**
     * Builds the fragment with its pending id stored in the arguments bundle.
     */
    public static Fragment newInstance(String pendingId) {
        Fragment fragment = new ACInterviewRecordDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PENDING_ID, pendingId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void hookOnResume() {
        setTitle(R.string.RM_InterviewRecord);

        //確認按鈕
        setPlusAction(R.drawable.button_finish_selector, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Every question needs a rating: while one still shows the hint, the user is asked
                // for it and nothing is sent.
                for (CustomSpinner spinner : list_allSpinners) {
                    if (spinner.getSelectedItem().toString().trim().equals(getString(R.string.SH_PlsRating))) {
                        Utils.showSingleDialog(getActivity(), R.string.SH_Confirm, R.string.SH_PlsRating, null);
                        return;
                    }
                }
                // Online: ReviewUngradeDialog gets the payload built now, the category code and
                // the pending id, so later edits are not included. Offline: an error dialog with
                // status 1 is shown and nothing is sent.
                if (Utils.isOnline(getActivity())) {
                    ReviewUngradeDialog reviewUngradeDialog = new ReviewUngradeDialog();
                    reviewUngradeDialog.setText(getString(R.string.SH_ConfirmSubmit), page);
                    reviewUngradeDialog.SetBodyContent(GetContent());
                    reviewUngradeDialog.SetApiParams_CategoryCode_PendingDataId("Itv_Record", mPendingDataId);
                    reviewUngradeDialog.show(getActivity());
                } else {
                    NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
                    networkErrorDialog.setText(page);
                    networkErrorDialog.setStatus(1);
                    networkErrorDialog.show(getActivity());
                }
            }
        });

        //api 呼叫
        if (layout_all.getVisibility() == View.VISIBLE) {
            // Data is already shown; keep what the user has entered.
        } else if (Utils.isOnline(getActivity())) {
            // Fetches only while layout_all is still INVISIBLE, which is also the case after a
            // response with no contents.
            loadInterviewRecordDetail();
        } else {
            // Offline at first display: the progress dialog opened in onCreateView is closed here,
            // and status 0 tells this case apart from the offline-on-submit case.
            progressDialog.dismiss();
            NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
            networkErrorDialog.setText(page);
            networkErrorDialog.setStatus(0);
            networkErrorDialog.show(getActivity());
        }
        GA.INSTANCE.view("AC Interview Record Detail Frgament", "AC Interview Record Detail Fragment");
    }

    private void loadInterviewRecordDetail() {
        // If the key is missing, mPendingDataId keeps its earlier value (null at first), and that
        // value is sent as WaitApprovedId.
        if(getArguments() != null && getArguments().containsKey(PENDING_ID)){
            mPendingDataId = getArguments().getString(PENDING_ID);
        }

        Map<String, String> params = new ArrayMap<>();
        params.put("WaitApprovedId", mPendingDataId);

        // The response is parsed into InterviewRecordDetail and handed to ResultParserAndSetData,
        // which renders it.
        SimpleAPIClient.getInstance().get(getContext(), InterviewRecordDetail.class, params,
                new APICallbackFactory.SimpleRequestCallback<InterviewRecordDetail>(this) {
                    @Override
                    public void onSuccess(InterviewRecordDetail result) {
                        ResultParserAndSetData(result);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // On failure the progress dialog stays open until the user taps the
                        // button. The tap closes it and leaves the screen through onBackPressed.
                        Utils.showSingleDialog(getActivity(), R.string.SH_Confirm, R.string.SH_SystemUnableOperate, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                getActivity().onBackPressed();
                            }
                        });
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_fragment_interview_review_record_detail, container, false);
        // ViewCreator must be set up with a context before any of its create methods run, because
        // init supplies the context and the layout params they use.
        mViewCreator = new ViewCreator().init(getContext());
        progressDialog = Tools.createProgressDialog(getActivity());
        // Shown before the request starts and made non-cancelable. It is closed only when data
        // arrives, on the failure dialog's button, when the screen opens offline, or in onDestroy.
        progressDialog.show();
        progressDialog.setCancelable(false);

        //Form Title
        tv_mainTitle = (TextView) view.findViewById(R.id.tv_title);
        //Name
        tv_name = (TextView) view.findViewById(R.id.name_text_view);
        //Notes
        tv_notes = (TextView) view.findViewById(R.id.tv_notes);
        //平均分數
        tv_avg = (TextView) view.findViewById(R.id.tv_avg);
        //覆核結果(spinner)
        sp_Result = (CustomSpinner) view.findViewById(R.id.spinner_result);
        // Created once per view and never rebuilt when data reloads, so the conclusion notes keep
        // their text.
        mResultCommentEditText = mViewCreator.createCustomEditText(0);

        //評分題(layout)
        layout_score_added = (LinearLayout) view.findViewById(R.id.layout_score_added);
        layout_score = (LinearLayout) view.findViewById(R.id.layout_score);
        //回答題(layout)
        layout_comment_added = (LinearLayout) view.findViewById(R.id.layout_comment_added);
        layout_comment = (LinearLayout) view.findViewById(R.id.layout_comment);
        //結論(layout)
        layout_result = (LinearLayout) view.findViewById(R.id.layout_result);
        // The conclusion notes field is built with index 0, so it gets the id ID_ET_BASE. Rating
        // and comment notes fields are built from index 1 onwards.
        layout_result.addView(mResultCommentEditText);
        //整體顯示
        layout_all = (LinearLayout) view.findViewById(R.id.layout_all);
        // INVISIBLE rather than GONE still reserves layout space. This flag is what hookOnResume
        // checks to decide whether to load.
        layout_all.setVisibility(View.INVISIBLE);

        return view;
    }

    /**
     * The progress dialog is closed first, so it closes even when contents are null. The rating
     * block must run before the comment block, because the rating block clears QuestionId_tp2,
     * which the comment block then fills.
     */
    private void ResultParserAndSetData(InterviewRecordDetail result) {
        progressDialog.dismiss();

        InterviewRecordDetail.ContentsEntity contentsEntity = result.getContents();
        if (contentsEntity == null) {
            return;
        }
        //顯示內容
        layout_all.setVisibility(View.VISIBLE);

        //FormTitle
        Tools.HideLayoutIfNoData(tv_mainTitle, contentsEntity.getFormTitle());
        tv_mainTitle.setText(contentsEntity.getFormTitle());

        //姓名
        tv_name.setText(contentsEntity.getName());

        //Notes (表單備註說明)
        tv_notes.setText(contentsEntity.getNotes());

        //評分題區塊
        initQuestionRatingBlock(contentsEntity);
        //自由回答區塊
        initQuestionCommentBlock(contentsEntity);
        //結論(下拉選單)區塊
        initQuestionConclusionBlock(contentsEntity);
    }

    /**
     * Builds one title, spinner and notes field for each rating question and records its question
     * id. With no rating questions the whole block is hidden and the lists are left as they were.
     */
    private void initQuestionRatingBlock(InterviewRecordDetail.ContentsEntity contentsEntity) {
        LinearLayout questionRatingLayout = layout_score;
        int size = contentsEntity.getQuestionRatingSize();
        if (size > 0) {
            questionRatingLayout.setVisibility(View.VISIBLE);
            // Old views and list entries are cleared first, so a second response does not pile
            // duplicates onto the positions GetContent relies on.
            layout_score_added.removeAllViews();

            list_allTv_tp1.clear();
            list_allSpinners.clear();
            list_allEt_tp1.clear();
            QuestionId_tp1.clear();
            QuestionId_tp2.clear();

            for (int idx = 0; idx < contentsEntity.getQuestionRatingSize(); idx++) {
                // 分數選單的選項
                List<String> list = new ArrayList<>();
                // Options run from min to max inclusive. For example, min 1 and max 5 give "  1"
                // to "  5", and the hint is appended last, giving six entries.
                for (int k = contentsEntity.getQuestionRating().get(idx).getMin();
                     k <= contentsEntity.getQuestionRating().get(idx).getMax(); k++) {
                    list.add("  " + k);
                }
                // The hint text must match SH_PlsRating after trim(), because the confirm check
                // and CalculateScoreAvg compare against it.
                list.add("  " + getString(R.string.SH_PlsRating));

                // spinner 的 adapter
                HintAdapter adapter = new HintAdapter(getActivity(), list, R.layout.spinner_item);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

                // 建立 TextView, Spinner, EditText
                TextView tv = mViewCreator.createCustomTextView(idx, contentsEntity.getQuestionRating().get(idx).getTitle());
                // The spinner's idx equals its position in list_allSpinners, which is how the open
                // and close listener finds it again.
                CustomSpinner spinner = mViewCreator.createCustomSpinner(list, idx, createOnItemSelectedListener(), createOnSpinnerEventsListener());
                // Rating notes get indices 1..n, so for example ids 3001 to 3003 for three
                // questions, leaving 3000 to the conclusion notes.
                EditText et = mViewCreator.createCustomEditText(idx + 1);

                list_allTv_tp1.add(tv);
                list_allSpinners.add(spinner);
                list_allEt_tp1.add(et);

                layout_score_added.addView(tv);
                layout_score_added.addView(spinner);
                layout_score_added.addView(et);

                // The question id is added at the same index as the spinner and notes field.
                QuestionId_tp1.add(contentsEntity.getQuestionRating().get(idx).getQuestionId());
            }
        } else {
            questionRatingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a title and an answer field for each comment question. Text views are numbered from
     * 0, but answer fields are numbered after all rating notes.
     */
    private void initQuestionCommentBlock(InterviewRecordDetail.ContentsEntity contentsEntity) {
        LinearLayout comment = layout_comment;
        int size = contentsEntity.getQuestionCommentSize();
        if (size > 0) {
            comment.setVisibility(View.VISIBLE);
            layout_comment_added.removeAllViews();

            list_allTv_tp2.clear();
            list_allEt_tp2.clear();

            for (int idx = 0; idx < contentsEntity.getQuestionCommentSize(); idx++) {
                // 建立 TextView, EditText
                TextView tv_comment = mViewCreator.createCustomTextView(idx, contentsEntity.getQuestionComment().get(idx).getTitle());
                // With three rating questions, the comment fields get indices 4, 5, … and so ids
                // 3004 upward, which stay clear of the rating notes ids.
                EditText et_comment = mViewCreator.createCustomEditText(contentsEntity.getQuestionRatingSize() + 1 + idx);

                list_allTv_tp2.add(tv_comment);
                list_allEt_tp2.add(et_comment);

                layout_comment_added.addView(tv_comment);
                layout_comment_added.addView(et_comment);

                // The question id is kept at the same index as the answer field that GetContent
                // reads.
                QuestionId_tp2.add(contentsEntity.getQuestionComment().get(idx).getQuestionId());
            }
        } else {
            comment.setVisibility(View.GONE);
        }
    }

    /**
     * Fills sp_Result with the conclusion options and keeps two lists in step: titles shown with a
     * two-space prefix, and reply values at the same positions.
     */
    private void initQuestionConclusionBlock(InterviewRecordDetail.ContentsEntity contentsEntity) {
        LinearLayout result = layout_result;
        if (contentsEntity.hasQuestionConclusion()) {
            result.setVisibility(View.VISIBLE);
            List<String> spinner_result = new ArrayList<>();
            final List<String> spinner_result_value = new ArrayList<>();

            InterviewRecordDetail.ContentsEntity.QuestionConclusionEntity questionConclusionEntity =
                    contentsEntity.getQuestionConclusion();

            for (InterviewRecordDetail.ContentsEntity.QuestionConclusionEntity.QuestionOptionEntity option :
                    questionConclusionEntity.getQuestion_Option()) {
                spinner_result.add("  " + option.getTitle());
                spinner_result_value.add(option.getReply());
            }
            // The hint is added after the last option, at position equal to the number of reply
            // values.
            spinner_result.add("  " + getString(R.string.RM_SelectInterviewResult));

            HintAdapter adapter = new HintAdapter(getActivity(), spinner_result, R.layout.spinner_item);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

            sp_Result.setAdapter(adapter);
            // The starting selection uses the adapter's count, the same rule createCustomSpinner
            // uses for rating spinners.
            sp_Result.setSelection(adapter.getCount());
            // Index 99 is reserved for this spinner. The events listener sends 99 to sp_Result and
            // any other index into list_allSpinners.
            sp_Result.setSpinnerEventsListener(createOnSpinnerEventsListener(), 99);
            sp_Result.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The hint row is skipped, so result_reply keeps its last real value. For
                    // example, with three options, positions 0–2 set a reply and position 3 (the
                    // hint) changes nothing.
                    if (position < spinner_result_value.size()) {
                        result_reply = spinner_result_value.get(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            QuestionId_result = questionConclusionEntity.getQuestionId();
        } else {
            result.setVisibility(View.GONE);
        }
    }

    //JUST FOR SPINNER
    public AdapterView.OnItemSelectedListener createOnItemSelectedListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Each rating spinner change recomputes the average over all spinners, not just
                // the one that changed.
                CalculateScoreAvg();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    //評分題的平均
    public void CalculateScoreAvg() {
        float count = 0;
        int rated = 0;
        for (int idx = 0; idx < list_allSpinners.size(); idx++) {
            // The sum and the divisor count only rated questions.
            // For example, with three spinners set to 4, 5 and the hint, the sum is 9 and the
            // average shows 4.50. Options carry a two-space prefix, so trim() is needed before
            // comparing and parsing.
            if (!list_allSpinners.get(idx).getSelectedItem().toString().trim().equals(getString(R.string.SH_PlsRating))) { //沒選不計入計算
                count += Integer.parseInt(list_allSpinners.get(idx).getSelectedItem().toString().trim());
                rated++;
            }
        }
        // An average with no rated questions shows 0.00 because the divisor is at least 1.
        tv_avg.setText(String.format("%.2f", (float) (count / Math.max(rated, 1))));
    }

    //Payload的物件
    public InterviewRecordSignOff GetContent() {
        // Payload order is fixed: rating answers, then comment answers, then the conclusion, each
        // paired with its question id by list position.
        List<InterviewRecordSignOff.JsonParameter> JsonParameter = new ArrayList<>();
        // Ratings are added only while the spinner and notes lists are the same length, which the
        // rating block keeps true by filling them together.
        if (list_allSpinners.size() == list_allEt_tp1.size()) {
            for (int idx = 0; idx < list_allSpinners.size(); idx++) {
                InterviewRecordSignOff.JsonParameter item = new InterviewRecordSignOff.JsonParameter();
                item.setQuestionId(QuestionId_tp1.get(idx));
                // Submitting needs every question rated, so the reply is the score without its
                // leading spaces.
                item.setReply(list_allSpinners.get(idx).getSelectedItem().toString().trim());
                item.setNotes(list_allEt_tp1.get(idx).getText().toString());
                JsonParameter.add(item);
            }
        }
        // Comment entries carry only the typed reply, with no notes.
        if (!list_allEt_tp2.isEmpty()) {
            for (int i = 0; i < list_allEt_tp2.size(); i++) {
                InterviewRecordSignOff.JsonParameter item = new InterviewRecordSignOff.JsonParameter();
                item.setQuestionId(QuestionId_tp2.get(i));
                item.setReply(list_allEt_tp2.get(i).getText().toString());
                JsonParameter.add(item);
            }
        }
        // The conclusion entry is always added. It carries QuestionId_result, result_reply and the
        // conclusion notes, which may be null or empty if that block was hidden or left unset.
        InterviewRecordSignOff.JsonParameter item_Result = new InterviewRecordSignOff.JsonParameter();
        item_Result.setQuestionId(QuestionId_result);
        item_Result.setReply(result_reply);
        item_Result.setNotes(mResultCommentEditText.getText().toString());
        JsonParameter.add(item_Result);
        return new InterviewRecordSignOff().setJsonParameter(JsonParameter);
    }

    /**
     * 監聽spinner開啟關閉.
     */
    private CustomSpinner.OnSpinnerEventsListener createOnSpinnerEventsListener() {
        // Swaps the spinner background between the up and down drawables as its dropdown opens and
        // closes, using the index the spinner was registered with.
        return new CustomSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(int index) {
                (index != 99 ? list_allSpinners.get(index) : sp_Result).setBackgroundResource(R.drawable.spinner_up);
            }

            @Override
            public void onSpinnerClosed(int index) {
                (index != 99 ? list_allSpinners.get(index) : sp_Result).setBackgroundResource(R.drawable.spinner_down);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // progressDialog is created in onCreateView, so it exists here only if the view was
        // created.
        progressDialog.dismiss();
    }

    /**
     * Builds the dynamic question views with shared layout params and ids derived from a base per
     * view type.
     */
    private static class ViewCreator {
        /**
         * Ids are idx plus a per-type base, so idx must stay under 1000 to keep the types apart.
         * Rating and comment text views share the same idx range and so can share ids; callers
         * pass distinct indices for edit texts.
         */
        private static final int ID_TV_BASE = 1000;
        private static final int ID_SPINNER_BASE = 2000;
        private static final int ID_ET_BASE = 3000;
        private Context mContext;

        // layout params
        private LinearLayout.LayoutParams mLparams_tv;
        private LinearLayout.LayoutParams mLparams_spinner;
        private LinearLayout.LayoutParams mLparams_et;

        /**
         * Margins come from dimension resources: text views get the 20dp value on the left and the
         * 10dp value on top; spinners get 20dp on both sides; edit texts get 20dp on the sides and
         * 10dp above and below.
         */
        public ViewCreator init(Context context) {
            this.mContext = context;
            int et_margin = (int) context.getResources().getDimension(R.dimen.dimen_10dp);
            int tv_margin = (int) context.getResources().getDimension(R.dimen.dimen_20dp);

            mLparams_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLparams_tv.setMargins(tv_margin, et_margin, 0, 0);

            mLparams_spinner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLparams_spinner.setMargins(tv_margin, 0, tv_margin, 0);

            mLparams_et = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLparams_et.setMargins(tv_margin, et_margin, tv_margin, et_margin);
            return this;
        }

        public LinearLayout.LayoutParams getLparams_tv() {
            return mLparams_tv;
        }

        public LinearLayout.LayoutParams getLparams_spinner() {
            return mLparams_spinner;
        }

        public LinearLayout.LayoutParams getLparams_et() {
            return mLparams_et;
        }

        /**
         * Text views for rating and comment titles get id 1000 + idx.
         */
        public TextView createCustomTextView(int idx, String title) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setLayoutParams(getLparams_tv());
            tv.setId(idx + ID_TV_BASE);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_text_blk_7b7570));
            tv.setText(title);
            return tv;
        }

        /**
         * Builds the spinner with its own HintAdapter over the given list and gives it id 2000 +
         * idx.
         */
        public CustomSpinner createCustomSpinner(List<String> list, int idx, AdapterView.OnItemSelectedListener onItemSelectedListener, CustomSpinner.OnSpinnerEventsListener onSpinnerEventsListener) {
            HintAdapter adapter = new HintAdapter(mContext, list, R.layout.spinner_item);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

            CustomSpinner spinner = new CustomSpinner(mContext);
            spinner.setLayoutParams(getLparams_spinner());
            spinner.setBackgroundResource(R.drawable.spinner_down);
            spinner.setId(idx + ID_SPINNER_BASE);
            spinner.setAdapter(adapter);
            // The starting selection is at the adapter's count, matching the hint that callers
            // append last.
            spinner.setSelection(adapter.getCount());
            spinner.setOnItemSelectedListener(onItemSelectedListener);
            // The idx passed here is what the events listener receives back when the spinner opens
            // or closes.
            spinner.setSpinnerEventsListener(onSpinnerEventsListener, idx);
            return spinner;
        }

        /**
         * Gives the field id 3000 + idx, so callers must pass an index that no other edit text
         * uses.
         */
        public EditText createCustomEditText(int idx) {
            EditText et = new EditText(mContext);
            et.setLayoutParams(getLparams_et());
            et.setId(idx + ID_ET_BASE);
            et.setHint(mContext.getString(R.string.SH_PlsFillDesc));
            et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            et.setTextColor(mContext.getResources().getColor(R.color.color_text_blk_7b7570));
            et.setHintTextColor(mContext.getResources().getColor(R.color.color_text_hint));
            et.setBackgroundColor(mContext.getResources().getColor(R.color.color_list_bgn));
            return et;
        }
    }
}
