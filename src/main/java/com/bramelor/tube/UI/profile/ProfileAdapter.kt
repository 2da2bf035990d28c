/*
 * Turns the flattened profile list into RecyclerView rows. getItemViewType maps each
 * ExpandableItem subclass to a view-type code, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder sets the binding's item and a click listener. Plain group rows call
 * viewModel.toggleGroup on click. Category rows and whitelisted section rows instead build a list
 * of ExpandableDetail rows from one of the view model's data lists and navigate to
 * profileDetailFragment with it. onBindViewHolder casts holders by item class, so the mapping in
 * getItemViewType and the branches of onCreateViewHolder must stay in step.
 */
package com.bramelor.tube.ui.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bramelor.tube.R
import com.bramelor.tube.data.model.profile.Certificate
import com.bramelor.tube.data.model.profile.ChangeRecord
import com.bramelor.tube.data.model.profile.Education
import com.bramelor.tube.data.model.profile.ExpandableChild
import com.bramelor.tube.data.model.profile.ExpandableDetail
import com.bramelor.tube.data.model.profile.ExpandableFooter
import com.bramelor.tube.data.model.profile.ExpandableGroup
import com.bramelor.tube.data.model.profile.ExpandableItem
import com.bramelor.tube.data.model.profile.Member
import com.bramelor.tube.data.model.profile.ProfileViewModel
import com.bramelor.tube.data.model.profile.Work
import com.bramelor.tube.databinding.ItemProfileCategoryBinding
import com.bramelor.tube.databinding.ItemProfileFooterBinding
import com.bramelor.tube.databinding.ItemProfileGroupBinding
import com.bramelor.tube.databinding.ItemProfileInfoBinding
import com.bramelor.tube.ui.common.extensions.navigateForward

private const val TYPE_GROUP = 123

private const val TYPE_CATE = 321

private const val TYPE_CHILD = 456

private const val TYPE_FOOTER = 654

private const val TYPE_DETAIL = 789

/**
 * ListAdapter over the flattened profile rows, diffed by ExpandableDiffUtil. Category rows and the
 * section rows of detailWhiteList open a detail screen built from the view model's data lists.
 */
