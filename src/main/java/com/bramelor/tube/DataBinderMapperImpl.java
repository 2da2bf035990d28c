/*
 * Maps Android layout resource ids and root-view tags to the binding class that wraps each of 96
 * inflated layouts, and maps numeric binding-variable ids to their names. getDataBinder turns a
 * resource id into a dense internal id from 1 to 96 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the one string expected for that layout and builds the
 * matching BindingImpl, splitting the ids between two helpers in blocks of 50. getLayoutId goes
 * the other way, from tag to resource id. All tables are static, filled once by static
 * initializers, and only read afterwards by the methods here.
 */
package com.bramelor.tube;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.databinding.AcFragmentForceUpdatePasswdBindingImpl;
import com.bramelor.tube.databinding.AcFragmentForgotPasswdBindingImpl;
import com.bramelor.tube.databinding.AcFragmentForgotResetPassBindingImpl;
import com.bramelor.tube.databinding.AcFragmentForgotVerifyCodeBindingImpl;
import com.bramelor.tube.databinding.AcFragmentLoginBindingImpl;
import com.bramelor.tube.databinding.AcFragmentLoginFidoBindingImpl;
import com.bramelor.tube.databinding.AcFragmentLoginInputBindingImpl;
import com.bramelor.tube.databinding.AcFragmentLoginLaunchBindingImpl;
import com.bramelor.tube.databinding.AcFragmentLoginSuccessBindingImpl;
import com.bramelor.tube.databinding.AcFragmentVerifyAccountBindingImpl;
import com.bramelor.tube.databinding.ActionbarBindingImpl;
import com.bramelor.tube.databinding.ActivityMainBindingImpl;
import com.bramelor.tube.databinding.AzureFragmentBindingImpl;
import com.bramelor.tube.databinding.DialogPersonalReasonChoiceBindingImpl;
import com.bramelor.tube.databinding.FooterLineBindingImpl;
import com.bramelor.tube.databinding.FragmentAttachmentPreviewBindingImpl;
import com.bramelor.tube.databinding.FragmentCompanyRuleContent2BindingImpl;
import com.bramelor.tube.databinding.FragmentDragHomeBindingImpl;
import com.bramelor.tube.databinding.FragmentHomeBindingImpl;
import com.bramelor.tube.databinding.FragmentImmdeiatelyEmployeeBindingImpl;
import com.bramelor.tube.databinding.FragmentIpPunchBindingImpl;
import com.bramelor.tube.databinding.FragmentLocationBindingImpl;
import com.bramelor.tube.databinding.FragmentMtdLevelInfoBindingImpl;
import com.bramelor.tube.databinding.FragmentMyTeamDetailAffiliatedBindingImpl;
import com.bramelor.tube.databinding.FragmentMyTeamDetailExpatriateBindingImpl;
import com.bramelor.tube.databinding.FragmentMyTeamSectionMoreBindingImpl;
import com.bramelor.tube.databinding.FragmentMyteamDepartmentRootBindingImpl;
import com.bramelor.tube.databinding.FragmentMyteamDepartmentV2BindingImpl;
import com.bramelor.tube.databinding.FragmentMyteamEmployeeDeatilBindingImpl;
import com.bramelor.tube.databinding.FragmentMyteamV2BindingImpl;
import com.bramelor.tube.databinding.FragmentNdRegistrationBindingImpl;
import com.bramelor.tube.databinding.FragmentNewsBindingImpl;
import com.bramelor.tube.databinding.FragmentNewsCenterBindingImpl;
import com.bramelor.tube.databinding.FragmentOrderingBindingImpl;
import com.bramelor.tube.databinding.FragmentOrderingProductListBindingImpl;
import com.bramelor.tube.databinding.FragmentOrderingProductNoteBindingImpl;
import com.bramelor.tube.databinding.FragmentPersonalScheduling2BindingImpl;
import com.bramelor.tube.databinding.FragmentPersonalSchedulingBindingImpl;
import com.bramelor.tube.databinding.FragmentPersonalSchedulingEditBindingImpl;
import com.bramelor.tube.databinding.FragmentPrSalaryListBindingImpl;
import com.bramelor.tube.databinding.FragmentPrSalaryPasswordBindingImpl;
import com.bramelor.tube.databinding.FragmentPrivacyPolicyOptionBindingImpl;
import com.bramelor.tube.databinding.FragmentProfileBindingImpl;
import com.bramelor.tube.databinding.FragmentProfileDetailBindingImpl;
import com.bramelor.tube.databinding.FragmentPunchExtendReasonBindingImpl;
import com.bramelor.tube.databinding.FragmentQrcodeBindingImpl;
import com.bramelor.tube.databinding.FragmentSalaryDetailBindingImpl;
import com.bramelor.tube.databinding.FragmentSalaryForgotPassBindingImpl;
import com.bramelor.tube.databinding.FragmentSalaryForgotResetPassBindingImpl;
import com.bramelor.tube.databinding.FragmentSalaryForgotVerifyCodeBindingImpl;
import com.bramelor.tube.databinding.FragmentScheduling2BindingImpl;
import com.bramelor.tube.databinding.FragmentSettingBindingImpl;
import com.bramelor.tube.databinding.FragmentTashiftScheduleRemarkBindingImpl;
import com.bramelor.tube.databinding.FragmentThirdLoginBindingImpl;
import com.bramelor.tube.databinding.FragmentThirdLoginWebViewBindingImpl;
import com.bramelor.tube.databinding.HeaderLineBindingImpl;
import com.bramelor.tube.databinding.ItemDragHomeBindingImpl;
import com.bramelor.tube.databinding.ItemHomeBindingImpl;
import com.bramelor.tube.databinding.ItemHomeBlockBindingImpl;
import com.bramelor.tube.databinding.ItemHomeFirstTitleBindingImpl;
import com.bramelor.tube.databinding.ItemHomeSecondTitleBindingImpl;
import com.bramelor.tube.databinding.ItemMyEmployeeCommonSectionCellBindingImpl;
import com.bramelor.tube.databinding.ItemMyEmployeePersonalSectionBindingImpl;
import com.bramelor.tube.databinding.ItemMyteamDepartmentV2BindingImpl;
import com.bramelor.tube.databinding.ItemMyteamImmediateBindingImpl;
import com.bramelor.tube.databinding.ItemNdRegistrationFormBindingImpl;
import com.bramelor.tube.databinding.ItemNewscenterBindingImpl;
import com.bramelor.tube.databinding.ItemOrderingDetailBindingImpl;
import com.bramelor.tube.databinding.ItemOrderingListBindingImpl;
import com.bramelor.tube.databinding.ItemOrderingProductHeaderBindingImpl;
import com.bramelor.tube.databinding.ItemOrderingProductItemBindingImpl;
import com.bramelor.tube.databinding.ItemPersonalReasonBindingImpl;
import com.bramelor.tube.databinding.ItemProfileCategoryBindingImpl;
import com.bramelor.tube.databinding.ItemProfileFooterBindingImpl;
import com.bramelor.tube.databinding.ItemProfileGroupBindingImpl;
import com.bramelor.tube.databinding.ItemProfileInfoBindingImpl;
import com.bramelor.tube.databinding.ItemSalaryAmountDetailBindingImpl;
import com.bramelor.tube.databinding.ItemSalaryAttendaceDataBindingImpl;
import com.bramelor.tube.databinding.ItemSalaryOvertimeDetailBindingImpl;
import com.bramelor.tube.databinding.ItemSalaryOvertimeHeaderBindingImpl;
import com.bramelor.tube.databinding.ItemSalaryRemnantLeaveBindingImpl;
import com.bramelor.tube.databinding.ItemSalarySummaryBindingImpl;
import com.bramelor.tube.databinding.ItemSchedulingMessageBindingImpl;
import com.bramelor.tube.databinding.ItemSectionMoreBindingImpl;
import com.bramelor.tube.databinding.ItemShiftsEditingBindingImpl;
import com.bramelor.tube.databinding.ItemShiftsFilter2BindingImpl;
import com.bramelor.tube.databinding.ItemShiftsFilterBindingImpl;
import com.bramelor.tube.databinding.ItemSpinnerBindingImpl;
import com.bramelor.tube.databinding.LayoutMyTeamSearchBarBindingImpl;
import com.bramelor.tube.databinding.LayoutSearchBarIndicatorBindingImpl;
import com.bramelor.tube.databinding.NetworkErrorFragmentBindingImpl;
import com.bramelor.tube.databinding.ViewSalaryDetailAttendanceDataBindingImpl;
import com.bramelor.tube.databinding.ViewSalaryDetailDeductionBindingImpl;
import com.bramelor.tube.databinding.ViewSalaryDetailOverallOvertimeBindingImpl;
import com.bramelor.tube.databinding.ViewSalaryDetailPaymentBindingImpl;
import com.bramelor.tube.databinding.ViewSalaryDetailRemnantLeaveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Two kinds of outcome run through this mapper. A return of null or 0 means the layout id or tag
 * is not one of the layouts listed here. An exception is thrown only for a layout this class does
 * know whose root view has a missing or wrong tag. Keeping that split matters when adding cases:
 * an unknown id must fall through to the null return rather than throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads a result of 0 as "unknown layout", so 0 must never be given to a
   * real layout, or that layout would always come back as null.
   */
  private static final int LAYOUT_ACFRAGMENTFORCEUPDATEPASSWD = 1;

  /**
   * Each constant is a dense internal id used only within this class as a switch label and as a
   * lookup value. The numbering is consistent with the layout names in sorted order. Nothing here
   * depends on that order beyond each id being unique, at least 1, and covered by exactly one case
   * in the helper its block selects.
   */
  private static final int LAYOUT_ACFRAGMENTFORGOTPASSWD = 2;

  private static final int LAYOUT_ACFRAGMENTFORGOTRESETPASS = 3;

  private static final int LAYOUT_ACFRAGMENTFORGOTVERIFYCODE = 4;

  private static final int LAYOUT_ACFRAGMENTLOGIN = 5;

  private static final int LAYOUT_ACFRAGMENTLOGINFIDO = 6;

  private static final int LAYOUT_ACFRAGMENTLOGININPUT = 7;

  private static final int LAYOUT_ACFRAGMENTLOGINLAUNCH = 8;

  private static final int LAYOUT_ACFRAGMENTLOGINSUCCESS = 9;

  private static final int LAYOUT_ACFRAGMENTVERIFYACCOUNT = 10;

  private static final int LAYOUT_ACTIONBAR = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_AZUREFRAGMENT = 13;

  private static final int LAYOUT_DIALOGPERSONALREASONCHOICE = 14;

  private static final int LAYOUT_FOOTERLINE = 15;

  private static final int LAYOUT_FRAGMENTATTACHMENTPREVIEW = 16;

  private static final int LAYOUT_FRAGMENTCOMPANYRULECONTENT2 = 17;

  private static final int LAYOUT_FRAGMENTDRAGHOME = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTIMMDEIATELYEMPLOYEE = 20;

  private static final int LAYOUT_FRAGMENTIPPUNCH = 21;

  private static final int LAYOUT_FRAGMENTLOCATION = 22;

  private static final int LAYOUT_FRAGMENTMTDLEVELINFO = 23;

  private static final int LAYOUT_FRAGMENTMYTEAMDETAILAFFILIATED = 24;

  private static final int LAYOUT_FRAGMENTMYTEAMDETAILEXPATRIATE = 25;

  private static final int LAYOUT_FRAGMENTMYTEAMSECTIONMORE = 26;

  private static final int LAYOUT_FRAGMENTMYTEAMDEPARTMENTROOT = 27;

  private static final int LAYOUT_FRAGMENTMYTEAMDEPARTMENTV2 = 28;

  private static final int LAYOUT_FRAGMENTMYTEAMEMPLOYEEDEATIL = 29;

  private static final int LAYOUT_FRAGMENTMYTEAMV2 = 30;

  private static final int LAYOUT_FRAGMENTNDREGISTRATION = 31;

  private static final int LAYOUT_FRAGMENTNEWS = 32;

  private static final int LAYOUT_FRAGMENTNEWSCENTER = 33;

  private static final int LAYOUT_FRAGMENTORDERING = 34;

  private static final int LAYOUT_FRAGMENTORDERINGPRODUCTLIST = 35;

  private static final int LAYOUT_FRAGMENTORDERINGPRODUCTNOTE = 36;

  /**
   * The order of 37, 38 and 39 is consistent with character order. fragment_personal_scheduling
   * sorts first as a prefix, and fragment_personal_scheduling2 comes before
   * fragment_personal_scheduling_edit because '2' sorts before '_'. The same pattern places
   * item_shifts_filter at 86 before item_shifts_filter2 at 87.
   */
  private static final int LAYOUT_FRAGMENTPERSONALSCHEDULING = 37;

  private static final int LAYOUT_FRAGMENTPERSONALSCHEDULING2 = 38;

  private static final int LAYOUT_FRAGMENTPERSONALSCHEDULINGEDIT = 39;

  private static final int LAYOUT_FRAGMENTPRSALARYLIST = 40;

  private static final int LAYOUT_FRAGMENTPRSALARYPASSWORD = 41;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICYOPTION = 42;

  private static final int LAYOUT_FRAGMENTPROFILE = 43;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 44;

  private static final int LAYOUT_FRAGMENTPUNCHEXTENDREASON = 45;

  private static final int LAYOUT_FRAGMENTQRCODE = 46;

  private static final int LAYOUT_FRAGMENTSALARYDETAIL = 47;

  private static final int LAYOUT_FRAGMENTSALARYFORGOTPASS = 48;

  private static final int LAYOUT_FRAGMENTSALARYFORGOTRESETPASS = 49;

  /**
   * Last id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0; its case must
   * therefore stay in that helper's switch.
   */
  private static final int LAYOUT_FRAGMENTSALARYFORGOTVERIFYCODE = 50;

  /**
   * First id served by internalGetViewDataBinding1, since (51 - 1) / 50 = 1. Renumbering a layout
   * across the 50/51 boundary also means moving its case into the other helper, or the layout will
   * match no case and getDataBinder will return null for it.
   */
  private static final int LAYOUT_FRAGMENTSCHEDULING2 = 51;

  private static final int LAYOUT_FRAGMENTSETTING = 52;

  private static final int LAYOUT_FRAGMENTTASHIFTSCHEDULEREMARK = 53;

  private static final int LAYOUT_FRAGMENTTHIRDLOGIN = 54;

  private static final int LAYOUT_FRAGMENTTHIRDLOGINWEBVIEW = 55;

  /**
   * header_line gets 56 while footer_line has 15, so the two land in different helpers: (56 - 1) /
   * 50 = 1 and (15 - 1) / 50 = 0. Where a case lives follows from its number alone, not from which
   * layouts look related.
   */
  private static final int LAYOUT_HEADERLINE = 56;

  private static final int LAYOUT_ITEMDRAGHOME = 57;

  private static final int LAYOUT_ITEMHOME = 58;

  private static final int LAYOUT_ITEMHOMEBLOCK = 59;

  private static final int LAYOUT_ITEMHOMEFIRSTTITLE = 60;

  private static final int LAYOUT_ITEMHOMESECONDTITLE = 61;

  private static final int LAYOUT_ITEMMYEMPLOYEECOMMONSECTIONCELL = 62;

  private static final int LAYOUT_ITEMMYEMPLOYEEPERSONALSECTION = 63;

  private static final int LAYOUT_ITEMMYTEAMDEPARTMENTV2 = 64;

  private static final int LAYOUT_ITEMMYTEAMIMMEDIATE = 65;

  private static final int LAYOUT_ITEMNDREGISTRATIONFORM = 66;

  private static final int LAYOUT_ITEMNEWSCENTER = 67;

  private static final int LAYOUT_ITEMORDERINGDETAIL = 68;

  private static final int LAYOUT_ITEMORDERINGLIST = 69;

  private static final int LAYOUT_ITEMORDERINGPRODUCTHEADER = 70;

  private static final int LAYOUT_ITEMORDERINGPRODUCTITEM = 71;

  private static final int LAYOUT_ITEMPERSONALREASON = 72;

  private static final int LAYOUT_ITEMPROFILECATEGORY = 73;

  private static final int LAYOUT_ITEMPROFILEFOOTER = 74;

  private static final int LAYOUT_ITEMPROFILEGROUP = 75;

  private static final int LAYOUT_ITEMPROFILEINFO = 76;

  private static final int LAYOUT_ITEMSALARYAMOUNTDETAIL = 77;

  private static final int LAYOUT_ITEMSALARYATTENDACEDATA = 78;

  private static final int LAYOUT_ITEMSALARYOVERTIMEDETAIL = 79;

  private static final int LAYOUT_ITEMSALARYOVERTIMEHEADER = 80;

  private static final int LAYOUT_ITEMSALARYREMNANTLEAVE = 81;

  private static final int LAYOUT_ITEMSALARYSUMMARY = 82;

  private static final int LAYOUT_ITEMSCHEDULINGMESSAGE = 83;

  private static final int LAYOUT_ITEMSECTIONMORE = 84;

  private static final int LAYOUT_ITEMSHIFTSEDITING = 85;

  private static final int LAYOUT_ITEMSHIFTSFILTER = 86;

  private static final int LAYOUT_ITEMSHIFTSFILTER2 = 87;

  private static final int LAYOUT_ITEMSPINNER = 88;

  private static final int LAYOUT_LAYOUTMYTEAMSEARCHBAR = 89;

  private static final int LAYOUT_LAYOUTSEARCHBARINDICATOR = 90;

  private static final int LAYOUT_NETWORKERRORFRAGMENT = 91;

  /**
   * Ids 92 to 96 are the only layouts whose binding constructors take a View array rather than a
   * single View. They are the only cases in the array overload of getDataBinder. The single-view
   * path builds them too, by wrapping its view in a one-element array.
   */
  private static final int LAYOUT_VIEWSALARYDETAILATTENDANCEDATA = 92;

  private static final int LAYOUT_VIEWSALARYDETAILDEDUCTION = 93;

  private static final int LAYOUT_VIEWSALARYDETAILOVERALLOVERTIME = 94;

  private static final int LAYOUT_VIEWSALARYDETAILPAYMENT = 95;

  /**
   * This is the highest id. The SparseIntArray and HashMap below are sized for 96 entries. The two
   * helpers cover ids up to 100, so an id of 101 or more would give methodIndex 2, which matches
   * no case, and getDataBinder would return null for that layout.
   */
  private static final int LAYOUT_VIEWSALARYDETAILREMNANTLEAVE = 96;

  /**
   * Translates each R.layout resource id, an arbitrary int, into the dense internal id above, so
   * the helper switches run on 1 to 96 rather than on resource ids. The initial capacity of 96
   * equals the number of puts in the static block, so the array holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

  static {
    // Runs once when DataBinderMapperImpl is initialized, before any getDataBinder call can read
    // the table. Each resource id must appear once, because a second put for the same key would
    // replace the earlier internal id. The order of the puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_force_update_passwd, LAYOUT_ACFRAGMENTFORCEUPDATEPASSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_forgot_passwd, LAYOUT_ACFRAGMENTFORGOTPASSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_forgot_reset_pass, LAYOUT_ACFRAGMENTFORGOTRESETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_forgot_verify_code, LAYOUT_ACFRAGMENTFORGOTVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_login, LAYOUT_ACFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_login_fido, LAYOUT_ACFRAGMENTLOGINFIDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_login_input, LAYOUT_ACFRAGMENTLOGININPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_login_launch, LAYOUT_ACFRAGMENTLOGINLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_login_success, LAYOUT_ACFRAGMENTLOGINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fragment_verify_account, LAYOUT_ACFRAGMENTVERIFYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar, LAYOUT_ACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.azure_fragment, LAYOUT_AZUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_personal_reason_choice, LAYOUT_DIALOGPERSONALREASONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_line, LAYOUT_FOOTERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attachment_preview, LAYOUT_FRAGMENTATTACHMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_rule_content2, LAYOUT_FRAGMENTCOMPANYRULECONTENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drag_home, LAYOUT_FRAGMENTDRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_immdeiately_employee, LAYOUT_FRAGMENTIMMDEIATELYEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ip_punch, LAYOUT_FRAGMENTIPPUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mtd_level_info, LAYOUT_FRAGMENTMTDLEVELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_team_detail_affiliated, LAYOUT_FRAGMENTMYTEAMDETAILAFFILIATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_team_detail_expatriate, LAYOUT_FRAGMENTMYTEAMDETAILEXPATRIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_team_section_more, LAYOUT_FRAGMENTMYTEAMSECTIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myteam_department_root, LAYOUT_FRAGMENTMYTEAMDEPARTMENTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myteam_department_v2, LAYOUT_FRAGMENTMYTEAMDEPARTMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myteam_employee_deatil, LAYOUT_FRAGMENTMYTEAMEMPLOYEEDEATIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myteam_v2, LAYOUT_FRAGMENTMYTEAMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nd_registration, LAYOUT_FRAGMENTNDREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_center, LAYOUT_FRAGMENTNEWSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ordering, LAYOUT_FRAGMENTORDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ordering_product_list, LAYOUT_FRAGMENTORDERINGPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ordering_product_note, LAYOUT_FRAGMENTORDERINGPRODUCTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_scheduling, LAYOUT_FRAGMENTPERSONALSCHEDULING);
    // A resource id added here without a matching case in the helper for its block still
    // translates to a nonzero id. getDataBinder then reaches that helper, matches nothing and
    // returns null. The table and the switches have to be changed together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_scheduling2, LAYOUT_FRAGMENTPERSONALSCHEDULING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_scheduling_edit, LAYOUT_FRAGMENTPERSONALSCHEDULINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pr_salary_list, LAYOUT_FRAGMENTPRSALARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pr_salary_password, LAYOUT_FRAGMENTPRSALARYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy_option, LAYOUT_FRAGMENTPRIVACYPOLICYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_punch_extend_reason, LAYOUT_FRAGMENTPUNCHEXTENDREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salary_detail, LAYOUT_FRAGMENTSALARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salary_forgot_pass, LAYOUT_FRAGMENTSALARYFORGOTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salary_forgot_reset_pass, LAYOUT_FRAGMENTSALARYFORGOTRESETPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salary_forgot_verify_code, LAYOUT_FRAGMENTSALARYFORGOTVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduling2, LAYOUT_FRAGMENTSCHEDULING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tashift_schedule_remark, LAYOUT_FRAGMENTTASHIFTSCHEDULEREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_login, LAYOUT_FRAGMENTTHIRDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_login_web_view, LAYOUT_FRAGMENTTHIRDLOGINWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_line, LAYOUT_HEADERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drag_home, LAYOUT_ITEMDRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_block, LAYOUT_ITEMHOMEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_first_title, LAYOUT_ITEMHOMEFIRSTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_second_title, LAYOUT_ITEMHOMESECONDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_employee_common_section_cell, LAYOUT_ITEMMYEMPLOYEECOMMONSECTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_employee_personal_section, LAYOUT_ITEMMYEMPLOYEEPERSONALSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myteam_department_v2, LAYOUT_ITEMMYTEAMDEPARTMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myteam_immediate, LAYOUT_ITEMMYTEAMIMMEDIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nd_registration_form, LAYOUT_ITEMNDREGISTRATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newscenter, LAYOUT_ITEMNEWSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ordering_detail, LAYOUT_ITEMORDERINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ordering_list, LAYOUT_ITEMORDERINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ordering_product_header, LAYOUT_ITEMORDERINGPRODUCTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ordering_product_item, LAYOUT_ITEMORDERINGPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_reason, LAYOUT_ITEMPERSONALREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_category, LAYOUT_ITEMPROFILECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_footer, LAYOUT_ITEMPROFILEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_group, LAYOUT_ITEMPROFILEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_info, LAYOUT_ITEMPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salary_amount_detail, LAYOUT_ITEMSALARYAMOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salary_attendace_data, LAYOUT_ITEMSALARYATTENDACEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salary_overtime_detail, LAYOUT_ITEMSALARYOVERTIMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salary_overtime_header, LAYOUT_ITEMSALARYOVERTIMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salary_remnant_leave, LAYOUT_ITEMSALARYREMNANTLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salary_summary, LAYOUT_ITEMSALARYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scheduling_message, LAYOUT_ITEMSCHEDULINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_more, LAYOUT_ITEMSECTIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shifts_editing, LAYOUT_ITEMSHIFTSEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shifts_filter, LAYOUT_ITEMSHIFTSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shifts_filter2, LAYOUT_ITEMSHIFTSFILTER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner, LAYOUT_ITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_team_search_bar, LAYOUT_LAYOUTMYTEAMSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_bar_indicator, LAYOUT_LAYOUTSEARCHBARINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.network_error_fragment, LAYOUT_NETWORKERRORFRAGMENT);
    // The view_salary_detail layouts are registered the same way as every other layout. Whether a
    // single view or a view array is accepted is decided later by which getDataBinder overload is
    // called, not by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_salary_detail_attendance_data, LAYOUT_VIEWSALARYDETAILATTENDANCEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_salary_detail_deduction, LAYOUT_VIEWSALARYDETAILDEDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_salary_detail_overall_overtime, LAYOUT_VIEWSALARYDETAILOVERALLOVERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_salary_detail_payment, LAYOUT_VIEWSALARYDETAILPAYMENT);
    // Last of the 96 puts. The count of puts here, the number of constants and the 96 entries in
    // InnerLayoutIdLookup all agree, and any new layout needs an entry in each.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_salary_detail_remnant_leave, LAYOUT_VIEWSALARYDETAILREMNANTLEAVE);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. For example,
   * R.layout.fragment_setting maps to internal id 52, and (52 - 1) / 50 = 1 sends it to
   * internalGetViewDataBinding1. That helper returns a FragmentSettingBindingImpl when the view's
   * tag equals "layout/fragment_setting_0" and throws IllegalArgumentException for any other tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0 from SparseIntArray.get. The next test turns
    // that into the null return at the end of the method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. A view from a layout this class does not
      // handle therefore gets null back, and its tag, present or not, is never examined.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked against the expected
      // string. This is treated as an error and thrown, rather than returned as null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1; each helper method handles a block of 50 ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: internal id 1 gives 0, id 50 gives 49 / 50 = 0, id 51 gives 1, and id 96
      // gives 95 / 50 = 1. Any other methodIndex matches neither case and falls through to the
      // null return below.
      switch(methodIndex) {
        case 0: {
          // The tag already read is passed along, so each helper compares against this one value
          // and does not read the view's tag again.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a resource id that has no internal id, or for an internal id whose block has no
    // helper.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Every case follows the same rule: layoutId has already chosen
   * the case, and the tag is only checked against that case's single string. A match constructs
   * the binding with the component and the root view. Any other tag, including a non-String
   * object, throws IllegalArgumentException naming the layout and the tag received.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal id, not the resource id, so the case labels are the constants at
    // the top of the class and must match the values stored in INTERNAL_LAYOUT_ID_LOOKUP.
    switch(internalId) {
          case  LAYOUT_ACFRAGMENTFORCEUPDATEPASSWD: {
            // equals is called on the string literal, so a tag of any type can be compared. A tag
            // that is not an equal String gives false and reaches the throw below.
            if ("layout/ac_fragment_force_update_passwd_0".equals(tag)) {
              return new AcFragmentForceUpdatePasswdBindingImpl(component, view);
            }
            // String concatenation calls the tag's toString, so the message shows exactly what the
            // view carried next to the name of the layout that was expected.
            throw new IllegalArgumentException("The tag for ac_fragment_force_update_passwd is invalid. Received: " + tag);
          }
          case  LAYOUT_ACFRAGMENTFORGOTPASSWD: {
            if ("layout/ac_fragment_forgot_passwd_0".equals(tag)) {
              return new AcFragmentForgotPasswdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_forgot_passwd is invalid. Received: " + tag);
          }
          case  LAYOUT_ACFRAGMENTFORGOTRESETPASS: {
            if ("layout/ac_fragment_forgot_reset_pass_0".equals(tag)) {
              return new AcFragmentForgotResetPassBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_forgot_reset_pass is invalid. Received: " + tag);
          }
          case  LAYOUT_ACFRAGMENTFORGOTVERIFYCODE: {
            if ("layout/ac_fragment_forgot_verify_code_0".equals(tag)) {
              return new AcFragmentForgotVerifyCodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_forgot_verify_code is invalid. Received: " + tag);
          }
          case  LAYOUT_ACFRAGMENTLOGIN: {
            if ("layout/ac_fragment_login_0".equals(tag)) {
              return new AcFragmentLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACFRAGMENTLOGINFIDO: {
            if ("layout/ac_fragment_login_fido_0".equals(tag)) {
              return new AcFragmentLoginFidoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_login_fido is invalid. Received: " + tag);
          }
          case  LAYOUT_ACFRAGMENTLOGININPUT: {
            if ("layout/ac_fragment_login_input_0".equals(tag)) {
              return new AcFragmentLoginInputBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_login_input is invalid. Received: " + tag);
          }
          case  LAYOUT_ACFRAGMENTLOGINLAUNCH: {
            if ("layout/ac_fragment_login_launch_0".equals(tag)) {
              return new AcFragmentLoginLaunchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_login_launch is invalid. Received: " + tag);
          }
          case  LAYOUT_ACFRAGMENTLOGINSUCCESS: {
            if ("layout/ac_fragment_login_success_0".equals(tag)) {
              return new AcFragmentLoginSuccessBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_login_success is invalid. Received: " + tag);
          }
          case  LAYOUT_ACFRAGMENTVERIFYACCOUNT: {
            if ("layout/ac_fragment_verify_account_0".equals(tag)) {
              return new AcFragmentVerifyAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_verify_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIONBAR: {
            if ("layout/actionbar_0".equals(tag)) {
              return new ActionbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for actionbar is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_AZUREFRAGMENT: {
            if ("layout/azure_fragment_0".equals(tag)) {
              return new AzureFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for azure_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPERSONALREASONCHOICE: {
            if ("layout/dialog_personal_reason_choice_0".equals(tag)) {
              return new DialogPersonalReasonChoiceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_personal_reason_choice is invalid. Received: " + tag);
          }
          case  LAYOUT_FOOTERLINE: {
            if ("layout/footer_line_0".equals(tag)) {
              return new FooterLineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for footer_line is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTATTACHMENTPREVIEW: {
            if ("layout/fragment_attachment_preview_0".equals(tag)) {
              return new FragmentAttachmentPreviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_attachment_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMPANYRULECONTENT2: {
            if ("layout/fragment_company_rule_content2_0".equals(tag)) {
              return new FragmentCompanyRuleContent2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_company_rule_content2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDRAGHOME: {
            if ("layout/fragment_drag_home_0".equals(tag)) {
              return new FragmentDragHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_drag_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new FragmentHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTIMMDEIATELYEMPLOYEE: {
            if ("layout/fragment_immdeiately_employee_0".equals(tag)) {
              return new FragmentImmdeiatelyEmployeeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_immdeiately_employee is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTIPPUNCH: {
            if ("layout/fragment_ip_punch_0".equals(tag)) {
              return new FragmentIpPunchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ip_punch is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOCATION: {
            if ("layout/fragment_location_0".equals(tag)) {
              return new FragmentLocationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMTDLEVELINFO: {
            if ("layout/fragment_mtd_level_info_0".equals(tag)) {
              return new FragmentMtdLevelInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mtd_level_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYTEAMDETAILAFFILIATED: {
            if ("layout/fragment_my_team_detail_affiliated_0".equals(tag)) {
              return new FragmentMyTeamDetailAffiliatedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_team_detail_affiliated is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYTEAMDETAILEXPATRIATE: {
            if ("layout/fragment_my_team_detail_expatriate_0".equals(tag)) {
              return new FragmentMyTeamDetailExpatriateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_team_detail_expatriate is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYTEAMSECTIONMORE: {
            if ("layout/fragment_my_team_section_more_0".equals(tag)) {
              return new FragmentMyTeamSectionMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_team_section_more is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYTEAMDEPARTMENTROOT: {
            if ("layout/fragment_myteam_department_root_0".equals(tag)) {
              return new FragmentMyteamDepartmentRootBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_myteam_department_root is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYTEAMDEPARTMENTV2: {
            if ("layout/fragment_myteam_department_v2_0".equals(tag)) {
              return new FragmentMyteamDepartmentV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_myteam_department_v2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYTEAMEMPLOYEEDEATIL: {
            // The tag literal must stay identical, character for character, to the key in
            // InnerLayoutIdLookup and to the layout's name. Renaming this layout means changing
            // both strings, the R.layout reference, the binding class and the constant together.
            if ("layout/fragment_myteam_employee_deatil_0".equals(tag)) {
              return new FragmentMyteamEmployeeDeatilBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_myteam_employee_deatil is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYTEAMV2: {
            if ("layout/fragment_myteam_v2_0".equals(tag)) {
              return new FragmentMyteamV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_myteam_v2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNDREGISTRATION: {
            if ("layout/fragment_nd_registration_0".equals(tag)) {
              return new FragmentNdRegistrationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_nd_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWS: {
            if ("layout/fragment_news_0".equals(tag)) {
              return new FragmentNewsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWSCENTER: {
            if ("layout/fragment_news_center_0".equals(tag)) {
              return new FragmentNewsCenterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news_center is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTORDERING: {
            if ("layout/fragment_ordering_0".equals(tag)) {
              return new FragmentOrderingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ordering is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTORDERINGPRODUCTLIST: {
            if ("layout/fragment_ordering_product_list_0".equals(tag)) {
              return new FragmentOrderingProductListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ordering_product_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTORDERINGPRODUCTNOTE: {
            if ("layout/fragment_ordering_product_note_0".equals(tag)) {
              return new FragmentOrderingProductNoteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ordering_product_note is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPERSONALSCHEDULING: {
            if ("layout/fragment_personal_scheduling_0".equals(tag)) {
              return new FragmentPersonalSchedulingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_personal_scheduling is invalid. Received: " + tag);
          }
          // Tags are compared whole, so "layout/fragment_personal_scheduling2_0" never satisfies
          // the fragment_personal_scheduling case above, even though the names share a prefix.
          // Each of the three scheduling layouts has its own exact tag.
          case  LAYOUT_FRAGMENTPERSONALSCHEDULING2: {
            if ("layout/fragment_personal_scheduling2_0".equals(tag)) {
              return new FragmentPersonalScheduling2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_personal_scheduling2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPERSONALSCHEDULINGEDIT: {
            if ("layout/fragment_personal_scheduling_edit_0".equals(tag)) {
              return new FragmentPersonalSchedulingEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_personal_scheduling_edit is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPRSALARYLIST: {
            if ("layout/fragment_pr_salary_list_0".equals(tag)) {
              return new FragmentPrSalaryListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pr_salary_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPRSALARYPASSWORD: {
            if ("layout/fragment_pr_salary_password_0".equals(tag)) {
              return new FragmentPrSalaryPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pr_salary_password is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPRIVACYPOLICYOPTION: {
            if ("layout/fragment_privacy_policy_option_0".equals(tag)) {
              return new FragmentPrivacyPolicyOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_privacy_policy_option is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILE: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new FragmentProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILEDETAIL: {
            if ("layout/fragment_profile_detail_0".equals(tag)) {
              return new FragmentProfileDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPUNCHEXTENDREASON: {
            if ("layout/fragment_punch_extend_reason_0".equals(tag)) {
              return new FragmentPunchExtendReasonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_punch_extend_reason is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTQRCODE: {
            if ("layout/fragment_qrcode_0".equals(tag)) {
              return new FragmentQrcodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_qrcode is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSALARYDETAIL: {
            if ("layout/fragment_salary_detail_0".equals(tag)) {
              return new FragmentSalaryDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_salary_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSALARYFORGOTPASS: {
            if ("layout/fragment_salary_forgot_pass_0".equals(tag)) {
              return new FragmentSalaryForgotPassBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_salary_forgot_pass is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSALARYFORGOTRESETPASS: {
            if ("layout/fragment_salary_forgot_reset_pass_0".equals(tag)) {
              return new FragmentSalaryForgotResetPassBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_salary_forgot_reset_pass is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSALARYFORGOTVERIFYCODE: {
            if ("layout/fragment_salary_forgot_verify_code_0".equals(tag)) {
              return new FragmentSalaryForgotVerifyCodeBindingImpl(component, view);
            }
            // This is the last case of the first block, internal id 50. A case for an id above 50
            // placed in this switch would never run, because getDataBinder sends such ids to
            // internalGetViewDataBinding1.
            throw new IllegalArgumentException("The tag for fragment_salary_forgot_verify_code is invalid. Received: " + tag);
          }
    }
    // With the current table, every id from 1 to 50 has a case above. This return is reached only
    // if an id in that range is left without a case.
    return null;
  }

  /**
   * Handles internal ids 51 to 96 with the same exact-tag rule as the first helper. Ids 92 to 96
   * differ only in handing their binding constructor the view inside a one-element array.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
          // Internal id 51, the smallest value for which (id - 1) / 50 equals 1.
          case  LAYOUT_FRAGMENTSCHEDULING2: {
            if ("layout/fragment_scheduling2_0".equals(tag)) {
              return new FragmentScheduling2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_scheduling2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSETTING: {
            if ("layout/fragment_setting_0".equals(tag)) {
              return new FragmentSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTASHIFTSCHEDULEREMARK: {
            if ("layout/fragment_tashift_schedule_remark_0".equals(tag)) {
              return new FragmentTashiftScheduleRemarkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tashift_schedule_remark is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTHIRDLOGIN: {
            if ("layout/fragment_third_login_0".equals(tag)) {
              return new FragmentThirdLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_third_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTHIRDLOGINWEBVIEW: {
            if ("layout/fragment_third_login_web_view_0".equals(tag)) {
              return new FragmentThirdLoginWebViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_third_login_web_view is invalid. Received: " + tag);
          }
          case  LAYOUT_HEADERLINE: {
            if ("layout/header_line_0".equals(tag)) {
              return new HeaderLineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for header_line is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDRAGHOME: {
            if ("layout/item_drag_home_0".equals(tag)) {
              return new ItemDragHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_drag_home is invalid. Received: " + tag);
          }
          // item_home, item_home_block and the two title layouts each have their own tag. The tag
          // alone never chooses among them: layoutId picks the case first. A view tagged for
          // item_home_block but passed with item_home's layout id is rejected here.
          case  LAYOUT_ITEMHOME: {
            if ("layout/item_home_0".equals(tag)) {
              return new ItemHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEBLOCK: {
            if ("layout/item_home_block_0".equals(tag)) {
              return new ItemHomeBlockBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_block is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMEFIRSTTITLE: {
            if ("layout/item_home_first_title_0".equals(tag)) {
              return new ItemHomeFirstTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_first_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOMESECONDTITLE: {
            if ("layout/item_home_second_title_0".equals(tag)) {
              return new ItemHomeSecondTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_second_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYEMPLOYEECOMMONSECTIONCELL: {
            if ("layout/item_my_employee_common_section_cell_0".equals(tag)) {
              return new ItemMyEmployeeCommonSectionCellBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_my_employee_common_section_cell is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYEMPLOYEEPERSONALSECTION: {
            if ("layout/item_my_employee_personal_section_0".equals(tag)) {
              return new ItemMyEmployeePersonalSectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_my_employee_personal_section is invalid. Received: " + tag);
          }
          // The item and fragment versions of myteam_department_v2 are separate layouts with
          // separate internal ids (64 and 28), tags and binding classes. They are dispatched to
          // different helpers, since (64 - 1) / 50 = 1 and (28 - 1) / 50 = 0.
          case  LAYOUT_ITEMMYTEAMDEPARTMENTV2: {
            if ("layout/item_myteam_department_v2_0".equals(tag)) {
              return new ItemMyteamDepartmentV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_myteam_department_v2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYTEAMIMMEDIATE: {
            if ("layout/item_myteam_immediate_0".equals(tag)) {
              return new ItemMyteamImmediateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_myteam_immediate is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNDREGISTRATIONFORM: {
            if ("layout/item_nd_registration_form_0".equals(tag)) {
              return new ItemNdRegistrationFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_nd_registration_form is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNEWSCENTER: {
            if ("layout/item_newscenter_0".equals(tag)) {
              return new ItemNewscenterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_newscenter is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERINGDETAIL: {
            if ("layout/item_ordering_detail_0".equals(tag)) {
              return new ItemOrderingDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ordering_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERINGLIST: {
            if ("layout/item_ordering_list_0".equals(tag)) {
              return new ItemOrderingListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ordering_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERINGPRODUCTHEADER: {
            if ("layout/item_ordering_product_header_0".equals(tag)) {
              return new ItemOrderingProductHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ordering_product_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORDERINGPRODUCTITEM: {
            if ("layout/item_ordering_product_item_0".equals(tag)) {
              return new ItemOrderingProductItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ordering_product_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPERSONALREASON: {
            if ("layout/item_personal_reason_0".equals(tag)) {
              return new ItemPersonalReasonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_personal_reason is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROFILECATEGORY: {
            if ("layout/item_profile_category_0".equals(tag)) {
              return new ItemProfileCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_category is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROFILEFOOTER: {
            if ("layout/item_profile_footer_0".equals(tag)) {
              return new ItemProfileFooterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_footer is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROFILEGROUP: {
            if ("layout/item_profile_group_0".equals(tag)) {
              return new ItemProfileGroupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_group is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROFILEINFO: {
            if ("layout/item_profile_info_0".equals(tag)) {
              return new ItemProfileInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_profile_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSALARYAMOUNTDETAIL: {
            if ("layout/item_salary_amount_detail_0".equals(tag)) {
              return new ItemSalaryAmountDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_salary_amount_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSALARYATTENDACEDATA: {
            if ("layout/item_salary_attendace_data_0".equals(tag)) {
              return new ItemSalaryAttendaceDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_salary_attendace_data is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSALARYOVERTIMEDETAIL: {
            if ("layout/item_salary_overtime_detail_0".equals(tag)) {
              return new ItemSalaryOvertimeDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_salary_overtime_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSALARYOVERTIMEHEADER: {
            if ("layout/item_salary_overtime_header_0".equals(tag)) {
              return new ItemSalaryOvertimeHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_salary_overtime_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSALARYREMNANTLEAVE: {
            if ("layout/item_salary_remnant_leave_0".equals(tag)) {
              return new ItemSalaryRemnantLeaveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_salary_remnant_leave is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSALARYSUMMARY: {
            if ("layout/item_salary_summary_0".equals(tag)) {
              return new ItemSalarySummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_salary_summary is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSCHEDULINGMESSAGE: {
            if ("layout/item_scheduling_message_0".equals(tag)) {
              return new ItemSchedulingMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_scheduling_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSECTIONMORE: {
            if ("layout/item_section_more_0".equals(tag)) {
              return new ItemSectionMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_section_more is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSHIFTSEDITING: {
            if ("layout/item_shifts_editing_0".equals(tag)) {
              return new ItemShiftsEditingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_shifts_editing is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSHIFTSFILTER: {
            if ("layout/item_shifts_filter_0".equals(tag)) {
              return new ItemShiftsFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_shifts_filter is invalid. Received: " + tag);
          }
          // item_shifts_filter2 needs its full tag. "layout/item_shifts_filter_0" is not accepted
          // here, and this case's tag is not accepted by the item_shifts_filter case.
          case  LAYOUT_ITEMSHIFTSFILTER2: {
            if ("layout/item_shifts_filter2_0".equals(tag)) {
              return new ItemShiftsFilter2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_shifts_filter2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSPINNER: {
            if ("layout/item_spinner_0".equals(tag)) {
              return new ItemSpinnerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMYTEAMSEARCHBAR: {
            if ("layout/layout_my_team_search_bar_0".equals(tag)) {
              return new LayoutMyTeamSearchBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_my_team_search_bar is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSEARCHBARINDICATOR: {
            if ("layout/layout_search_bar_indicator_0".equals(tag)) {
              return new LayoutSearchBarIndicatorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_search_bar_indicator is invalid. Received: " + tag);
          }
          case  LAYOUT_NETWORKERRORFRAGMENT: {
            if ("layout/network_error_fragment_0".equals(tag)) {
              return new NetworkErrorFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for network_error_fragment is invalid. Received: " + tag);
          }
          // This binding class is constructed from a View array. The single root view is wrapped
          // in a new one-element array, the same shape of argument the array overload passes
          // through when given one view.
          case  LAYOUT_VIEWSALARYDETAILATTENDANCEDATA: {
            if ("layout/view_salary_detail_attendance_data_0".equals(tag)) {
              return new ViewSalaryDetailAttendanceDataBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_salary_detail_attendance_data is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSALARYDETAILDEDUCTION: {
            if ("layout/view_salary_detail_deduction_0".equals(tag)) {
              return new ViewSalaryDetailDeductionBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_salary_detail_deduction is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSALARYDETAILOVERALLOVERTIME: {
            if ("layout/view_salary_detail_overall_overtime_0".equals(tag)) {
              return new ViewSalaryDetailOverallOvertimeBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_salary_detail_overall_overtime is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSALARYDETAILPAYMENT: {
            if ("layout/view_salary_detail_payment_0".equals(tag)) {
              return new ViewSalaryDetailPaymentBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_salary_detail_payment is invalid. Received: " + tag);
          }
          // Internal id 96 is the last case. A new layout numbered up to 100 can be added to this
          // switch, and one numbered higher needs another helper and another case in
          // getDataBinder.
          case  LAYOUT_VIEWSALARYDETAILREMNANTLEAVE: {
            if ("layout/view_salary_detail_remnant_leave_0".equals(tag)) {
              return new ViewSalaryDetailRemnantLeaveBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_salary_detail_remnant_leave is invalid. Received: " + tag);
          }
    }
    // Reached only for an internal id in 51 to 96 that has no case, which does not happen with the
    // current table.
    return null;
  }

  /**
   * Builds a binding for a layout given as several root views. Only the five view_salary_detail
   * layouts have cases here. Any other known layout, like an unknown one, gets null. Only the
   * first view's tag is checked, and the array is passed to the binding constructor as received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so null is returned before
    // views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload, and 0 still means unknown. No
    // block split is needed because all five cases sit in one switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is inspected. Tags on the other views in the array are not checked by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch covers internal ids 92 to 96 only. For example, fragment_setting maps to 52,
      // matches no case here and falls through to return null, even when views[0] carries its
      // correct tag.
      switch(localizedLayoutId) {
        // The tag expected here is the same string the single-view helper checks for this layout,
        // so one tag serves both ways of building the binding.
        case  LAYOUT_VIEWSALARYDETAILATTENDANCEDATA: {
          if ("layout/view_salary_detail_attendance_data_0".equals(tag)) {
            return new ViewSalaryDetailAttendanceDataBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_salary_detail_attendance_data is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSALARYDETAILDEDUCTION: {
          if ("layout/view_salary_detail_deduction_0".equals(tag)) {
            return new ViewSalaryDetailDeductionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_salary_detail_deduction is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSALARYDETAILOVERALLOVERTIME: {
          if ("layout/view_salary_detail_overall_overtime_0".equals(tag)) {
            return new ViewSalaryDetailOverallOvertimeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_salary_detail_overall_overtime is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSALARYDETAILPAYMENT: {
          if ("layout/view_salary_detail_payment_0".equals(tag)) {
            return new ViewSalaryDetailPaymentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_salary_detail_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSALARYDETAILREMNANTLEAVE: {
          if ("layout/view_salary_detail_remnant_leave_0".equals(tag)) {
            return new ViewSalaryDetailRemnantLeaveBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_salary_detail_remnant_leave is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for a layout handled here whose binding is built from a single view.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id, with 0 meaning that no
   * layout here uses the tag. For example, "layout/item_spinner_0" returns R.layout.item_spinner,
   * while "layout/item_spinner" without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the nested lookup class is touched, so it never causes
    // InnerLayoutIdLookup to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and runs its static block. The
    // result is kept as an Integer because an unknown tag gives null, and unboxing that null
    // directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is the platform's null resource id, Resources.ID_NULL, so it cannot be confused with a
    // real layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a numeric id from 0 to 23 as listed in InnerBrLookup.
   * Any other id gives null, because SparseArray.get returns null for a missing key. Example: 13
   * gives "position" and 22 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here is what first initializes InnerBrLookup and builds its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding two new mapper instances on every call. Changes a caller makes to
   * the returned list do not affect this class or later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class, so under Java's initialization rules its table is built only
   * when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself is
   * initialized.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its 24 entries, keys 0 to 23 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Key 0 is "_all". The other names are in sorted character order, with uppercase before
      // lowercase, which matches "viewModel" at 22 preceding "viewmodel" at 23.
      sKeys.put(0, "_all");
      sKeys.put(1, "azure");
      sKeys.put(2, "formData");
      sKeys.put(3, "isNeedDependentsData");
      sKeys.put(4, "isShowPrivacy");
      sKeys.put(5, "isUnactivatedUser");
      sKeys.put(6, "item");
      sKeys.put(7, "keyUpdate");
      sKeys.put(8, "loginCommonViewModel");
      sKeys.put(9, "moduleData");
      sKeys.put(10, "myOrder");
      sKeys.put(11, "news");
      sKeys.put(12, "personalReasons");
      sKeys.put(13, "position");
      sKeys.put(14, "postOrder");
      sKeys.put(15, "remnantLeave");
      sKeys.put(16, "ruleViewModel");
      sKeys.put(17, "salaryAmountDetail");
      sKeys.put(18, "salarySummary");
      sKeys.put(19, "schedulingMessage");
      sKeys.put(20, "shiftScheduling");
      sKeys.put(21, "thirdCompany");
      sKeys.put(22, "viewModel");
      // Lookups are case-sensitive, so the two view-model names are distinct ids, and each
      // resolves only to its own exact spelling.
      sKeys.put(23, "viewmodel");
    }
  }

  /**
   * Tag-to-resource-id map used only by getLayoutId and, like InnerBrLookup, built on first use.
   * Its keys must match the tag literals in the getDataBinder helpers character for character.
   * Otherwise a tag that getLayoutId resolves would still be rejected when the binding is built.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are whole tag strings and values are boxed R.layout ids. get returns null for a key
     * that is not present, which getLayoutId turns into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(96);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag can be
      // turned into a resource id here, then into an internal id there, and back to the same tag
      // literal in the helper switch.
      sKeys.put("layout/ac_fragment_force_update_passwd_0", R.layout.ac_fragment_force_update_passwd);
      sKeys.put("layout/ac_fragment_forgot_passwd_0", R.layout.ac_fragment_forgot_passwd);
      sKeys.put("layout/ac_fragment_forgot_reset_pass_0", R.layout.ac_fragment_forgot_reset_pass);
      sKeys.put("layout/ac_fragment_forgot_verify_code_0", R.layout.ac_fragment_forgot_verify_code);
      sKeys.put("layout/ac_fragment_login_0", R.layout.ac_fragment_login);
      sKeys.put("layout/ac_fragment_login_fido_0", R.layout.ac_fragment_login_fido);
      sKeys.put("layout/ac_fragment_login_input_0", R.layout.ac_fragment_login_input);
      sKeys.put("layout/ac_fragment_login_launch_0", R.layout.ac_fragment_login_launch);
      sKeys.put("layout/ac_fragment_login_success_0", R.layout.ac_fragment_login_success);
      sKeys.put("layout/ac_fragment_verify_account_0", R.layout.ac_fragment_verify_account);
      sKeys.put("layout/actionbar_0", R.layout.actionbar);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/azure_fragment_0", R.layout.azure_fragment);
      sKeys.put("layout/dialog_personal_reason_choice_0", R.layout.dialog_personal_reason_choice);
      sKeys.put("layout/footer_line_0", R.layout.footer_line);
      sKeys.put("layout/fragment_attachment_preview_0", R.layout.fragment_attachment_preview);
      sKeys.put("layout/fragment_company_rule_content2_0", R.layout.fragment_company_rule_content2);
      sKeys.put("layout/fragment_drag_home_0", R.layout.fragment_drag_home);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_immdeiately_employee_0", R.layout.fragment_immdeiately_employee);
      sKeys.put("layout/fragment_ip_punch_0", R.layout.fragment_ip_punch);
      sKeys.put("layout/fragment_location_0", R.layout.fragment_location);
      sKeys.put("layout/fragment_mtd_level_info_0", R.layout.fragment_mtd_level_info);
      sKeys.put("layout/fragment_my_team_detail_affiliated_0", R.layout.fragment_my_team_detail_affiliated);
      sKeys.put("layout/fragment_my_team_detail_expatriate_0", R.layout.fragment_my_team_detail_expatriate);
      sKeys.put("layout/fragment_my_team_section_more_0", R.layout.fragment_my_team_section_more);
      sKeys.put("layout/fragment_myteam_department_root_0", R.layout.fragment_myteam_department_root);
      sKeys.put("layout/fragment_myteam_department_v2_0", R.layout.fragment_myteam_department_v2);
      sKeys.put("layout/fragment_myteam_employee_deatil_0", R.layout.fragment_myteam_employee_deatil);
      sKeys.put("layout/fragment_myteam_v2_0", R.layout.fragment_myteam_v2);
      sKeys.put("layout/fragment_nd_registration_0", R.layout.fragment_nd_registration);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_center_0", R.layout.fragment_news_center);
      sKeys.put("layout/fragment_ordering_0", R.layout.fragment_ordering);
      sKeys.put("layout/fragment_ordering_product_list_0", R.layout.fragment_ordering_product_list);
      sKeys.put("layout/fragment_ordering_product_note_0", R.layout.fragment_ordering_product_note);
      sKeys.put("layout/fragment_personal_scheduling_0", R.layout.fragment_personal_scheduling);
      // Because the HashMap compares whole strings, the fragment_personal_scheduling2 and
      // fragment_personal_scheduling_edit keys never collide with
      // "layout/fragment_personal_scheduling_0". Each of the three tags maps to its own resource
      // id.
      sKeys.put("layout/fragment_personal_scheduling2_0", R.layout.fragment_personal_scheduling2);
      sKeys.put("layout/fragment_personal_scheduling_edit_0", R.layout.fragment_personal_scheduling_edit);
      sKeys.put("layout/fragment_pr_salary_list_0", R.layout.fragment_pr_salary_list);
      sKeys.put("layout/fragment_pr_salary_password_0", R.layout.fragment_pr_salary_password);
      sKeys.put("layout/fragment_privacy_policy_option_0", R.layout.fragment_privacy_policy_option);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_detail_0", R.layout.fragment_profile_detail);
      sKeys.put("layout/fragment_punch_extend_reason_0", R.layout.fragment_punch_extend_reason);
      sKeys.put("layout/fragment_qrcode_0", R.layout.fragment_qrcode);
      sKeys.put("layout/fragment_salary_detail_0", R.layout.fragment_salary_detail);
      sKeys.put("layout/fragment_salary_forgot_pass_0", R.layout.fragment_salary_forgot_pass);
      sKeys.put("layout/fragment_salary_forgot_reset_pass_0", R.layout.fragment_salary_forgot_reset_pass);
      sKeys.put("layout/fragment_salary_forgot_verify_code_0", R.layout.fragment_salary_forgot_verify_code);
      sKeys.put("layout/fragment_scheduling2_0", R.layout.fragment_scheduling2);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_tashift_schedule_remark_0", R.layout.fragment_tashift_schedule_remark);
      sKeys.put("layout/fragment_third_login_0", R.layout.fragment_third_login);
      sKeys.put("layout/fragment_third_login_web_view_0", R.layout.fragment_third_login_web_view);
      sKeys.put("layout/header_line_0", R.layout.header_line);
      sKeys.put("layout/item_drag_home_0", R.layout.item_drag_home);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_home_block_0", R.layout.item_home_block);
      sKeys.put("layout/item_home_first_title_0", R.layout.item_home_first_title);
      sKeys.put("layout/item_home_second_title_0", R.layout.item_home_second_title);
      sKeys.put("layout/item_my_employee_common_section_cell_0", R.layout.item_my_employee_common_section_cell);
      sKeys.put("layout/item_my_employee_personal_section_0", R.layout.item_my_employee_personal_section);
      sKeys.put("layout/item_myteam_department_v2_0", R.layout.item_myteam_department_v2);
      sKeys.put("layout/item_myteam_immediate_0", R.layout.item_myteam_immediate);
      sKeys.put("layout/item_nd_registration_form_0", R.layout.item_nd_registration_form);
      sKeys.put("layout/item_newscenter_0", R.layout.item_newscenter);
      sKeys.put("layout/item_ordering_detail_0", R.layout.item_ordering_detail);
      sKeys.put("layout/item_ordering_list_0", R.layout.item_ordering_list);
      sKeys.put("layout/item_ordering_product_header_0", R.layout.item_ordering_product_header);
      sKeys.put("layout/item_ordering_product_item_0", R.layout.item_ordering_product_item);
      sKeys.put("layout/item_personal_reason_0", R.layout.item_personal_reason);
      sKeys.put("layout/item_profile_category_0", R.layout.item_profile_category);
      sKeys.put("layout/item_profile_footer_0", R.layout.item_profile_footer);
      sKeys.put("layout/item_profile_group_0", R.layout.item_profile_group);
      sKeys.put("layout/item_profile_info_0", R.layout.item_profile_info);
      sKeys.put("layout/item_salary_amount_detail_0", R.layout.item_salary_amount_detail);
      sKeys.put("layout/item_salary_attendace_data_0", R.layout.item_salary_attendace_data);
      sKeys.put("layout/item_salary_overtime_detail_0", R.layout.item_salary_overtime_detail);
      sKeys.put("layout/item_salary_overtime_header_0", R.layout.item_salary_overtime_header);
      sKeys.put("layout/item_salary_remnant_leave_0", R.layout.item_salary_remnant_leave);
      sKeys.put("layout/item_salary_summary_0", R.layout.item_salary_summary);
      sKeys.put("layout/item_scheduling_message_0", R.layout.item_scheduling_message);
      sKeys.put("layout/item_section_more_0", R.layout.item_section_more);
      sKeys.put("layout/item_shifts_editing_0", R.layout.item_shifts_editing);
      sKeys.put("layout/item_shifts_filter_0", R.layout.item_shifts_filter);
      sKeys.put("layout/item_shifts_filter2_0", R.layout.item_shifts_filter2);
      sKeys.put("layout/item_spinner_0", R.layout.item_spinner);
      sKeys.put("layout/layout_my_team_search_bar_0", R.layout.layout_my_team_search_bar);
      sKeys.put("layout/layout_search_bar_indicator_0", R.layout.layout_search_bar_indicator);
      sKeys.put("layout/network_error_fragment_0", R.layout.network_error_fragment);
      // The view_salary_detail tags resolve here like any other layout. Only getDataBinder treats
      // these five differently, by building them from a view array.
      sKeys.put("layout/view_salary_detail_attendance_data_0", R.layout.view_salary_detail_attendance_data);
      sKeys.put("layout/view_salary_detail_deduction_0", R.layout.view_salary_detail_deduction);
      sKeys.put("layout/view_salary_detail_overall_overtime_0", R.layout.view_salary_detail_overall_overtime);
      sKeys.put("layout/view_salary_detail_payment_0", R.layout.view_salary_detail_payment);
      // Last of 96 entries. A repeated key would replace the earlier value without error, so every
      // tag must be unique for this map and the helper switches to agree.
      sKeys.put("layout/view_salary_detail_remnant_leave_0", R.layout.view_salary_detail_remnant_leave);
    }
  }
}
