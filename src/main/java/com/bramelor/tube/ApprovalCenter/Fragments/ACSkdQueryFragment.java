/*
 * Loads and shows the detail of one approval progress query. newInstance stores a pending id and a
 * category name as arguments, and onCreateView hides the content and shows a progress dialog the
 * user cannot cancel. Each hookOnResume call then checks connectivity. When online, it requests
 * the detail with the id sent as a "ProgressQueryId" header. A successful response fills the
 * header views, the content rows and one row per approval step, then closes the dialog. Failure
 * and offline paths close the dialog and show a message instead, so onCreateView must run before
 * any resume.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.tube.ApprovalCenter.CustomDialog.NetworkErrorDialog;
import com.bramelor.tube.ApprovalCenter.Utils.Tools;
import com.bramelor.tube.ApprovalCenter.View.ViewCreator;
import com.bramelor.tube.ApprovalCenter.model.ReviewProgressQueryDetail;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.DateFormatterUtils;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.UIHelper;
import com.bramelor.tube.utils.Utils;

import java.text.ParseException;
import java.util.Map;

/**
 * 進度查詢內文內容
 * <p>
 * use newInstance factory method to
 * create an instance of this fragment.
 */
public class ACSkdQueryFragment extends RmsFragment {
    /**
     * Argument keys; hookOnResume needs both present, though it reads only the pending id.
     */
    private static final String PENDING_ID = "pendingId";
    private static final String CATEGORY_NAME = "CategoryName";
    /**
     * Created and shown in onCreateView; closed after binding, from the failure dialog's button,
     * or on an offline resume.
     */
    private ProgressDialog progressDialog;
    private View layoutAll;
    private ReviewProgressQueryDetail mReviewProgressQueryDetail;
    /**
     * Read from the arguments on each online resume and sent as the request header value.
     */
    private String mSkdQueryDataId;
    private LinearLayout mContentLayout, layoutQueryDetailAdded;
    private TextView tvType;
    private View mIndicatorView;
    private TextView mTitleTextView;

    public ACSkdQueryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param PendingId String
     * @return A new instance of fragment ACSkdQueryFragment.
     */
    public static Fragment newInstance(String PendingId, String CategoryName) {
        // Because the values are kept in the arguments bundle, they are still available when the
        // system rebuilds the fragment through the empty constructor.
        Fragment fragment = new ACSkdQueryFragment();
        Bundle args = new Bundle();
        args.putString(PENDING_ID, PendingId);
        args.putString(CATEGORY_NAME, CategoryName);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Inflates one approval step row and appends it to linear_ly. Step, category and employee name
     * are always set, while result, comment and time are hidden when their value is empty.
     */
    public static void setQueryDetail(LayoutInflater inflater, LinearLayout linear_ly, ReviewProgressQueryDetail.ApproveDetailEntity approveDetailEntity) {
        View subView = inflater.inflate(R.layout.item_review_record, null, false);
        TextView orderTextView = (TextView) subView.findViewById(R.id.tv_order);
        TextView tv_type = (TextView) subView.findViewById(R.id.tv_type);
        TextView nameTextView = (TextView) subView.findViewById(R.id.name_text_view);
        TextView tv_result = (TextView) subView.findViewById(R.id.tv_result);
        TextView item_review_record_in_review_progress_query_detail_comment_text_view = (TextView) subView.findViewById(R.id.item_review_record_in_review_progress_query_detail_comment_text_view);
        TextView item_review_record_in_review_progress_query_detail_time_text_view = (TextView) subView.findViewById(R.id.item_review_record_in_review_progress_query_detail_time_text_view);

        orderTextView.setText(approveDetailEntity.getStep());
        tv_type.setText(approveDetailEntity.getCategory());
        nameTextView.setText(approveDetailEntity.getEmployeeName());
        initViewIfExistValue(tv_result, approveDetailEntity.getIsAgree());
        initViewIfExistValue(item_review_record_in_review_progress_query_detail_comment_text_view, approveDetailEntity.getComment());


        // Converts the completion time from the DATE_TIME_Tz_DASH pattern to DATE_TIME_SLASH. On a
        // ParseException the error is logged, the time view keeps its inflated state, and the row
        // is still added.
        try {
            initViewIfExistValue(item_review_record_in_review_progress_query_detail_time_text_view, DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, approveDetailEntity.getApproveCompleteOn(), DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH));
        } catch (ParseException e) {
            ExceptionTracker.logHandledException(e);
            Logger.exception(e);
        }

        linear_ly.addView(subView);
    }

