/*
 * Builds the read-only resume detail screens by inflating one row layout per data entry into
 * LinearLayouts supplied by the caller. A detail object is injected first through one of the two
 * setResponseData overloads. Each public section method then reads from the matching field:
 * external sections read the external detail and internal sections read the internal detail.
 * Nearly every section method follows the same path: clear the container, add an empty tile when
 * there is nothing to show, otherwise inflate a row per entry, fill its labelled fields through
 * UIHelper.LayerContentHelper.setView, and hide the divider line on the final row.
 */
package com.bramelor.tube.ApprovalCenter.View;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.Utils.Pub;
import com.bramelor.tube.ApprovalCenter.model.ExternalResumeReviewDetail;
import com.bramelor.tube.ApprovalCenter.model.InternalResumeReviewDetail;
import com.bramelor.tube.R;
import com.bramelor.tube.utils.CheckableHelper;
import com.bramelor.tube.utils.DownloadFileHelper;
import com.bramelor.tube.utils.UIHelper;

import java.util.List;

/**
 * @description: 建立 Resume 畫面中的 View
 * 避免外部對於 View 進行操作，因此資料統一先透過此控制項注入後，再由內部進行畫面的新增
 */
public class ViewCreateResume {

    /**
     * 外部履歷資料
     */
    private ExternalResumeReviewDetail mExternalResumeReviewDetail;
    /**
     * 內部履歷資料
     */
    private InternalResumeReviewDetail mInternalResumeReviewDetail;

    /**
     * 設定字串串接符號
     */
    private final static String LANGUAGE_SPACE = "：";
    /**
     * 設定字串串接斜線
     */
    private final static String SLASH_SPACE = "/";
    /**
     * 設定字串串接符號－換行
     */
    private static final String NEXT_LINE = "\n";

    /**
     * Every inflate call in this class passes mContainer as the parent with attachToRoot false.
     * The inflated root therefore gets layout params from it without being attached to it. The row
     * is attached later to the container argument of each section method.
     */
    private LayoutInflater mInflater;
    private ViewGroup mContainer;

    /**
     * Only stores the inflater and parent; no detail data exists yet. The matching setResponseData
     * overload must run before any section method that reads that detail, or the method
     * dereferences a null field.
     */
    public ViewCreateResume(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        mInflater = layoutInflater;
        mContainer = viewGroup;
    }

    /** 功能  : 將語言字串串接 (ex:　'聽說能力'+ : +'精通')
     *
     * @param context    傳入 Context
     * @param languageId 欄位標題
     * @param dataString 資料
     * @return 回傳串接後的字串 String
     */
    private static String concat(Context context, int languageId, String dataString) {
        // Joins the resolved label, the full-width colon and the value. TextUtils.isEmpty is true
        // for both null and "", so either falls back to the SH_None text. Example: if the label
        // resolves to Listening and the value is Fluent, the result is Listening：Fluent. With a
        // null value it is Listening： followed by the SH_None string.
        return context.getString(languageId)
                + LANGUAGE_SPACE
                + (TextUtils.isEmpty(dataString) ?
                context.getString(R.string.SH_None)
                : dataString);
    }

    /**
     * 注入內部明細
     *
     * @param internalResumeReviewDetail 內部明細
     */
    public void setResponseData(InternalResumeReviewDetail internalResumeReviewDetail) {
        // Only replaces the stored reference and draws nothing. Views already built keep the old
        // data until the internal section methods are called again.
        this.mInternalResumeReviewDetail = internalResumeReviewDetail;
    }

    /**
     * 注入外部明細
     *
     * @param externalResumeReviewDetail 外部明細
     */
    public void setResponseData(ExternalResumeReviewDetail externalResumeReviewDetail) {
        // Same as the internal overload: the new external detail takes effect only on the next
        // call to an external section method.
        this.mExternalResumeReviewDetail = externalResumeReviewDetail;
    }

