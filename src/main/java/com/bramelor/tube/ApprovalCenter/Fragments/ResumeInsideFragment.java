/*
 * Shows one internal resume awaiting approval, identified by the pending ID passed to newInstance.
 * onCreateView inflates the layout, hides the content and puts up a non-cancellable progress
 * dialog. Each hookOnResume reloads the detail while online, or dismisses the dialog and shows a
 * network error dialog when offline. On success, ResultParserAndSetData fills the header fields
 * and uses ViewCreateResume for the resume sections. It then builds a footer of action buttons,
 * but only when the response has exactly two or three buttons.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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

import com.bramelor.tube.ApprovalCenter.CustomDialog.NetworkErrorDialog;
import com.bramelor.tube.ApprovalCenter.Utils.Tools;
import com.bramelor.tube.ApprovalCenter.View.ViewCreateResume;
import com.bramelor.tube.ApprovalCenter.View.ViewCreator;
import com.bramelor.tube.ApprovalCenter.model.InternalResumeReviewDetail;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.ImageHelper;
import com.bramelor.tube.utils.UIHelper;
import com.bramelor.tube.utils.Utils;

import java.util.Map;

public class ResumeInsideFragment extends RmsFragment {
    public static final String TAG = ResumeInsideFragment.class.getName();
    /**
     * Key under which newInstance stores the pending ID in the fragment arguments.
     */
    private static final String PENDING_ID = "pendingId";

    /**
     * The same value goes to NetworkErrorDialog.setText and to the footer's FooterDataWrap.
     */
    private int page = 12;

    private ViewCreateResume mViewCreateResume;

    private View layoutAll,mRootView;

    private LinearLayout mJobExperienceValueLayout,mWorkExperienceValueLayout,mEducationValueLayout,mCertificatesValueLayout,mEmergencyValueLayout;

    private TextView mTotalWorkExperienceTextView,mNameTextView,mEnglishNameTextView,mEmployeeNumberTextView;
    private TextView mMobileNameTextView,mTvcoverletterTextView;

    private ImageView mPhotoImageView;

    /**
     * Stays null until the first successful load. Afterwards it lets hookOnResume show the name as
     * the title before the reload finishes.
     */
    private InternalResumeReviewDetail mInternalResumeReviewDetail;

    /**
     * Created and shown in onCreateView. Every path that ends the loading wait dismisses it:
     * success, the offline case, network failure, the failure dialog's button, and onDestroy.
     */
    private ProgressDialog progressDialog;
    private FrameLayout layout_footer_two,layout_footer_three;
    /**
     * Read from the arguments at each load and reused as the footer's ID.
     */
    private String mPendingDataId;

    /**
     * Storing the ID in the arguments bundle lets it survive the fragment being recreated by the
     * framework.
     */
    public static ResumeInsideFragment newInstance(String pendingId) {
        ResumeInsideFragment resumeInsideFragment = new ResumeInsideFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PENDING_ID, pendingId);
        resumeInsideFragment.setArguments(bundle);
        return resumeInsideFragment;
    }

    @Override
    protected void hookOnResume() {
        if (mInternalResumeReviewDetail != null) {
            setTitle(mInternalResumeReviewDetail.getName());
        }
        // Offline, the blocking progress dialog must be dismissed before the error dialog appears,
        // or it would stay on screen.
        if (Utils.isOnline(getActivity())) {
            loadInternalResumeReviewDetail();
        } else {
            progressDialog.dismiss();
            NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
            networkErrorDialog.setText(page);
            networkErrorDialog.show(getActivity());
        }
        GA.INSTANCE.view(ResumeInsideFragment.class.getSimpleName(), ResumeInsideFragment.class.getSimpleName());
    }

    private void loadInternalResumeReviewDetail() {
        // With no ID argument, mPendingDataId keeps its previous value, which is null before the
        // first load, and that value is still sent as WaitApprovedId.
        if ( getArguments() != null && getArguments().containsKey(PENDING_ID)) {
            mPendingDataId = getArguments().getString(PENDING_ID);
        }
        Map<String,String> params = new ArrayMap<>();
        params.put("WaitApprovedId", mPendingDataId);

        SimpleAPIClient.getInstance()
                       .get(getContext(), InternalResumeReviewDetail.class, params, new APICallbackFactory.SimpleRequestCallback<InternalResumeReviewDetail>(this) {
                           @Override
                            public void onSuccess(InternalResumeReviewDetail detail) {
                               ResultParserAndSetData(detail);
                            }

                            @Override
                            public void onFailure(String s) {
                                // On a failed response the progress dialog stays up behind this
                                // dialog. Pressing its button dismisses the progress dialog and
                                // leaves the screen.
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

                           @Override
                           protected void onNetworkFailed() {
                               if (progressDialog != null && progressDialog.isShowing()) {
                                   progressDialog.dismiss();
                               }
                           }
                        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_resume_inside, container, false);
        findView(mRootView);
        // The content stays hidden until ResultParserAndSetData makes it visible, so empty fields
        // are never shown.
        layoutAll.setVisibility(View.INVISIBLE);
        // Keeps the inflater and container so the resume section rows can be inflated after the
        // data arrives.
        mViewCreateResume = new ViewCreateResume(inflater, container);
        // Both footer containers start visible; ResultParserAndSetData hides the ones not needed
        // for the button count.
        layout_footer_two = (FrameLayout) mRootView.findViewById(R.id.layout_footer_two);
        layout_footer_three = (FrameLayout) mRootView.findViewById(R.id.layout_footer_three);

        // A non-cancellable progress dialog blocks the screen from view creation until the load
        // succeeds or fails, the screen is found offline, or the fragment is destroyed.
        progressDialog = Tools.createProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setCancelable(false);
        return mRootView;
    }
    /**
     * Binds the fields that ResultParserAndSetData fills; it must run before any load result
     * arrives.
     */
    private void findView(View resume_inside_view) {


        mTvcoverletterTextView = (TextView) resume_inside_view.findViewById(R.id.tv_coverletter);
        mPhotoImageView = (ImageView) resume_inside_view.findViewById(R.id.imageView2);
        mNameTextView = (TextView) resume_inside_view.findViewById(R.id.name_text_view);
        mEnglishNameTextView = (TextView) resume_inside_view.findViewById(R.id.fragment_resume_inside_english_name_text_view);
        mEmployeeNumberTextView = (TextView) resume_inside_view.findViewById(R.id.tv_Id);
        mMobileNameTextView = (TextView) resume_inside_view.findViewById(R.id.fragment_resume_inside_mobile_text_view);
        mTotalWorkExperienceTextView = (TextView) resume_inside_view.findViewById(R.id.fragment_resume_inside_total_work_experience_text_view);
        mJobExperienceValueLayout = (LinearLayout) resume_inside_view.findViewById(R.id.layout_job_exp_added);
        mEducationValueLayout = (LinearLayout) resume_inside_view.findViewById(R.id.layout_edu_added);
        mCertificatesValueLayout = (LinearLayout) resume_inside_view.findViewById(R.id.layout_certification_added);
        mWorkExperienceValueLayout = (LinearLayout) resume_inside_view.findViewById(R.id.layout_work_exp_added);
        mEmergencyValueLayout = (LinearLayout) resume_inside_view.findViewById(R.id.layout_emergency_added_layout);
        layoutAll = resume_inside_view.findViewById(R.id.layout_all);
    }

    private void ResultParserAndSetData(InternalResumeReviewDetail detail) {
        // The dialog is dismissed and the content shown first, before any field is filled.
        progressDialog.dismiss();
        layoutAll.setVisibility(View.VISIBLE);
        mInternalResumeReviewDetail = detail;
        // The section builders below take no detail argument, so the detail must be handed to
        // ViewCreateResume here before they run.
        mViewCreateResume.setResponseData(detail);

        setTitle(mInternalResumeReviewDetail.getName());
        // A null or empty cover letter shows the SH_None text instead.
        mTvcoverletterTextView.setText(TextUtils.isEmpty(mInternalResumeReviewDetail.getCoverLetter()) ? getContext().getString(R.string.SH_None) : mInternalResumeReviewDetail.getCoverLetter());

        ImageHelper.loadImage(mPhotoImageView, mInternalResumeReviewDetail.getPersonalPictureUrl());
        mNameTextView.setText(mInternalResumeReviewDetail.getName());
        mEnglishNameTextView.setText(mInternalResumeReviewDetail.getEnglishName());
        mEmployeeNumberTextView.setText(mInternalResumeReviewDetail.getEmployeeNumber());
        mMobileNameTextView.setText(mInternalResumeReviewDetail.getMobileNumber());

        // Each row gets a label string and a value, placed by view ID inside the root view.
        UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_inside_birth_day_text_view, getString(R.string.SH_DateOfBirth), mInternalResumeReviewDetail.geBirthDay());
        UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_inside_dept_name_text_view, getString(R.string.SH_Unit), mInternalResumeReviewDetail.getDeptName());
        UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_inside_job_title_text_view, getString(R.string.SH_JobTitle), mInternalResumeReviewDetail.getJobTitle());
        UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_inside_gender_text_view, getString(R.string.SH_Gender), mInternalResumeReviewDetail.getGender());
        UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_inside_job_grade_text_view, getString(R.string.SH_JobBand), mInternalResumeReviewDetail.getJobGrade());
        UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_inside_on_board_text_view, getString(R.string.SH_JoiningDate), mInternalResumeReviewDetail.getOnBoard());
        // Each seniority value has the SH_Years text appended; a value of 3 shows as "3" followed
        // by that text.
        UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_inside_company_seniority_of_years_text_view, getString(R.string.SH_CompanyYOS), mInternalResumeReviewDetail.getCompanySeniorityOfYears() + getString(R.string.SH_Years));
        UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_inside_department_Seniority_of_years_text_view, getString(R.string.SH_UnitYOS), mInternalResumeReviewDetail.getDepartmentSeniorityOfYears() + getString(R.string.SH_Years));
        UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_inside_job_grade_seniority_of_years_text_view, getString(R.string.SH_JobBandYOS), mInternalResumeReviewDetail.getJobGradeSeniorityOfYears() + getString(R.string.SH_Years));
        UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_inside_job_level_seniority_of_years_text_view, getString(R.string.SH_JobGradeYOS), mInternalResumeReviewDetail.getJobLevelSeniorityOfYears() + getString(R.string.SH_Years));
        UIHelper.LayerContentHelper.setView(mRootView, R.id.fragment_resume_inside_job_group_seniority_of_years_text_view, getString(R.string.SH_AssignmentYOS), mInternalResumeReviewDetail.getJobGroupSeniorityOfYears() + getString(R.string.SH_Years));

        //...設定 職務經歷
        mViewCreateResume.setJobExperienceView(mJobExperienceValueLayout, getContext());
        // The total seniority is formatted into the SH_TotalWorkingYears string.
        mTotalWorkExperienceTextView.setText(
                getString(R.string.SH_TotalWorkingYears,
                        mInternalResumeReviewDetail.getSeniority()));
        
        //...設定 工作經歷 
        mViewCreateResume.setInsideWorkExperienceView(mWorkExperienceValueLayout, getContext());
        
        //...設定 學歷
        mViewCreateResume.setInsideEducationView(mEducationValueLayout, getContext());
        
        //...設定 證照
        mViewCreateResume.setInsideCertificatesView(mCertificatesValueLayout, getContext());
        //...設定 緊急聯絡人
        mViewCreateResume.setEmergencyView(mEmergencyValueLayout, getContext());

        // The wrap carries the pending ID, the interview result title and page. Every returned
        // button is added with its title, its value and the flag false.
        ViewCreator.FooterDataWrap wrap =
                new ViewCreator.FooterDataWrap(
                        mPendingDataId,
                        getString(R.string.RM_InterviewResult),
                        page);
        for(InternalResumeReviewDetail.ButtonEntity b : mInternalResumeReviewDetail.getButtons()) {
            wrap.addButton(b.getTitle(), b.getValue(), false);
        }

        View footer = null;
        // The number of buttons picks the footer. Two buttons use footer_two and hide the
        // three-button container. Three buttons use footer_three and hide the two-button
        // container. Any other count, such as 0, 1 or 4, hides both and leaves footer null.
        if (mInternalResumeReviewDetail.getButtons().size() == 2) {
            layout_footer_three.setVisibility(View.GONE);
            // getView returns the root inflated in onCreateView, so this searches the same tree as
            // mRootView.
            footer = getView().findViewById(R.id.footer_two);
        } else if (mInternalResumeReviewDetail.getButtons().size() == 3) {
            layout_footer_two.setVisibility(View.GONE);
            footer = getView().findViewById(R.id.footer_three);
        } else {
            layout_footer_three.setVisibility(View.GONE);
            layout_footer_two.setVisibility(View.GONE);
        }

        // createFooter runs only in the two- or three-button cases.
        if (footer != null) {
            ViewCreator.createFooter(this, footer, wrap);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the non-cancellable dialog from outliving the fragment; dismissing
        // a dialog that is already closed has no effect.
        progressDialog.dismiss();
    }


}