    /**
     * Null or zero-length text hides the view with GONE, which takes no space. Visibility is also
     * set to VISIBLE explicitly, so the view is shown whenever the value is not empty.
     */
    private static void initViewIfExistValue(TextView timeTextView, String value) {
        if (TextUtils.isEmpty(value)) {
            timeTextView.setVisibility(View.GONE);
        } else {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(value);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void hookOnResume() {
        // Checked on every resume, so each online resume sends a new request.
        if (Utils.isOnline(getActivity())) {
            // If either key is missing, no request is made and the progress dialog shown in
            // onCreateView remains on screen.
            if (getArguments() != null && getArguments().containsKey(PENDING_ID) && getArguments().containsKey(CATEGORY_NAME)) {
                mSkdQueryDataId = getArguments().getString(PENDING_ID);
                loadReviewProgressQueryItemContent();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Closing the progress dialog first stops it from staying under the network error
            // dialog.
            NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
            networkErrorDialog.setText(11);
            networkErrorDialog.show(getActivity());
        }
        GA.INSTANCE.view(ACSkdQueryFragment.class.getSimpleName(), ACSkdQueryFragment.class.getSimpleName());
    }

    private void loadReviewProgressQueryItemContent() {

        Map<String, String> header = new ArrayMap<>();
        header.put("ProgressQueryId", mSkdQueryDataId);
        SimpleAPIClient mAPIClient = SimpleAPIClient.getInstance();
        // The fragment is passed to the callback, and the response is parsed into
        // ReviewProgressQueryDetail.
        mAPIClient.get(this.getContext(), ReviewProgressQueryDetail.class, header, new APICallbackFactory.SimpleRequestCallback<ReviewProgressQueryDetail>(this) {
            @Override
            public void onSuccess(ReviewProgressQueryDetail response) {
                ResultParserAndSetData(response);

            }

            @Override
            public void onFailure(String response) {
                // The progress dialog is closed only when the user taps the single button; the
                // activity then goes back one page.
                Utils.showSingleDialog(getActivity(), R.string.SH_Confirm, R.string.SH_SystemUnableOperate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // 先關閉 Dialog
                        // 再將其切換到上一頁面
                        getActivity().onBackPressed();
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_review_progress_query_detail, container, false);
        findView(rootView);

        layoutAll = rootView.findViewById(R.id.layout_all);
        // INVISIBLE keeps the layout's space while hiding it until ResultParserAndSetData makes it
        // visible.
        layoutAll.setVisibility(View.INVISIBLE);
        progressDialog = Tools.createProgressDialog(getActivity());
        progressDialog.show();
        // The progress dialog cannot be dismissed by the user. It is closed after the data is
        // bound, from the failure dialog's button, or when the device is offline on resume.
        progressDialog.setCancelable(false);

        return rootView;
    }

    private void findView(View rootView) {
        tvType = (TextView) rootView.findViewById(R.id.tv_type);
        mContentLayout = (LinearLayout) rootView.findViewById(R.id.item_review_progress_query_detail_content);
        layoutQueryDetailAdded = (LinearLayout) rootView.findViewById(R.id.layout_query_detail_added);
        // Indicator and title are found inside the title container rather than the root view.
        View mTitleContainer = rootView.findViewById(R.id.item_review_progress_query_detail_title);
        mIndicatorView = mTitleContainer.findViewById(R.id.apply_form_layer_1_indicator_view);
        mTitleTextView = (TextView) mTitleContainer.findViewById(R.id.apply_form_layer_1_title_text_view);
    }

    private void ResultParserAndSetData(ReviewProgressQueryDetail mReviewProgressQueryDetail) {
        layoutAll.setVisibility(View.VISIBLE);
        this.mReviewProgressQueryDetail = mReviewProgressQueryDetail;

        // The indicator background is a color resource chosen from the category code by UIHelper.
        mIndicatorView.setBackgroundResource(UIHelper.ReviewCenterListHelper.getColor(mReviewProgressQueryDetail.getCategoryCode()));
        mTitleTextView.setText(this.mReviewProgressQueryDetail.getTitle());
        tvType.setText(this.mReviewProgressQueryDetail.getName());

        // Clearing first means that when a later resume reloads the data, the content rows are
        // replaced rather than added a second time.
        mContentLayout.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        // Each content entry becomes one title/value row built by ViewCreator.
        for (ReviewProgressQueryDetail.ContentEntity mContentEntity : this.mReviewProgressQueryDetail.getContent()) {

            ViewCreator.layer_content(layoutInflater, null, mContentLayout, mContentEntity.getTitle(), mContentEntity.getValue());
        }
        // Cleared for the same reason, before one row is added per approval step in response
        // order.
        layoutQueryDetailAdded.removeAllViews();
        for (ReviewProgressQueryDetail.ApproveDetailEntity mApproveDetailEntity : this.mReviewProgressQueryDetail.getApproveDetails()) {
            setQueryDetail(layoutInflater, layoutQueryDetailAdded, mApproveDetailEntity);
        }

        // Closed last, after every row has been added.
        progressDialog.dismiss();
    }
}