    /**
     * Shared by the interview and resume attachment sections, which differ only in the list they
     * pass. Each attachment becomes a row with an underlined, link-styled name and a type icon.
     * Tapping the name downloads the file through the given fragment, and the final row shows an
     * extra spacer.
     */
    private void setAttachmentsView(LinearLayout container, Fragment fragment, List<ExternalResumeReviewDetail.ContentsEntity.AttachmentsEntity> attachmentsEntityList) {
        // Clearing first makes repeated calls replace the rows instead of appending a second copy.
        container.removeAllViews();

        // When CheckableHelper reports the list as empty, a single empty tile stands in for the
        // whole section and no rows are built.
        if (CheckableHelper.isEmpty(attachmentsEntityList)) {
            container.addView(getEmptyTileView());
            return;
        }

        // The counter is 1-based so it equals the list size on the final entry. With 3 attachments
        // it takes the values 1, 2 and 3, and only the row built at 3 shows the spacer.
        int index = 1;
        for (ExternalResumeReviewDetail.ContentsEntity.AttachmentsEntity attachmentsEntity : attachmentsEntityList) {

            // 建立 Attachments 項目
            View view = mInflater.inflate(R.layout.list_item_resume_attach_file, mContainer, false);

            // 從 view 上取得物件
            TextView fileName = (TextView) view.findViewById(R.id.tv_file_name);
            // The icon comes from Pub.fileImg, indexed by the attachment's CVAttachmentType
            // converted to an integer. A type value must be a valid index into that array.
            ImageView fileImg = (ImageView) view.findViewById(R.id.img_file);

            // The anchor and underline tags only style the name as a link. Both URL and name are
            // HTML-encoded first, so characters such as <, & or ' appear literally and cannot
            // break the markup. String.valueOf turns a null URL or name into the text null.
            fileName.setText(Html.fromHtml("<a href='" + TextUtils.htmlEncode(String.valueOf(attachmentsEntity.getFileUrl())) + "'><u>" + TextUtils.htmlEncode(String.valueOf(attachmentsEntity.getFileName())) + "</u></a>"));

            // 設定檔案類型
            fileImg.setImageResource(Pub.fileImg[Integer.valueOf(attachmentsEntity.getCVAttachmentType())]);

            // 設定下載功能
            fileName.setOnClickListener(new View.OnClickListener() {
                // The anonymous listener captures this loop's attachment and the fragment, so each
                // row downloads its own file.
                @Override
                public void onClick(View v) {
                    // The download receives the raw, unencoded URL and file name from the entity,
                    // not the encoded strings shown in the text.
                    DownloadFileHelper.EnhancedDownloadFileHelper.download(fragment, attachmentsEntity.getFileUrl(), attachmentsEntity.getFileName());
                }
            });

            // 如果是最後一輪要添加空白空間
            if (index == attachmentsEntityList.size()) {
                // Only the final row switches its spacer on. Earlier rows keep whatever visibility
                // the layout declares.
                view.findViewById(R.id.list_item_resume_attach_file_last_space).setVisibility(View.VISIBLE);
            }

            // 設定至 Layout
            container.addView(view);
            // Advanced after the row is added, so the next iteration compares its own 1-based
            // position with the size.
            index++;
        }
    }

    /**
     * 設定 Attachments 檔案的 View (多重)
     *
     * @param container 添加的容器位置
     */
    public void setInterviewAttachmentsView(LinearLayout container, Fragment fragment) {
        // Reads the interview attachment list from the external detail, so setResponseData with an
        // external detail must have been called first.
        setAttachmentsView(container, fragment, mExternalResumeReviewDetail.getInterviewAttachments());
    }

    /**
     * 設定 Attachments 檔案的 View (多重)
     *
     * @param container 添加的容器位置
     */
    public void setResumeAttachmentsView(LinearLayout container, Fragment fragment) {
        // Same rendering as the interview attachments, fed from the resume attachment list of the
        // external detail.
        setAttachmentsView(container, fragment, mExternalResumeReviewDetail.getResumeAttachments());
    }

