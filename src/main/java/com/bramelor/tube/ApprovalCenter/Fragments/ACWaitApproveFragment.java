package com.bramelor.tube.ApprovalCenter.Fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.CustomDialog.NetworkErrorDialog;
import com.bramelor.tube.ApprovalCenter.Utils.Pub;
import com.bramelor.tube.ApprovalCenter.Utils.Tools;
import com.bramelor.tube.ApprovalCenter.View.ViewCreator;
import com.bramelor.tube.ApprovalCenter.model.ReviewWaitApprovedDetail;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.UIHelper;
import com.bramelor.tube.utils.Utils;

import java.util.Map;

/**
 * Detail screen for one pending approval item. It reloads the item on every resume, renders its
 * nested fields into layout_review_detail_content, and then builds the footer buttons from the
 * same response.
 */
public class ACWaitApproveFragment extends RmsFragment {

    public static final String TAG = ACWaitApproveFragment.class.getName();
    private static final String PENDING_ID = "pendingId";

    private LinearLayout layout_review_detail_content;
    private LayoutInflater mInflater;
    private FrameLayout layout_review_detail_footer;
    private FrameLayout footer_two;
    private FrameLayout footer_three;
    private ReviewWaitApprovedDetail mReviewWaitApprovedDetail;
    private String mWaitApproveDataId;
    private ProgressDialog progressDialog;
    private int page;
    private View mViewBlock;
    private View mIndicatorView;
    private TextView mTitleTextView;

