/*
 * Integer ids for bindable properties, one fixed int per name, so code can pass a small number
 * instead of a property name string.
 */
package androidx.databinding.library.baseAdapters;

/**
 * Ids run from 0 to 23 with no gaps. viewModel and viewmodel differ only in case and are separate
 * ids.
 */
public class BR {
  /**
   * Zero is kept for the whole-object case and never used by a named property. Named ids start at
   * 1, so a change signalled with 0 is not mistaken for any single field.
   */
  public static final int _all = 0;

  public static final int azure = 1;

  public static final int formData = 2;

  public static final int isNeedDependentsData = 3;

  public static final int isShowPrivacy = 4;

  public static final int isUnactivatedUser = 5;

  public static final int item = 6;

  public static final int keyUpdate = 7;

  public static final int loginCommonViewModel = 8;

  public static final int moduleData = 9;

  public static final int myOrder = 10;

  public static final int news = 11;

  public static final int personalReasons = 12;

  public static final int position = 13;

  public static final int postOrder = 14;

  public static final int remnantLeave = 15;

  public static final int ruleViewModel = 16;

  public static final int salaryAmountDetail = 17;

  public static final int salarySummary = 18;

  public static final int schedulingMessage = 19;

  public static final int shiftScheduling = 20;

  public static final int thirdCompany = 21;

  public static final int viewModel = 22;

  public static final int viewmodel = 23;
}