class ProfileAdapter(
    private val context: Context,
    private val viewModel: ProfileViewModel
) : ListAdapter<ExpandableItem, RecyclerView.ViewHolder>(ExpandableDiffUtil()) {
    /**
     * Returns a holder for the code chosen by getItemViewType. GROUP_TYPE, CATEGORY_TYPE and
     * FOOT_TYPE each get their own binding. Any other code, which means CHILD_TYPE or
     * DETAIL_CONTENT_TYPE, falls to the last branch and gets a ChildViewHolder over
     * ItemProfileInfoBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            GROUP_TYPE -> {
                // attachToRoot is false because RecyclerView adds item views itself. The parent is
                // still passed so the root's layout params are built for it.
                val binding = ItemProfileGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupViewHolder(binding)
            }
        }
        return if (viewType == CATEGORY_TYPE) {
            val binding = ItemProfileCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CategoryViewHolder(binding)
        } else if (viewType == FOOT_TYPE) {
            val binding = ItemProfileFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FootViewHolder(binding)
        } else {
            val binding = ItemProfileInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChildViewHolder(binding)
        }
    }
    /**
     * Returns true when title equals one of FD_FamilyMember, SH_EducationalInformation,
     * SH_LicenseInformation, SH_WorkHistory or SH_AssignmentHistory. The match is on text read
     * from resources at call time, not on an id, so any differing character returns false. Each of
     * these five strings has its own branch in the click listener in onBindViewHolder.
     */
    fun detailWhiteList(context: Context, title: String): Boolean {
        if(title == context.getString(R.string.FD_FamilyMember) || title == context.getString(R.string.SH_EducationalInformation) || title == context.getString(R.string.SH_LicenseInformation) || title == context.getString(R.string.SH_WorkHistory) || title == context.getString(R.string.SH_AssignmentHistory)){
            return true
        }
        return  false
    }
    /**
     * Click listeners are set again on every bind, replacing the listener a recycled view held
     * before, so a click always acts on the item bound last.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ExpandableGroup -> {
                // apply makes the group the receiver. Inside the click listener, this.title is the
                // group's title, it is the clicked view, and context is the adapter's constructor
                // Context.
                item.apply {
                    // Clearing the flag on bind means ExpandableDiffUtil reports a flagged group
                    // as changed for one diff only. Later lists compare it by equality again.
                    changeFlag = false
                    // getItemViewType chose CATEGORY_TYPE from this same flag, so the cast matches
                    // the holder built for this row. A category row also has isExpand forced to
                    // true whenever it is bound.
                    if (isCategory) {
                        isExpand = true
                        (holder as CategoryViewHolder).binding.item = this
                    } else {
                        (holder as GroupViewHolder).binding.item = this
                    }
                    // Category rows and the group rows of the section list open the detail screen;
                    // other group rows expand and collapse in place.
                    if (isCategory || detailWhiteList(holder.itemView.context, title)) {
                        // The detail rows are built when the row is clicked, from the view model's
                        // lists as they are at that moment, not as they were at bind time.
                        holder.itemView.setOnClickListener {
                            // A fresh list on every click, so clicking twice does not double the
                            // rows.
                            val mList = mutableListOf<ExpandableDetail>()
                            // Family members have their own if, which returns after navigating.
                            // The other four sections form one if/else-if chain below. These
                            // checks read strings through the adapter's context, while
                            // detailWhiteList used the view's context. A category title that
                            // matches no branch leaves the click with no effect.
                            if (this.title == context.getString(R.string.FD_FamilyMember)) {
                                // Each member adds seven rows: a header row with isCategory true
                                // holding the name, then six label/value rows. All seven carry the
                                // member's index as pos, which ProfileDetailAdapter uses to shade
                                // each member's block. With two members, mList has 14 rows: pos 0
                                // on rows 0 to 6 and pos 1 on rows 7 to 13.
                                viewModel.memberData.forEachIndexed { index: Int, familyMember: Member ->
                                    mList.add(ExpandableDetail(true, familyMember.fullName ?: "-", "", index))
                                    mList.add(ExpandableDetail(false, context.getString(R.string.SH_Relationship), familyMember.relationshipIdName ?: "-", index))
                                    mList.add(ExpandableDetail(false, context.getString(R.string.SH_DateOfBirth), familyMember.birthday ?: "-", index))
                                    mList.add(ExpandableDetail(false, context.getString(R.string.SH_ContactPhoneNumber), familyMember.contactNumber ?: "-", index))
                                    // isEmergency is a non-null Boolean, so it shows the localized
                                    // Yes or No text and never the "-" fallback.
                                    mList.add(ExpandableDetail(false, context.getString(R.string.SH_EmergencyContact), if (familyMember.isEmergency) context.getString(R.string.SH_Yes) else context.getString(R.string.SH_No), index))
                                    mList.add(ExpandableDetail(false, context.getString(R.string.SH_Company02), familyMember.company ?: "-", index))
                                    mList.add(ExpandableDetail(false, context.getString(R.string.SH_JobTitle), familyMember.jobTitle ?: "-", index))
                                }
                                // The section title and the rows as an array travel in the bundle
                                // built by ProfileDetailFragmentArgs. An empty member list still
                                // navigates, with zero rows.
                                Navigation.findNavController(it).navigateForward(
                                    R.id.profileDetailFragment,
                                    ProfileDetailFragmentArgs(
                                        this.title,
                                        mList.toTypedArray()
                                    ).toBundle()
                                )
                                // Ends the click here. No branch of the chain below can match this
                                // title, so the return only skips those string comparisons.
                                return@setOnClickListener
                            }
                            // Each school adds nine rows: a header and eight fields, all carrying
                            // the school's index. The header takes academyLanguageName, then
                            // otherAcademyName, then "-", using the first non-null value. For
                            // example, a school with only otherAcademyName set is headed by that
                            // name.
                            if (this.title == context.getString(R.string.SH_EducationalInformation)) {
                                //學歷資料
                                viewModel.educationData.forEachIndexed { index: Int, educationData: Education ->
                                    mList.add(
                                        ExpandableDetail(
                                            true,
                                            educationData.academyLanguageName
                                                ?: educationData.otherAcademyName ?: "-",
                                            "", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_DurationOfStudy),
                                            educationData.getDuration() ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_SchoolLocation),
                                            educationData.schoolLocationLanguageName ?: "-",
                                            index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_EducationDegree),
                                            educationData.academicDegreeName ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_HighestAcademicDegree),
                                            if (educationData.isHighestDegree) context.getString(R.string.SH_Yes) else context.getString(
                                                R.string.SH_No
                                            ), index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.FD_EducationDegree),
                                            educationData.academicDegreeName ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_MajorName),
                                            educationData.academicDeptName ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_StudyType),
                                            educationData.schoolingCategoryName ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_GraduationStatus),
                                            educationData.schoolingStatusName ?: "-", index
                                        )
                                    )
                                }
                                // Every section ends the same way, so the detail screen gets the
                                // same row shape whichever section was clicked.
                                Navigation.findNavController(it).navigateForward(
                                    R.id.profileDetailFragment,
                                    ProfileDetailFragmentArgs(
                                        this.title,
                                        mList.toTypedArray()
                                    ).toBundle()
                                )
                            } else if (this.title == context.getString(R.string.SH_LicenseInformation)) {
                                // 證照資訊
                                viewModel.certificateData.forEachIndexed { index: Int, certificateData: Certificate ->
                                    mList.add(
                                        ExpandableDetail(
                                            true,
                                            certificateData.certificateName,
                                            "", index
                                        )
                                    )
                                    // Each certificate adds five rows: a header from
                                    // certificateName, then level, issuing unit, issue date and
                                    // expiration date. The four fields show "-" when null, while
                                    // the header uses certificateName with no fallback.
                                    mList.add(
                                        ExpandableDetail(
                                            false, context.getString(R.string.FD_Level),
                                            certificateData.certificateLevel ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_IssuingAuthority),
                                            certificateData.certificateIssuingUnit ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_EffectiveDate),
                                            certificateData.certificateIssuingDate ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_ExpirationDate),
                                            certificateData.expirationDate ?: "-", index
                                        )
                                    )
                                }
                                Navigation.findNavController(it).navigateForward(
                                    R.id.profileDetailFragment,
                                    ProfileDetailFragmentArgs(
                                        this.title,
                                        mList.toTypedArray()
                                    ).toBundle()
                                )
                            } else if (this.title == context.getString(R.string.SH_WorkHistory)) {
                                // 工作經歷
                                viewModel.workData.forEachIndexed { index: Int, workData: Work ->

                                    mList.add(
                                        ExpandableDetail(
                                            true,
                                            workData.companyName,
                                            "", index
                                        )
                                    )
                                    // Each job adds thirteen rows: a header from companyName and
                                    // twelve fields. The first six fields show "-" when null. The
                                    // last six pass through toFormatField first and show "-" when
                                    // its result is null.
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.FD_CompanyLocation),
                                            workData.companyNationalName ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_IndustryType),
                                            workData.industryLanguageName ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.FD_IndustrySubtype),
                                            workData.industrySubLanguageName ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_IDType),
                                            workData.jobCategoryName ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_Department),
                                            workData.departmentName ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_DirectManager),
                                            workData.directReport ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_JobTitle),
                                            workData.jobTitle.toFormatField ?: "-", index
                                        )
                                    )
                                    // Years of service come from getEmploymentDuration on the work
                                    // record and are formatted like the text fields around it.
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_YearOfService),
                                            workData.getEmploymentDuration().toFormatField ?: "-",
                                            index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_WorkContents),
                                            workData.jobDuties.toFormatField ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_TerminationReason),
                                            workData.separationReason.toFormatField ?: "-",
                                            index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.FD_Witness),
                                            workData.eyewitness.toFormatField ?: "-", index
                                        )
                                    )
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.FD_WitnessContact),
                                            workData.eyewitnessContact.toFormatField ?: "-",
                                            index
                                        )
                                    )
                                }
                                Navigation.findNavController(it).navigateForward(
                                    R.id.profileDetailFragment,
                                    ProfileDetailFragmentArgs(
                                        this.title,
                                        mList.toTypedArray()
                                    ).toBundle()
                                )
                            } else if (this.title == context.getString(R.string.SH_AssignmentHistory)) {
                                // 職務異動
                                viewModel.changeData.forEachIndexed { index: Int, changeData: ChangeRecord ->
                                    val additionList = listOf<ExpandableDetail>(
                                        ExpandableDetail(
                                            true,
                                            changeData.changeActionCategory,
                                            "", index
                                        ),
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_EffectiveDate),
                                            changeData.effectiveDate ?: "-", index
                                        ),
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_Unit),
                                            changeData.department ?: "-", index
                                        )
                                    )
                                    // Each change record yields five to nine rows. They are these
                                    // three, then job grade, job level and job title if their
                                    // switches are on, the employee group row, the sub-group row
                                    // if its switch is on, and the work location. With all four
                                    // switches off a record has five rows; with all on, it has
                                    // nine.
                                    mList.addAll(
                                        additionList
                                    )
                                    // 職等
                                    val showJobGradeField =
                                        viewModel.myDataFieldList.find { it.code == "ShowJobGrade" }
                                    // The row is added only when myDataFieldList has an entry with
                                    // code ShowJobGrade whose boolValue is true. A missing entry
                                    // or a false value hides it. find returns the first entry with
                                    // that code, so later duplicates are ignored.
                                    if (showJobGradeField?.boolValue == true) {
                                        mList.add(
                                            ExpandableDetail(
                                                false,
                                                context.getString(R.string.SH_JobBand),
                                                changeData.jobGrade ?: "-", index
                                            )
                                        )
                                    }
                                    // 級別
                                    val showJobLevelField =
                                        viewModel.myDataFieldList.find { it.code == "ShowJobLevel" }
                                    // As in MyDataFieldType, jobLevel is labelled with
                                    // SH_JobGrade, while jobGrade above uses SH_JobBand.
                                    if (showJobLevelField?.boolValue == true) {
                                        mList.add(
                                            ExpandableDetail(
                                                false,
                                                context.getString(R.string.SH_JobGrade),
                                                changeData.jobLevel ?: "-", index
                                            )
                                        )
                                    }
                                    // 職稱
                                    val showJobTitleField =
                                        viewModel.myDataFieldList.find { it.code == "ShowJobTitle" }
                                    if (showJobTitleField?.boolValue == true) {
                                        mList.add(
                                            ExpandableDetail(
                                                false,
                                                context.getString(R.string.SH_JobTitle),
                                                changeData.jobTitle ?: "-", index
                                            )
                                        )
                                    }
                                    // The employee group row has no switch and appears for every
                                    // record.
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_IDType),
                                            changeData.employeeGroup ?: "-", index
                                        )
                                    )
                                    // 子員工組別
                                    val showEmployeeSubGroupField =
                                        viewModel.myDataFieldList.find { it.code == "ShowEmployeeSubGroup" }
                                    // Uses the same ShowEmployeeSubGroup code as
                                    // MyDataFieldType.EMPLOYEE_SUB_GROUP, checked in the same way
                                    // as the switches above.
                                    if (showEmployeeSubGroupField?.boolValue == true) {
                                        mList.add(
                                            ExpandableDetail(
                                                false,
                                                context.getString(R.string.SH_IDSubclasses),
                                                changeData.employeeSubGroup ?: "-", index
                                            )
                                        )
                                    }
                                    // 工作地點
                                    mList.add(
                                        ExpandableDetail(
                                            false,
                                            context.getString(R.string.SH_WorkLocation),
                                            changeData.allWorkLocation ?: "-", index
                                        )
                                    )
                                }
                                Navigation.findNavController(it).navigateForward(
                                    R.id.profileDetailFragment,
                                    ProfileDetailFragmentArgs(
                                        this.title,
                                        mList.toTypedArray()
                                    ).toBundle()
                                )
                            }
                        }
                    } else {
                        // Group rows outside the whitelist expand or collapse through the view
                        // model. The adapter changes none of its rows itself, so the visible
                        // change depends on a new list being submitted.
                        holder.itemView.setOnClickListener {
                            viewModel.toggleGroup(this)
                        }
                    }
                }
            }
            is ExpandableChild -> {
                // Child rows always get a ChildViewHolder, because getItemViewType returns
                // CHILD_TYPE and onCreateViewHolder's last branch builds that holder.
                item.apply {
                    if (key == holder.itemView.context.getString(R.string.SH_ContactPhoneNumber) ||
                        key == holder.itemView.context.getString(R.string.FD_SparePhoneNumber) ||
                        key == holder.itemView.context.getString(R.string.SH_OfficialMobile)
                    )
                        holder as ChildViewHolder
                    else if (key == holder.itemView.context.getString(R.string.SH_CompanyMail) || key == holder.itemView.context.getString(R.string.SH_PrivateMail))
                        holder as ChildViewHolder
                    (holder as ChildViewHolder).binding.item = this

                    holder.itemView.setOnClickListener {
                        // Phone and mail keys are only checked; no action is started on click.
                        if (key == it.context.getString(R.string.SH_ContactPhoneNumber) ||
                            key == it.context.getString(R.string.FD_SparePhoneNumber) ||
                            key == it.context.getString(R.string.SH_OfficialMobile)
                        ) {
                        } else if (key == it.context.getString(R.string.SH_CompanyMail) || key == it.context.getString(R.string.SH_PrivateMail)) {
                        }

                    }
                }
            }
            is ExpandableFooter -> {
                // Footer rows only set the binding's item and get no click listener.
                item.apply {
                    (holder as FootViewHolder).binding.item = this
                }
            }
            is ExpandableDetail -> {
            }
        }
    }

    private fun dialPhone(phone: String){
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        ContextCompat.startActivity(context, intent, null)
    }
    private fun sendMail(mail: String){
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$mail")
        ContextCompat.startActivity(context, intent, null)
    }
    /**
     * get type
     */
    override fun getItemViewType(position: Int): Int {
        // The when is used as a value and has no else, so it compiles only while these four cases
        // cover every ExpandableItem subtype. A new subtype needs a case here. Groups split on
        // isCategory: a group with isCategory true gets CATEGORY_TYPE (321) and so a
        // CategoryViewHolder.
        return when (val item: ExpandableItem = getItem(position)) {
            is ExpandableGroup -> if (item.isCategory) CATEGORY_TYPE else GROUP_TYPE
            is ExpandableChild -> CHILD_TYPE
            is ExpandableFooter -> FOOT_TYPE
            is ExpandableDetail -> DETAIL_CONTENT_TYPE
        }
    }

    /**
     * The codes only need to be distinct from each other. getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    companion object {
        const val GROUP_TYPE = 123
        const val CHILD_TYPE = 456
        const val CATEGORY_TYPE = 321
        const val FOOT_TYPE = 654
        const val DETAIL_CONTENT_TYPE = 789
    }
}