    /**
     * The id is kept in the arguments so it survives fragment recreation. hookOnResume reads it
     * back from there on each resume.
     */
    public static Fragment newInstance(String pendingId) {
        Fragment fragment = new ACWaitApproveFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PENDING_ID, pendingId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void hookOnResume() {

        // On returning to the screen, the title is restored from the previously loaded detail
        // before the new request completes.
        if(mReviewWaitApprovedDetail != null){
            setTitle(mReviewWaitApprovedDetail.getContents().getTitle());
        }

        if (Utils.isOnline(getActivity())) {
            // If there are no arguments or the key is absent, mWaitApproveDataId keeps its earlier
            // value (null on first load) and is still sent.
            if (getArguments() != null) {

                if (getArguments().containsKey(PENDING_ID)) {
                    mWaitApproveDataId = getArguments().getString(PENDING_ID);
                }
            }
            loadWaitApprovedContent();
        } else {
            hideProgressDialog();
            NetworkErrorDialog dialog = new NetworkErrorDialog();
            dialog.setText(14);
            dialog.show(getActivity());
        }
        GA.INSTANCE.view("ACWaitApproveFragment", "ACWaitApproveFragment");
    }

    private void loadWaitApprovedContent() {
        Map<String, String> params = new ArrayMap<>();
        params.put("WaitApprovedId", mWaitApproveDataId);

        SimpleAPIClient.getInstance().get(getContext(),
                ReviewWaitApprovedDetail.class, params,
                new APICallbackFactory.SimpleRequestCallback<ReviewWaitApprovedDetail>(this) {
            // Any failure ends with leaving the screen: confirming the not-found dialog triggers a
            // back press.
            @Override
            public void onFailure(String errorMessage) {

                hideProgressDialog();

                Utils.showSingleDialog(ACWaitApproveFragment.this.getActivity(), R.string.SH_Confirm,
                        R.string.SH_NoFindData, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ACWaitApproveFragment.this.getActivity().onBackPressed();
                    }
                });
            }

            @Override
            public void onSuccess(ReviewWaitApprovedDetail entity) {
                hideProgressDialog();
                ResultParserAndSetData(entity);
            }
        });
    }

    /**
     * Callers pass a null root, so the inflated view's own layout_ attributes are not applied.
     * Views are appended to the end of the content list, so call order is display order.
     */
    private static void layer_2(LayoutInflater inflater, ViewGroup root,
                         LinearLayout layout_review_detail_content,
                         String layer_2_title) {

        View wrap2 = inflater.inflate(R.layout.wait_review_layer_2, root, false);
        TextView lbtitle_1 = (TextView) wrap2.findViewById(R.id.wait_review_layer_2_title);
        lbtitle_1.setText(layer_2_title);
        layout_review_detail_content.addView(wrap2);
    }

    /**
     * Same as layer_2 but inflates wait_review_layer_3.
     */
    private static void layer_3(LayoutInflater inflater, ViewGroup root,
                         LinearLayout layout_review_detail_content,
                         String layer_2_title) {

        View wrap2 = inflater.inflate(R.layout.wait_review_layer_3, root, false);
        TextView lbtitle_1 = (TextView)wrap2.findViewById(R.id.wait_review_layer_3_title);
        lbtitle_1.setText(layer_2_title);
        layout_review_detail_content.addView(wrap2);
    }

    /**
     * Does nothing when the dialog is absent or already dismissed, so both request callbacks can
     * call it unconditionally.
     */
    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.ac_fragment_review_detail, container, false);
        mInflater = inflater;
        layout_review_detail_content = (LinearLayout) v.findViewById(R.id.layout_review_detail_content);
        layout_review_detail_footer = (FrameLayout) v.findViewById(R.id.layout_review_detail_footer);
        // INVISIBLE rather than GONE keeps the footer's space reserved until a detail arrives and
        // setFooter fills it.
        layout_review_detail_footer.setVisibility(View.INVISIBLE);
        footer_two = (FrameLayout) v.findViewById(R.id.footer_two);
        footer_three = (FrameLayout) v.findViewById(R.id.footer_three);

        // Shown once per view creation and dismissed only by the request callbacks. It is not
        // cancellable, so the user cannot back out while loading.
        progressDialog = Tools.createProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setCancelable(false);

        mViewBlock = v.findViewById(R.id.ac_fragment_review_detail_title);
        mIndicatorView = mViewBlock.findViewById(R.id.apply_form_layer_1_indicator_view);
        mTitleTextView = (TextView) mViewBlock.findViewById(R.id.apply_form_layer_1_title_text_view);

        return v;
    }



    /**
     * Rows are written in model order. A top-level field of type "10001" gets a layer-2 heading
     * followed by its children. Any other top-level field becomes one row if it has a value, or a
     * layer-3 heading plus child rows if it does not.
     */
    private void ResultParserAndSetData(ReviewWaitApprovedDetail reviewWaitApprovedDetail) {

        //show
        layout_review_detail_footer.setVisibility(View.VISIBLE);
        mReviewWaitApprovedDetail = reviewWaitApprovedDetail;
        // page is reset to 1 on every load and handed to the footer data.
        page = 1;

        if (mReviewWaitApprovedDetail != null) {
            mViewBlock.setVisibility(View.VISIBLE);
            mIndicatorView.setBackgroundResource(UIHelper.ReviewCenterListHelper.getColor(mReviewWaitApprovedDetail.getCategoryCode()));
            mTitleTextView.setText(mReviewWaitApprovedDetail.getContents().getTitle());
        }else{
            mViewBlock.setVisibility(View.GONE);
            return;
        }

        // Cleared first so a reload on resume replaces the rows instead of appending a second
        // copy.
        layout_review_detail_content.removeAllViews();

        for (int i = 0; i < mReviewWaitApprovedDetail.getContents().getFileds().size(); i ++){

            if (mReviewWaitApprovedDetail.getContents().getFileds().get(i).getType() != null &&
                    mReviewWaitApprovedDetail.getContents().getFileds().get(i).getType().equals(Pub.WA_CONTENT_TYPE_1)){

                layer_2(mInflater, null,
                        layout_review_detail_content,
                        mReviewWaitApprovedDetail.getContents().getFileds().get(i).getTitle());

                for (int ii = 0; ii < mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().size(); ii ++){

                    if (mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getType() != null &&
                            mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getType().equals(Pub.WA_CONTENT_TYPE_2)){

                        layer_3(mInflater, null, layout_review_detail_content, mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getTitle());

                        for (int iii = 0; iii < mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getFileds().size(); iii ++){

                            // A grandchild that has its own child list is expanded into those
                            // rows; otherwise it is shown as a single row.
                            if (mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getFileds().get(iii).getFileds() != null) {

                                for (int iv = 0; iv < mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getFileds().get(iii).getFileds().size(); iv++) {
                                    ViewCreator.layer_content(mInflater, null, layout_review_detail_content, mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getFileds().get(iii).getFileds().get(iv).getTitle(), mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getFileds().get(iii).getFileds().get(iv).getValue());
                                }

                            }else {
                                ViewCreator.layer_content(mInflater, null, layout_review_detail_content, mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getFileds().get(iii).getTitle(), mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getFileds().get(iii).getValue());

                            }
                        }

                    }else {

                        // Children with a non-empty type other than "10002" are skipped entirely.
                        if (mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getType() != null &&
                                !mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getType().equals("")){
                            continue;
                        }

                        // For untyped children, their sub-rows come first and the child's own row
                        // follows them.
                        if (mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getFileds() != null){
                            for (int iv =0; iv < mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getFileds().size(); iv ++){
                                ViewCreator.layer_content(mInflater, null, layout_review_detail_content, mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getFileds().get(iv).getTitle(), mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getFileds().get(iv).getValue());
                            }
                        }
                        ViewCreator.layer_content(mInflater, null, layout_review_detail_content, mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getTitle(), mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getValue());
                    }

                }

            }else
            {
                // A non-null value marks a leaf row. A null value marks a group whose child list
                // must be non-null here.
                if (mReviewWaitApprovedDetail.getContents().getFileds().get(i).getValue() != null){

                    ViewCreator.layer_content(mInflater, null, layout_review_detail_content, mReviewWaitApprovedDetail.getContents().getFileds().get(i).getTitle(), mReviewWaitApprovedDetail.getContents().getFileds().get(i).getValue());

                }else {

                    layer_3(mInflater, null, layout_review_detail_content, mReviewWaitApprovedDetail.getContents().getFileds().get(i).getTitle());

                    int _ii = mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().size();
                    for (int ii = 0; ii < _ii; ii ++){
                        ViewCreator.layer_content(mInflater, null, layout_review_detail_content, mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getTitle(), mReviewWaitApprovedDetail.getContents().getFileds().get(i).getFileds().get(ii).getValue());
                    }
                }
            }

        }
        setFooter();
    }


    /**
     * Exactly 2 buttons hides the three-button footer, and exactly 3 hides the two-button one. Any
     * other count hides neither.
     */
    private void setFooter() {

        if (mReviewWaitApprovedDetail.getButton().size() == 2){
            footer_three.setVisibility(View.GONE);
        }else if (mReviewWaitApprovedDetail.getButton().size() == 3){
            footer_two.setVisibility(View.GONE);
        }


        ViewCreator.FooterDataWrap _footerDataWrap = new ViewCreator.FooterDataWrap(mReviewWaitApprovedDetail.getWaitApprovedId(), mReviewWaitApprovedDetail.getContents().getTitle(), page);

        // Only the first button is added with the flag false; every later button gets true.
        int index = 0;
        for(ReviewWaitApprovedDetail.ButtonEntity item : mReviewWaitApprovedDetail.getButton()){
            _footerDataWrap.addButton(item.getTitle(), item.getValue(), index != 0);
            index ++;
        }

        ViewCreator.createFooter(this, mInflater, null, layout_review_detail_footer, _footerDataWrap, mReviewWaitApprovedDetail.getCategoryCode());
    }

}
