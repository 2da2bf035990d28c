/*
 * Shows one pending external resume for second review and lets the reviewer act on it.
 * onCreateView inflates the layout, caches every section view, opens a blocking progress dialog
 * and hides the content; each resume through hookOnResume then requests the detail for the pending
 * id stored in the arguments. A successful response flows into ResultParserAndSetData, which fills
 * the personal fields directly, hands the detail to ViewCreateResume to build the list sections,
 * and builds a two- or three-button footer from the buttons the server returns. Each footer button
 * sends its server value and the pending id either to ACEditOpinionActivity or to a
 * ReviewUngradeDialog.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bramelor.tube.ApprovalCenter.ACEditOpinionActivity;
import com.bramelor.tube.ApprovalCenter.CustomDialog.NetworkErrorDialog;
import com.bramelor.tube.ApprovalCenter.CustomDialog.ReviewUngradeDialog;
import com.bramelor.tube.ApprovalCenter.Utils.Tools;
import com.bramelor.tube.ApprovalCenter.View.ViewCreateResume;
import com.bramelor.tube.ApprovalCenter.model.ExternalResumeReviewDetail;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.ImageHelper;
import com.bramelor.tube.utils.UIHelper;
import com.bramelor.tube.utils.Utils;

import java.util.Map;

public class ResumeOutsideFragment extends RmsFragment {
    public static final String TAG = "com.bramelor.tube.ApprovalCenter.Fragments.ResumeOutsideFragment";
    /**
     * Arguments key under which newInstance stores the pending id and
     * loadExternalResumeReviewDetail reads it back.
     */
    private static final String PENDING_ID = "pendingId";
    private View mRootView;
    /**
     * Last detail received; null until the first successful load, after which hookOnResume uses it
     * to restore the title before reloading.
     */
    private ExternalResumeReviewDetail mExternalResumeReviewDetail;
    /**
     * Id sent as WaitApprovedId on every load and forwarded by every footer button; refreshed from
     * the arguments at each load.
     */
    private String mPendingDataId;
    private ViewCreateResume mViewCreateResume;
    private TextView mCoverLetterTextView;
    private LinearLayout mAttachmentsValueLayout;
    private LinearLayout mJobApplyingRecordsValueLayout;
    /**
     * Must exist before hookOnResume runs, because its offline branch calls dismiss on it without
     * a null check.
     */
    private ProgressDialog progressDialog;
    /**
     * Root container of the resume content, kept INVISIBLE until the first successful response
     * arrives.
     */
    private View layout_all;
    //resume image
    private ImageView img_photo;
    private TextView mEnglishNameTextView;
    private TextView mNameTextView;
    private TextView mMobileTextView;
    //work exp
    private TextView tv_work_exp_total;
    private LinearLayout mWorkExperiencesValueLayout;
    //education
    private LinearLayout mEducationsValueLayout;
    //certificate
    private LinearLayout mCertificatesValueLayout;
    //lang skill
    private LinearLayout mLanguageSkillValueLayout;
    //self intro
    private TextView mAutobiographyTextView;
    //references
    private LinearLayout mReferencesValueLayout;
    //resume attach file
    private LinearLayout mResumeAttachmentsValueLayout;
    //custom question block
    private LinearLayout mCustomQuestionBlockLayout;

    //footer buttons
    private FrameLayout layout_footer_two;
    private FrameLayout layout_footer_three;
    /**
     * Number of buttons in the last response; only the counts 2 and 3 lead to a wired footer.
     */
    private int btn_count;
    private TextView btn_1;
    private TextView btn_2;
    private TextView btn_3;
    private String btn1_name;
    private String btn2_name;
    private String btn3_name;
    /**
     * Server-supplied sign result for each button, sent unchanged when that button is pressed;
     * btn3_name and btn3_value stay null unless three buttons arrive.
     */
    private String btn1_value;
    private String btn2_value;
    private String btn3_value;

    /**
     * Used both as the request code for ACEditOpinionActivity and as the argument to the dialogs'
     * setText calls.
     */
    private int page = 12;
    /**
     * Puts the pending id in the fragment arguments, which the framework keeps when it re-creates
     * the fragment, so the id is still there on later loads.
     */
    public static ResumeOutsideFragment newInstance(String pendingId) {
        ResumeOutsideFragment fragment = new ResumeOutsideFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PENDING_ID, pendingId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on every resume, so returning from ACEditOpinionActivity or a dialog fetches the detail
     * again. A cached detail restores the title at once; when offline, the loader is closed and a
     * network error dialog shown instead, and the content stays hidden if no load has succeeded
     * yet.
     */
    @Override
    protected void hookOnResume() {
        if (mExternalResumeReviewDetail != null) {
            setTitle(mExternalResumeReviewDetail.getName());
        }
        if (Utils.isOnline(getActivity())){
            loadExternalResumeReviewDetail();
        }else{
            progressDialog.dismiss();
            NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
            networkErrorDialog.setText(page);
            networkErrorDialog.show(getActivity());
        }
        GA.INSTANCE.view("ResumeOutsideFragment", "ResumeOutsideFragment");
    }

    /**
     * Reads the pending id from the arguments and requests the detail with it as WaitApprovedId.
     * When the arguments lack the key, mPendingDataId keeps its earlier value, which is null on
     * the first load, and that value is what gets sent.
     */
    private void loadExternalResumeReviewDetail() {
        if ((getArguments() != null) && (getArguments().containsKey(PENDING_ID))) {
            mPendingDataId = getArguments().getString(PENDING_ID);
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("WaitApprovedId", mPendingDataId);
        SimpleAPIClient.getInstance().get(getContext(), ExternalResumeReviewDetail.class, params,
            new APICallbackFactory.SimpleRequestCallback<ExternalResumeReviewDetail>(this) {
                @Override
                public void onSuccess(ExternalResumeReviewDetail responseData) {
                    ResultParserAndSetData(responseData);
                }
                // A server-side failure shows a single-button dialog; confirming it closes the
                // loader and backs out of the screen, so the hidden, unfilled resume is not left
                // on screen.
                @Override
                public void onFailure(String errorData) {
                    Utils.showSingleDialog(ResumeOutsideFragment.this.getActivity(),
                        R.string.SH_Confirm,
                        R.string.SH_SystemUnableOperate,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The null and isShowing checks let this run even after the loader
                                // was already closed by another path.
                                if (null != ResumeOutsideFragment.this.progressDialog
                                        && ResumeOutsideFragment.this.progressDialog.isShowing()) {
                                    ResumeOutsideFragment.this.progressDialog.dismiss();
                                }
                                ResumeOutsideFragment.this.getActivity().onBackPressed();
                            }
                        });
                }

                // On a network failure only the loader is closed; the content stays hidden until a
                // later resume loads successfully.
                @Override
                protected void onNetworkFailed() {
                    if (null != ResumeOutsideFragment.this.progressDialog
                            && ResumeOutsideFragment.this.progressDialog.isShowing()) {
                        ResumeOutsideFragment.this.progressDialog.dismiss();
                    }
                }

            });
    }

    /**
     * Inflates the layout and caches each view the response fills later. Views are looked up on
     * mRootView here, while the footer wiring later uses getView(), which returns this same root
     * once this method has returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_resume_outside, container, false);
        // The dialog opens before any data arrives and cannot be cancelled. It closes only through
        // the load callbacks, the offline branch of hookOnResume, or onDestroy.
        progressDialog = Tools.createProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setCancelable(false);
        layout_all = mRootView.findViewById(R.id.layout_all);
        // Content stays hidden until ResultParserAndSetData makes it visible, so empty fields are
        // never shown before data arrives.
        layout_all.setVisibility(View.INVISIBLE);
        // Created once per view; it receives the response later through setResponseData.
        mViewCreateResume = new ViewCreateResume(inflater, container);
        mCoverLetterTextView = (TextView)mRootView.findViewById(R.id.tv_coverletter);
        mAttachmentsValueLayout = (LinearLayout) mRootView.findViewById(R.id.layout_attach_be_added);
        mJobApplyingRecordsValueLayout = (LinearLayout)mRootView.findViewById(R.id.layout_apply_record_added);
//        resume img
        img_photo = (ImageView) mRootView.findViewById(R.id.img_photo);
        mNameTextView = (TextView)mRootView.findViewById(R.id.name_text_view);
        mEnglishNameTextView = (TextView)mRootView.findViewById(R.id.tv_eng_name);
        mMobileTextView = (TextView)mRootView.findViewById(R.id.tv_mobile);
//        education, certificate, lang skill, work exp
        mEducationsValueLayout = (LinearLayout) mRootView.findViewById(R.id.layout_edu_added);
        mCertificatesValueLayout = (LinearLayout) mRootView.findViewById(R.id.layout_certificate_added);
        mLanguageSkillValueLayout = (LinearLayout) mRootView.findViewById(R.id.layout_lang_skill_added);
        tv_work_exp_total = (TextView)mRootView.findViewById(R.id.tv_work_exp_total);
        mWorkExperiencesValueLayout = (LinearLayout) mRootView.findViewById(R.id.layout_work_exp_added);
//        self intro
        mAutobiographyTextView = (TextView)mRootView.findViewById(R.id.tv_Autobiography);
//        references
        mReferencesValueLayout = (LinearLayout) mRootView.findViewById(R.id.layout_commend_added);
//        resume attach
        mResumeAttachmentsValueLayout = (LinearLayout) mRootView.findViewById(R.id.layout_resume_attach_added);
        // Host layout that setCustomQuestionBlock fills with the custom question blocks.
        mCustomQuestionBlockLayout = (LinearLayout) mRootView.findViewById(R.id.fragment_resume_outside_custom_question_blocks_layout);

//      footer_2, footer_3
        layout_footer_two = (FrameLayout) mRootView.findViewById(R.id.layout_footer_two);
        layout_footer_three = (FrameLayout) mRootView.findViewById(R.id.layout_footer_three);
        return mRootView;
    }

    /**
     * Applies a successful response: closes the loader, reveals the content, keeps the detail for
     * later titles and fills every section in the order below. The section builders on
     * mViewCreateResume take only target layouts or a context, so setResponseData must be called
     * before them.
     */
    private void ResultParserAndSetData(final ExternalResumeReviewDetail responseData) {
            progressDialog.dismiss();
            layout_all.setVisibility(View.VISIBLE);
            mExternalResumeReviewDetail = responseData;
            mViewCreateResume.setResponseData(responseData);

            setTitle(responseData.getName());

            // A null or empty cover letter shows the SH_None text instead of a blank line.
            mCoverLetterTextView.setText(TextUtils.isEmpty(responseData.getCoverLetter())
                    ? getString(R.string.SH_None)
                    : responseData.getCoverLetter());

            ImageHelper.loadImage(img_photo, responseData.getPersonalPictureFile());
            mNameTextView.setText(responseData.getName());
            mEnglishNameTextView.setText(responseData.getEnglishName());
            mMobileTextView.setText(responseData.getMobileNumber());

            // Each labelled row is found under mRootView by its layout id and given a caption
            // string plus the matching response value.
            UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_outside_email_layout, getString(R.string.SH_Email), responseData.getEmail());
            UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_outside_id_category_name_layout, getString(R.string.SH_IdentificationDocumentType), responseData.getIDCategoryName());
            UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_outside_id_number_layout, getString(R.string.SH_IdentificationDocumentNumber), responseData.getIDNumber());
            UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_outside_gender_layout, getString(R.string.SH_Gender), responseData.getGenderName());
            UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_outside_military_service_status_name_layout, getString(R.string.SH_MilitaryServiceStatus), responseData.getMilitaryServiceStatusName());
            UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_outside_contact_address_layout, getString(R.string.SH_PresentAddress), responseData.getContactAddress());
            UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_outside_birthday_layout, getString(R.string.SH_DateOfBirth), responseData.getBirthday());
            UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_outside_contact_number_layout, getString(R.string.SH_Phone02), responseData.getContactNumber());
            UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_outside_health_status_name_layout, getString(R.string.SH_DisabilityManual), responseData.getHealthStatusName());


            // The two attachment builders receive this fragment, while the other section builders
            // receive only a layout and a context.
            mViewCreateResume.setInterviewAttachmentsView(mAttachmentsValueLayout, this);
            mViewCreateResume.setJobApplyingRecordsView(mJobApplyingRecordsValueLayout);

            // Work Info
            tv_work_exp_total.setText(getString(R.string.SH_TotalWorkingYears, responseData.getSeniority()));
            mViewCreateResume.setOutsideWorkExperiencesView(mWorkExperiencesValueLayout, getContext());

            // Education
            mViewCreateResume.setOutsideEducationsView(mEducationsValueLayout, getContext());

            // language skill
            mViewCreateResume.setLanguageSkillView(mLanguageSkillValueLayout, getContext());

            // Certificate
            mViewCreateResume.setOutsideCertificateView(mCertificatesValueLayout, getContext());

            // Auto Bio
            mAutobiographyTextView.setText(TextUtils.isEmpty(responseData.getAutobiography())
                    ? getString(R.string.SH_None)
                    : responseData.getAutobiography());

            // references
            mViewCreateResume.setReferencesView(mReferencesValueLayout, getContext());

            // Resume Attach File List
            mViewCreateResume.setResumeAttachmentsView(mResumeAttachmentsValueLayout, this);

            // CustomSurveyBlockList
            mViewCreateResume.setCustomQuestionBlock(getContext(), mCustomQuestionBlockLayout);

            // Chooses the footer from the button list. With 2 entries the three-button frame is
            // hidden and initTwoBtn wired; with 3 the two-button frame is hidden and initThirdBtn
            // wired. For example, a list [A, B, C] copies names and values from indexes 0, 1 and 2
            // and shows the three-button footer. Any other count leaves both frames as they are.
            btn_count = responseData.getButton().size();
            if(btn_count >= 2){
                // Titles and values are read by index, so the server's button order decides which
                // slot and which action each one gets.
                btn1_name = responseData.getButton().get(0).getTitle();
                btn2_name = responseData.getButton().get(1).getTitle();
                if(btn_count == 3){
                    btn3_name = responseData.getButton().get(2).getTitle();
                }
                btn1_value = responseData.getButton().get(0).getValue();
                btn2_value = responseData.getButton().get(1).getValue();
                if(btn_count == 3){
                    btn3_value = responseData.getButton().get(2).getValue();
                }

                if(btn_count == 2){
                    layout_footer_three.setVisibility(View.GONE);
                    // getView() is the root inflated in onCreateView, where both footer frames
                    // live.
                    initTwoBtn(getView());
                }
                else if(btn_count ==3){
                    layout_footer_two.setVisibility(View.GONE);
                    initThirdBtn(getView());
                }
            }
    }

    /**
     * Wires the two-button footer found under footer_two. The first button opens
     * ACEditOpinionActivity with a bundle of extras, and the second opens a confirmation dialog
     * that carries the second value and an empty comment. Each handler checks connectivity again
     * at click time, not when the footer is built.
     */
    public void initTwoBtn(View v) {
        View footerLayout = v.findViewById(R.id.footer_two);
            btn_1 = (TextView) footerLayout.findViewById(R.id.footer_btn1);
            btn_1.setText(btn1_name);
            btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isOnline(getActivity())) {
                        // The extras carry the origin page, category code "10", the pending id,
                        // the first button's value and isCommentNecessary false; page is also the
                        // request code, so the result is delivered back through this fragment.
                        Bundle bundle = new Bundle();
                        bundle.putInt("fromWhere", page);
                        bundle.putString("CategoryCode", "10");
                        bundle.putString("PendingDataId", mPendingDataId);
                        bundle.putString("SignResult", btn1_value);
                        bundle.putBoolean("isCommentNecessary", false);
                        bundle.putString("formTitle", getString(R.string.RM_ResumeSecondReview));
                        Intent intent = new Intent(getActivity(), ACEditOpinionActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, page);
                    } else {
                        NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
                        networkErrorDialog.show(getActivity());
                    }
                }
            });
            btn_2 = (TextView) footerLayout.findViewById(R.id.footer_btn2);
            btn_2.setText(btn2_name);
            btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isOnline(getActivity())) {
                        // The dialog is given category "CVReview" and the pending id, plus the
                        // second button's value and an empty comment, as the parameters of its
                        // request, so this action does not pass through the opinion screen.
                        ReviewUngradeDialog reviewUngradeDialog = new ReviewUngradeDialog();
                        reviewUngradeDialog.setText(getString(R.string.RM_ConfirmDisqualifyApplication), page);
                        reviewUngradeDialog.SetApiParams_CategoryCode_PendingDataId("CVReview", mPendingDataId);
                        reviewUngradeDialog.SetApiParams_SignResult_Comment(btn2_value, "");
                        reviewUngradeDialog.show(getActivity());
                    }else{
                        NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
                        networkErrorDialog.show(getActivity());
                    }
                }
            });
    }

    /**
     * Wires the three-button footer found under footer_three. All three buttons take the same
     * path, ACEditOpinionActivity.startForResult with this fragment, page, the pending id,
     * category "30" and a final false flag, and differ only in the sign-result value they send.
     */
    public void initThirdBtn(View v) {
        View footerLayout = v.findViewById(R.id.footer_three);
        btn_1 = (TextView) footerLayout.findViewById(R.id.footer_btn1);
        btn_1.setText(btn1_name);
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isOnline(getActivity())) {
                    ACEditOpinionActivity.startForResult(ResumeOutsideFragment.this, page, mPendingDataId, "30", btn1_value,false);
                }else{
                    NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
                    networkErrorDialog.setText(page);
                    networkErrorDialog.show(getActivity());
                }
            }
        });
        btn_2 = (TextView) footerLayout.findViewById(R.id.footer_btn2);
        btn_2.setText(btn2_name);
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isOnline(getActivity())) {
                    ACEditOpinionActivity.startForResult(ResumeOutsideFragment.this, page, mPendingDataId, "30", btn2_value,false);
                }else{
                    NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
                    networkErrorDialog.setText(page);
                    networkErrorDialog.show(getActivity());
                }
            }
        });
        btn_3 = (TextView) footerLayout.findViewById(R.id.footer_btn3);
        btn_3.setText(btn3_name);
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isOnline(getActivity())) {
                    ACEditOpinionActivity.startForResult(ResumeOutsideFragment.this, page, mPendingDataId, "30", btn3_value,false);
                }else{
                    NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
                    networkErrorDialog.setText(page);
                    networkErrorDialog.show(getActivity());
                }
            }
        });
    }

    /**
     * Closes the loader if it is still open so its window does not outlive the fragment, for
     * example when the screen is left in the middle of a load.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }
}