    /**
     * 外部學歷
     *
     * @param container 添加的容器位置
     */
    public void setOutsideEducationsView(LinearLayout container, Context context) {

        // 移除所有的畫面
        container.removeAllViews();

        // 取得資料清單
        List<ExternalResumeReviewDetail.ContentsEntity.EducationsEntity> educationsEntityList = mExternalResumeReviewDetail.getEducations();

        // 檢查清單是否存在
        if (CheckableHelper.isEmpty(educationsEntityList)) {
            // The empty tile is added in place of rows, and the method returns, so no divider
            // logic runs.
            container.addView(getEmptyTileView());
            return;
        }

        // The size is read once, and each row compares its 1-based position with it to find the
        // last entry.
        int size = educationsEntityList.size();

        // The counter starts at 1 to match the size on the final entry; for 2 educations the
        // second row is the last.
        int index = 1;

        // 逐筆取出資料
        for (ExternalResumeReviewDetail.ContentsEntity.EducationsEntity educationsEntity : educationsEntityList) {

            // Each entry gets a fresh inflated row because a view can have only one parent.
            View view = mInflater.inflate(R.layout.item_resume_outside_educations, mContainer, false);

            // 取得學位名稱
            View academicDegree = view.findViewById(R.id.item_resume_outside_educations_academic_degree);
            // These two views live inside the included degree block, not directly in the row. They
            // are found relative to academicDegree.
            TextView academicDegreeTitle = academicDegree.findViewById(R.id.content_mark_title_text_view);
            TextView academicDegreeContent = academicDegree.findViewById(R.id.resume_mark_content_last_value_text_view);

            // 檢查學位名稱是否為空值
            if (TextUtils.isEmpty(educationsEntity.getAcademicDegreeName())) {
                // When the degree name is null or empty, both its title and value are hidden. The
                // highest-degree mark below is still driven by its own flag, so it can appear
                // without degree text.
                academicDegreeTitle.setVisibility(View.GONE);
                academicDegreeContent.setVisibility(View.GONE);
            } else {
                // 設定標題
                ((TextView) academicDegree.findViewById(R.id.content_mark_title_text_view)).setText(context.getString(R.string.SH_EducationDegree));
                // 設定內容
                ((TextView) academicDegree.findViewById(R.id.resume_mark_content_last_value_text_view)).setText(educationsEntity.getAcademicDegreeName());
            }

            // 是否為最高學歷
            academicDegree.findViewById(R.id.content_mark_mark_text_view).setVisibility(educationsEntity.isHighestDegree() ? View.VISIBLE : View.GONE);

            // 學校名稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_outside_educations_school, context.getString(R.string.SH_SchoolName), educationsEntity.getSchool());
            // 科系類別
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_outside_educations_department_category_name, context.getString(R.string.SH_MajorType), educationsEntity.getDepartmentCategoryName());
            // 科系名稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_outside_educations_department_name, context.getString(R.string.SH_MajorName), educationsEntity.getDepartmentName());
            // 就讀類別
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_outside_educations_schooling_category_name, context.getString(R.string.SH_StudyType), educationsEntity.getSchoolingCategoryName());
            // 就讀狀態
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_outside_educations_schooling_status_name, context.getString(R.string.SH_GraduationStatus), educationsEntity.getSchoolingStatusName());
            // 就讀時期
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_outside_educations_duration_of_study, context.getString(R.string.SH_DurationOfStudy), UIHelper.ResumeHelper.getIntervalDate(educationsEntity.getStartDate(), educationsEntity.getEndDate()));
            // 學校所在地
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_outside_educations_school_location, context.getString(R.string.SH_SchoolLocation), educationsEntity.getSchoolLocation());

            // 是否為最後一筆
            if (index == size) {
                // Removes the divider under the final education so the section does not end with a
                // separator line.
                hideLineView(view, R.id.item_resume_outside_educations_line);
            }

            // Rows are added in list order, so the on-screen order follows the order of the
            // entries returned by getEducations.
            container.addView(view);

            // Incremented after the add so it matches the next entry's position.
            index++;
        }
    }

    /**
     * 外部工作經驗
     *
     * @param container 添加的容器位置
     */
    public void setOutsideWorkExperiencesView(LinearLayout container, Context context) {

        // 移除所有的畫面
        container.removeAllViews();

        // 取得資料清單
        List<ExternalResumeReviewDetail.ContentsEntity.WorkExperiencesEntity> workExperiencesEntityList = mExternalResumeReviewDetail.getWorkExperiences();

        // 檢查清單是否存在
        if (CheckableHelper.isEmpty(workExperiencesEntityList)) {
            // A missing or empty work history shows one empty tile and skips the rest of the
            // method.
            container.addView(getEmptyTileView());
            return;
        }

        // The size is captured up front for the last-row check at the end of each iteration.
        int size = workExperiencesEntityList.size();
        int index = 1;

        // 逐筆取出資料
        for (ExternalResumeReviewDetail.ContentsEntity.WorkExperiencesEntity workExperiencesEntity : workExperiencesEntityList) {

            // One inflated row per work experience, attached to the container below rather than to
            // mContainer.
            View view = mInflater.inflate(R.layout.item_resume_work_experiences, mContainer, false);

            // 公司名稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_work_experiences_company_name, context.getString(R.string.SH_CompanyName), workExperiencesEntity.getCompanyName());
            // 產業類別
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_work_experiences_industry_category_name, context.getString(R.string.SH_IndustryType), workExperiencesEntity.getIndustryCategoryName());
            // 部門
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_work_experiences_department_name, context.getString(R.string.SH_Department), workExperiencesEntity.getDepartmentName());
            // 職稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_work_experiences_job_title, context.getString(R.string.SH_JobTitle), workExperiencesEntity.getJobTitle());
            // 薪資數值
            String scoreString = "";

            // A salary of -1 marks a missing monthly figure, and in that case the monthly part
            // contributes nothing.
            if (workExperiencesEntity.getSalary() == -1) {
                // Reassigns the empty string set at declaration, so a missing monthly figure
                // leaves the text empty before the annual check.
                scoreString = "";
            } else {
                // Builds amount, slash and the SH_AverageMonthlyScore label, then a newline so an
                // annual line can follow. Example: a salary of 40000 gives 40000/ followed by that
                // label and a line break.
                scoreString = workExperiencesEntity.getSalary() + SLASH_SPACE + context.getString(R.string.SH_AverageMonthlyScore) + NEXT_LINE;
            }

            // Annual salary uses the same -1 marker and is appended independently of the monthly
            // part.
            if (workExperiencesEntity.getAnnualSalary() != -1) {
                // Appends to whatever monthly text exists. Example: monthly 40000 and annual
                // 600000 give two lines, 40000/ with the monthly label and 600000/ with the annual
                // label. Monthly -1 with annual 600000 gives only the annual line. Monthly set
                // with annual -1 leaves the monthly line with its trailing newline.
                scoreString += workExperiencesEntity.getAnnualSalary() + SLASH_SPACE + context.getString(R.string.SH_TotalAnnualSalary);
            }

            // If both figures are -1, the value passed here is the empty string.
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_work_experiences_salary_annual_salary, context.getString(R.string.SH_Salary), scoreString);
            // 直屬主管
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_work_experiences_direct_supervisor_name, context.getString(R.string.SH_DirectManager), workExperiencesEntity.getDirectSupervisorName());
            // 年資
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_work_experiences_year_of_service, context.getString(R.string.SH_YearOfService), UIHelper.ResumeHelper.getIntervalDate(workExperiencesEntity.getStartDate(), workExperiencesEntity.getEndDate()));
            // 工作內容
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_work_experiences_job_duties, context.getString(R.string.SH_WorkContents), workExperiencesEntity.getJobDuties());
            // 離職原因
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_work_experiences_separation_reason, context.getString(R.string.SH_TerminationReason), workExperiencesEntity.getSeperationReason());

            // 是否為最後一筆
            if (index == size) {
                // Only the final work experience loses its divider.
                hideLineView(view, R.id.item_resume_work_experiences_line);
            }

            container.addView(view);

            index++;
        }
    }

    /**
     * 放置投遞記錄清單
     *
     * @param container 添加的容器位置
     */
    public void setJobApplyingRecordsView(LinearLayout container) {
        // 移除所有的畫面
        container.removeAllViews();

        // 取得資料清單
        List<ExternalResumeReviewDetail.ContentsEntity.JobApplyingRecordsEntity> jobApplyingRecordsEntityList = mExternalResumeReviewDetail.getJobApplyingRecords();

        // 檢查清單是否存在
        if (CheckableHelper.isEmpty(jobApplyingRecordsEntityList)) {
            // No job applying records means the empty tile replaces the list.
            container.addView(getEmptyTileView());
            return;
        }

        // The counter tracks each entry's 1-based position in the full list, including entries
        // skipped below.
        int index = 1;

        // 逐筆取出資料
        for (ExternalResumeReviewDetail.ContentsEntity.JobApplyingRecordsEntity jobApplyingRecordsEntity : jobApplyingRecordsEntityList) {

            // 資料為空則略過
            if (jobApplyingRecordsEntity.isEmpty()) {
                // The counter still advances for a skipped entry, so later entries keep their true
                // list positions for the size comparison.
                index++;
                // A record reported as empty by its own isEmpty check gets no row at all.
                continue;
            }

            // 取得 view
            View view = mInflater.inflate(R.layout.item_resume_apply_record, mContainer, false);

            // Unlike the other sections, this row fills its four TextViews directly instead of
            // going through LayerContentHelper, so no labels are added here.
            TextView tvDate = view.findViewById(R.id.tv_date);
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvState = view.findViewById(R.id.tv_state);
            TextView tvResult = view.findViewById(R.id.tv_result);

            // 設定內容
            tvDate.setText(jobApplyingRecordsEntity.getApplyDate());
            // The job requirement title appears in the content column of the row.
            tvContent.setText(jobApplyingRecordsEntity.getJobRequirementTitle());
            // The stage and the status come from separate fields and fill separate columns.
            tvState.setText(jobApplyingRecordsEntity.getStageName());
            tvResult.setText(jobApplyingRecordsEntity.getStatusName());

            // 是否為最後一筆
            if (index == jobApplyingRecordsEntityList.size()) {
                // The last-row test compares with the full list size, including skipped records.
                hideLineView(view, R.id.item_resume_apply_record_line);
            }

            container.addView(view);

            index++;
        }
    }

    /**
     * 外部證照
     *
     * @param container 添加的容器位置
     */
    public void setOutsideCertificateView(LinearLayout container, Context context) {

        // Clears previous certificate rows so each call rebuilds the section from the current
        // data.
        container.removeAllViews();

        // Reads from the external detail, which must be injected before this call.
        List<ExternalResumeReviewDetail.ContentsEntity.CertificatesEntity> certificatesEntityList = mExternalResumeReviewDetail.getCertificates();

        // An empty or missing certificate list produces only the empty tile.
        if (CheckableHelper.isEmpty(certificatesEntityList)) {
            container.addView(getEmptyTileView());
            return;
        }

        // Captured once for the isLast comparison in each iteration.
        int size = certificatesEntityList.size();
        int index = 1;

        for (ExternalResumeReviewDetail.ContentsEntity.CertificatesEntity certificatesEntity : certificatesEntityList) {

            // Computed before the row is built and before index moves. For 3 certificates it is
            // true only on the third.
            final boolean isLast = index == size;

            // Each certificate gets its own row with four labelled fields, the last one being the
            // notes.
            View view = mInflater.inflate(R.layout.item_resume_certificate, mContainer, false);

            // 證照名稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_certificate_name, context.getString(R.string.SH_LicenseName), certificatesEntity.getCertificateName());
            // 發照單位
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_certificate_issuing_unit, context.getString(R.string.SH_IssuingAuthority), certificatesEntity.getCertificateIssuingUnit());
            // 發照日期
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_certificate_issuing_date, context.getString(R.string.SH_IssueDate), certificatesEntity.getCertificateIssuingDate());
            // 備註
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_certificate_notes, context.getString(R.string.SH_Remark), certificatesEntity.getNotes());

            // 是否為最後
            if (isLast) {
                // Hides the separator under the final certificate only.
                hideLineView(view, R.id.item_resume_certificate_line);
            }

            // Rows are appended in list order.
            container.addView(view);

            index++;
        }
    }

    /**
     * 外部推薦人
     *
     * @param container 添加的容器位置
     */
    public void setReferencesView(LinearLayout container, Context context) {

        // Clears earlier reference rows first so repeated calls do not duplicate them.
        container.removeAllViews();

        // References come only from the external detail.
        List<ExternalResumeReviewDetail.ContentsEntity.ReferencesEntity> referencesList = mExternalResumeReviewDetail.getReferences();

        // With no references, the empty tile is shown and the method stops.
        if (CheckableHelper.isEmpty(referencesList)) {
            container.addView(getEmptyTileView());
            return;
        }

        // The list size is used to flag the final reference.
        int size = referencesList.size();
        int index = 1;

        for (ExternalResumeReviewDetail.ContentsEntity.ReferencesEntity referencesEntity : referencesList) {

            // True only for the entry whose 1-based position equals the size.
            final boolean isLast = index == size;

            // Each reference gets a fresh row filled with name, service unit, job title, phone and
            // e-mail.
            View view = mInflater.inflate(R.layout.item_resume_references, mContainer, false);

            // 姓名
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_references_name, context.getString(R.string.SH_Name), referencesEntity.getReferenceName());
            // 服務單位
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_references_servicing_unit, context.getString(R.string.SH_ServiceInstitute), referencesEntity.getServiceUnit());
            // 職稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_references_job_title, context.getString(R.string.SH_JobTitle), referencesEntity.getJobTitle());
            // 聯絡電話
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_references_contact_phone, context.getString(R.string.SH_Phone03), referencesEntity.getContactPhone());
            // E-mail
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_references_email, context.getString(R.string.SH_Email), referencesEntity.getEmail());

            // 是否為最後
            if (isLast) {
                // The last reference row drops its divider.
                hideLineView(view, R.id.item_resume_references_line);
            }

            // Appended in list order below any earlier references.
            container.addView(view);

            index++;
        }
    }

    /**
     * 設定語言能力項目與技能項目
     *
     * @param container 添加的容器位置
     * @param context   傳入 Context
     */
    public void setLanguageSkillView(LinearLayout container, Context context) {

        // 移除所有的畫面
        container.removeAllViews();

        // 取得語言能力資料清單
        List<ExternalResumeReviewDetail.ContentsEntity.RequirementLanguagesEntity> requirementLanguagesEntityList = mExternalResumeReviewDetail.getRequirementLanguages();
        // 取得技能項目字串
        String skillString = mExternalResumeReviewDetail.getSkills();

        // 取出資料進行設定
        if (CheckableHelper.isEmpty(requirementLanguagesEntityList) && TextUtils.isEmpty(skillString)) {
            // The empty tile appears only when both the language list and the skills string are
            // empty. If either has content, rows are drawn.
            container.addView(getEmptyTileView());
            return;
        }

        // Shared position counter for the language rows, used only in the isLast test.
        int index = 1;

        // The list can still be null here when the skills string carried content, so it is checked
        // before iterating.
        if (requirementLanguagesEntityList != null) {
            // The size is needed for the last-language comparison inside the loop.
            int size = requirementLanguagesEntityList.size();
            // 設定語言能力
            for (ExternalResumeReviewDetail.ContentsEntity.RequirementLanguagesEntity requirementLanguagesEntity : requirementLanguagesEntityList) {

                // A language row is last only when skillString is empty, because a non-empty skills
                // string adds one more row after the loop and that row takes the last position.
                final boolean isLast = index == size && TextUtils.isEmpty(skillString);
                // Language rows and the skills row share the same item layout.
                View view = mInflater.inflate(R.layout.item_resume_skill, mContainer, false);

                // Builds a four-line value of listening, speaking, reading and writing levels,
                // each line made by concat.
                StringBuilder stringBuilder = new StringBuilder();
                // Lines are joined with newlines and the last has none. Example: levels Fluent,
                // null, Good and Fair give four lines, with the speaking line showing the SH_None
                // text.
                stringBuilder
                        .append(concat(context, R.string.RM_Listening, requirementLanguagesEntity.getLanguageRequirementLevelListeningName())).append(NEXT_LINE)
                        .append(concat(context, R.string.RM_Speaking, requirementLanguagesEntity.getLanguageRequirementLevelSpeakingName())).append(NEXT_LINE)
                        .append(concat(context, R.string.RM_Reading, requirementLanguagesEntity.getLanguageRequirementLevelReadingName())).append(NEXT_LINE)
                        .append(concat(context, R.string.RM_Writing, requirementLanguagesEntity.getLanguageRequirementLevelWritingName()));

                // The row title is the language name itself, not a resource label, and the value
                // is the four-line level text.
                UIHelper.LayerContentHelper
                        .setView(view, R.id.item_resume_skill_layout, requirementLanguagesEntity.getLanguageRequirementName(), stringBuilder.toString());

                // When a skills row follows, no language row hides its line, so a divider
                // separates the languages from the skills.
                if (isLast) {
                    hideLineView(view, R.id.item_resume_skill_line);
                }

                container.addView(view);
                index++;
            }
        }

        // This test is on emptiness, matching the language loop above: a null or empty skills
        // string adds no skills row.
        if (!TextUtils.isEmpty(skillString)) {
            // Built after all language rows, so skills always appear at the bottom of this
            // section.
            View view = mInflater.inflate(R.layout.item_resume_skill, mContainer, false);

            // The label comes from SH_Skills, and the value is the skills string shown unchanged.
            UIHelper.LayerContentHelper
                    .setView(view, R.id.item_resume_skill_layout, context.getString(R.string.SH_Skills), skillString);

            // The skills row is always the final row here, so its divider is always removed.
            hideLineView(view, R.id.item_resume_skill_line);
            container.addView(view);
        }
    }

    /**
     * 動態建立客製化問題
     *
     * @param container 添加的容器位置
     */
    public void setCustomQuestionBlock(Context context, LinearLayout container) {

        // Removes earlier blocks and questions, because both are added directly to this one
        // container.
        container.removeAllViews();

        // Custom question blocks come from the external detail.
        List<ExternalResumeReviewDetail.ContentsEntity.CustomQuestionBlocksEntity> customQuestionBlocksEntityList = mExternalResumeReviewDetail.getCustomQuestionBlocks();

        // Unlike the other sections, a null list adds no empty tile and leaves the container
        // cleared.
        if (customQuestionBlocksEntityList != null) {

            for (ExternalResumeReviewDetail.ContentsEntity.CustomQuestionBlocksEntity customQuestionBlocksEntity : customQuestionBlocksEntityList) {

                // Each block contributes a header row carrying its title.
                View view = mInflater.inflate(R.layout.wait_review_layer_2, mContainer, false);
                ((TextView) view.findViewById(R.id.wait_review_layer_2_title)).setText(customQuestionBlocksEntity.getTitle());
                // The header is added before its questions, so each block's questions follow its
                // title as sibling rows in the same flat container.
                container.addView(view);

                // 設定問題
                setQuestions(context, customQuestionBlocksEntity.getQuestions(), container);
            }
        }
    }

    /**
     * 動態設定問題
     *
     * @param context 外部環境
     */
    private void setQuestions(Context context, List<ExternalResumeReviewDetail.ContentsEntity.QuestionsEntity> questions, LinearLayout container) {

        // A null question list adds nothing under the block header.
        if (questions != null) {

            // Questions are appended directly to the shared container after the current block
            // header.
            for (ExternalResumeReviewDetail.ContentsEntity.QuestionsEntity questionsEntity : questions) {

                // The row is inflated before the skip check, so a skipped question's view is
                // simply discarded and never added.
                View view = mInflater.inflate(R.layout.apply_form_content, mContainer, false);

                // A question is skipped only when both its title-and-description and its reply are
                // empty.
                if (TextUtils.isEmpty(questionsEntity.getTitleAndDescription()) && TextUtils.isEmpty(questionsEntity.getReply())) {
                    // Skipping leaves no placeholder, so the next question follows directly.
                    continue;
                }

                ((TextView) view.findViewById(R.id.apply_form_content_title)).setText(questionsEntity.getTitleAndDescription());

                // 填入資料
                ((TextView) view.findViewById(R.id.apply_form_content_value)).setText(
                        TextUtils.isEmpty(questionsEntity.getReply()) ?
                                context.getString(R.string.SH_None) :
                                questionsEntity.getReply());

                // A question that has a title but no reply still gets a row, with the SH_None text
                // as its value.
                container.addView(view);
            }
        }
    }

    /**
     * 內部 - 經歷
     *
     * @param container 添加的容器位置
     * @param context   傳入 Context
     */
    public void setJobExperienceView(LinearLayout container, Context context) {

        // The internal sections use the same clear, empty tile and row loop as the external ones,
        // reading the internal detail.
        container.removeAllViews();

        // Requires setResponseData with an internal detail to have been called before this method.
        List<InternalResumeReviewDetail.ContentsEntity.ChangeRecordEntity> changeRecordEntityList = mInternalResumeReviewDetail.getChangeRecord();

        // No change records means a single empty tile.
        if (CheckableHelper.isEmpty(changeRecordEntityList)) {
            container.addView(getEmptyTileView());
            return;
        }

        // Size for the last-row divider check.
        int size = changeRecordEntityList.size();
        int index = 1;

        for (InternalResumeReviewDetail.ContentsEntity.ChangeRecordEntity changeRecordEntity : changeRecordEntityList) {

            // Decided before index advances. For a single change record it is true on the first
            // and only row.
            final boolean isLast = index == size;

            // Each change record fills four fields: effective date, change action, unit and job
            // title.
            View view = mInflater.inflate(R.layout.item_resume_job_experience, mContainer, false);

            // 生效日
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_job_experience_effective_date, context.getString(R.string.SH_EffectiveDate), changeRecordEntity.getEffectiveDate());
            // 異動行為
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_job_experience_change_action_category, context.getString(R.string.SH_ChangeBehavior), changeRecordEntity.getChangeActionCategory());
            // 部門
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_job_experience_department, context.getString(R.string.SH_Unit), changeRecordEntity.getDepartment());
            // 職稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_job_experience_job_title, context.getString(R.string.SH_JobTitle), changeRecordEntity.getJobTitle());

            // 是否為最後一筆
            if (isLast) {
                // The final change record drops its divider line.
                hideLineView(view, R.id.item_resume_job_experience_line);
            }

            container.addView(view);
            index++;
        }
    }

    /**
     * 內部學歷
     *
     * @param container 添加的容器位置
     * @param context   傳入 Context
     */
    public void setInsideEducationView(LinearLayout container, Context context) {

        // Rebuilds the internal education rows from scratch on each call.
        container.removeAllViews();

        // The internal education list uses entity types of its own, separate from the external
        // educations.
        List<InternalResumeReviewDetail.ContentsEntity.EducationDataEntity> educationDataEntityList = mInternalResumeReviewDetail.getEducations();

        // An empty internal education list shows the empty tile.
        if (CheckableHelper.isEmpty(educationDataEntityList)) {
            container.addView(getEmptyTileView());
            return;
        }

        // Used to spot the final education row.
        int size = educationDataEntityList.size();
        int index = 1;

        for (InternalResumeReviewDetail.ContentsEntity.EducationDataEntity educationDataEntity : educationDataEntityList) {

            // True for the row whose 1-based position equals the size.
            final boolean isLast = index == size;

            // Uses the internal education layout, whose ids differ from the external one except
            // inside the degree block.
            View view = mInflater.inflate(R.layout.item_resume_inside_education, mContainer, false);

            // 取得學位名稱
            View academicDegree = view.findViewById(R.id.item_resume_inside_education_academic_degree);
            // Same included degree block ids as the external education row, looked up relative to
            // the degree block.
            TextView academicDegreeTitle = academicDegree.findViewById(R.id.content_mark_title_text_view);
            TextView academicDegreeContent = academicDegree.findViewById(R.id.resume_mark_content_last_value_text_view);

            // 檢查學位名稱是否為空值
            if (TextUtils.isEmpty(educationDataEntity.getAcademicDegree())) {
                // A null or empty degree hides both title and value. The highest-degree mark below
                // still follows its own flag.
                academicDegreeTitle.setVisibility(View.GONE);
                academicDegreeContent.setVisibility(View.GONE);
            } else {
                // 設定標題
                ((TextView) academicDegree.findViewById(R.id.content_mark_title_text_view)).setText(context.getString(R.string.SH_EducationDegree));
                // 設定內容
                ((TextView) academicDegree.findViewById(R.id.resume_mark_content_last_value_text_view)).setText(educationDataEntity.getAcademicDegree());
            }

            // 是否為最高學歷
            academicDegree.findViewById(R.id.content_mark_mark_text_view).setVisibility(educationDataEntity.isHighestDegree() ? View.VISIBLE : View.GONE);

            // 學校名稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_education_academy_name, context.getString(R.string.SH_SchoolName), educationDataEntity.getAcademyName());
            // 科系
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_education_academic_dept_name, context.getString(R.string.SH_MajorName), educationDataEntity.getAcademicDeptName());
            // 畢業狀態
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_education_completion_status, context.getString(R.string.SH_GraduationStatus), educationDataEntity.getCompletionStatus());
            // 就讀時期
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_education_duration_of_study, context.getString(R.string.SH_DurationOfStudy), UIHelper.ResumeHelper.getIntervalDate(educationDataEntity.getStartDate(), educationDataEntity.getEndDate()));

            // 是否為最後一筆
            if (isLast) {
                // Removes the separator under the final internal education.
                hideLineView(view, R.id.item_resume_inside_education_line);
            }

            // Appended in list order.
            container.addView(view);
            index++;
        }
    }

    /**
     * 內部證照
     *
     * @param container 添加的容器位置
     * @param context   傳入 Context
     */
    public void setInsideCertificatesView(LinearLayout container, Context context) {

        // Clears earlier internal certificate rows.
        container.removeAllViews();

        // Read from the internal detail, which must already be injected.
        List<InternalResumeReviewDetail.ContentsEntity.CertificateEntity> certificateEntityList = mInternalResumeReviewDetail.getCertificates();

        // A missing or empty certificate list shows only the empty tile.
        if (CheckableHelper.isEmpty(certificateEntityList)) {
            container.addView(getEmptyTileView());
            return;
        }

        // Size for the isLast comparison.
        int size = certificateEntityList.size();
        int index = 1;

        for (InternalResumeReviewDetail.ContentsEntity.CertificateEntity certificateEntity : certificateEntityList) {

            // For 2 certificates, false then true.
            final boolean isLast = index == size;

            // Internal certificate rows have no notes field, unlike the external certificate rows.
            View view = mInflater.inflate(R.layout.item_resume_inside_certificate, mContainer, false);

            // 證照名稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_certificate_name, context.getString(R.string.SH_LicenseName), certificateEntity.getCertificateName());
            // 發照單位
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_certificate_issuing_unit, context.getString(R.string.SH_IssuingAuthority), certificateEntity.getCertificateIssuingUnit());
            // 發照日期
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_certificate_issuing_date, context.getString(R.string.SH_IssueDate), certificateEntity.getCertificateIssuingDate());

            // 是否為最後一筆
            if (isLast) {
                // Only the last certificate hides its divider.
                hideLineView(view, R.id.item_resume_inside_certificate_line);
            }

            // Rows keep the list order.
            container.addView(view);
            index++;
        }
    }

    /**
     * 內部工作經驗
     *
     * @param container 添加的容器位置
     * @param context   傳入 Context
     */
    public void setInsideWorkExperienceView(LinearLayout container, Context context) {

        // Clears previous internal work rows before rebuilding.
        container.removeAllViews();

        // Internal work experience comes from the internal detail.
        List<InternalResumeReviewDetail.ContentsEntity.WorkExperienceEntity> workExperienceEntityList = mInternalResumeReviewDetail.getWorkExperience();

        // An empty list yields the empty tile and an early return.
        if (CheckableHelper.isEmpty(workExperienceEntityList)) {
            container.addView(getEmptyTileView());
            return;
        }

        // Size for spotting the final row.
        int size = workExperienceEntityList.size();
        int index = 1;

        for (InternalResumeReviewDetail.ContentsEntity.WorkExperienceEntity workExperienceEntity : workExperienceEntityList) {

            // Evaluated before index advances, so it matches this entry's position.
            final boolean isLast = index == size;

            // Internal work rows show company, department, job title and service period, with no
            // salary field.
            View view = mInflater.inflate(R.layout.item_resume_inside_work_experience, mContainer, false);

            // 公司名稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_work_experience_company_name, context.getString(R.string.SH_CompanyName), workExperienceEntity.getCompanyName());
            // 部門
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_work_experience_department_name, context.getString(R.string.SH_Department), workExperienceEntity.getDepartmentName());
            // 職稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_work_experience_job_title, context.getString(R.string.SH_JobTitle), workExperienceEntity.getJobTitle());
            // 年資
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_work_experience_year_of_service, context.getString(R.string.SH_YearOfService), UIHelper.ResumeHelper.getIntervalDate(workExperienceEntity.getStartDate(), workExperienceEntity.getEndDate()));

            // 是否為最後一筆
            if (isLast) {
                // The final internal work row drops its divider.
                hideLineView(view, R.id.item_resume_inside_work_experience_line);
            }

            // Added in list order.
            container.addView(view);
            index++;
        }
    }

    /**
     * 內部緊急聯絡人
     *
     * @param container 添加的容器位置
     * @param context   傳入 Context
     */
    public void setEmergencyView(LinearLayout container, Context context) {

        // Clears earlier emergency contact rows.
        container.removeAllViews();

        // Emergency contacts are read from the internal detail only.
        List<InternalResumeReviewDetail.ContentsEntity.EmergencyContactEntity> emergencyContactEntityList = mInternalResumeReviewDetail.getEmergencyContacts();

        // With no contacts, the empty tile is shown.
        if (CheckableHelper.isEmpty(emergencyContactEntityList)) {
            container.addView(getEmptyTileView());
            return;
        }

        // Size for the last-row check.
        int size = emergencyContactEntityList.size();
        int index = 1;

        for (InternalResumeReviewDetail.ContentsEntity.EmergencyContactEntity emergencyContactEntity : emergencyContactEntityList) {

            // True only for the final contact.
            final boolean isLast = index == size;

            // Each contact row holds name, relationship, telephone and mobile number.
            View view = mInflater.inflate(R.layout.item_resume_inside_emergency, mContainer, false);

            // 名稱
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_emergency_name, context.getString(R.string.SH_Name), emergencyContactEntity.getEmergencyName());
            // 關係
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_emergency_relationship, context.getString(R.string.SH_Relationship), emergencyContactEntity.getEmergencyRelationship());
            // 電話
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_emergency_telephone_number, context.getString(R.string.SH_Phone02), emergencyContactEntity.getEmergencyTelephoneNumber());
            // 手機號碼
            UIHelper.LayerContentHelper.setView(view, R.id.item_resume_inside_emergency_mobile_number, context.getString(R.string.SH_Phone), emergencyContactEntity.getEmergencyMobileNumber());

            // 是否為最後一筆
            if (isLast) {
                // Removes the divider under the last contact.
                hideLineView(view, R.id.item_resume_inside_emergency_line);
            }

            // Contacts are appended in list order.
            container.addView(view);
            index++;
        }
    }

    /**
     * 依循 Resource 的 id 去除指定的 line
     *
     * @param view       指定的 view
     * @param resourceId 指定的 line 的 id
     */
    private void hideLineView(View view, int resourceId) {
        // GONE also removes the line's layout space, unlike INVISIBLE, so the final row takes no
        // extra height.
        view.findViewById(resourceId).setVisibility(View.GONE);
    }

    /**
     * 取得空的 Tile 項目
     *
     * @return Tile 項目 Layout
     */
    private View getEmptyTileView() {

        // A new tile is inflated on each call, because a single view cannot be added to more than
        // one section container.
        View view = mInflater.inflate(R.layout.item_empty_resume, mContainer, false);
        // Filling the tile's content is left to UIHelper, using the empty_resume id inside the
        // inflated layout.
        UIHelper.LayerContentHelper.setEmptyTileView(view, R.id.empty_resume);
        return view;
    }
}
