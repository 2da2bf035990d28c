/*
 * Shared approval-center constants: screen identifiers, category codes in both name and
 * numeric-string form, local database and table names, file-type icon drawables, and preference
 * keys for notice counts. A helper returns all of the notice keys together.
 */
package com.bramelor.tube.ApprovalCenter.Utils;

import com.bramelor.tube.R;

public class Pub {
    /**
     * Screen identifiers. The numbers skip 4 through 7, and 99 stands apart for spinner results.
     */
    public final static int NO_REVIEW_CENTER = 0;
    public final static int NO_WAIT_APPROVE = 1;
    public final static int NO_WAIT_REVIEW_LIST = 2;
    public final static int NO_REVIEW_SKD_CHECK = 3;
    public final static int NO_INTERVIEW_RECORD_DETAIL = 8;
    public final static int NO_INTERVIEW_RECORD = 9;
    public final static int NO_INTERVIEW_RESULT = 10;
    public final static int NO_RESUME_REVIEW = 11;
    public final static int NO_RESUME_REVIEW_IN_OUT = 12;

    public final static int NO_INTERVIEW_RESULT_IN_OUT = 13;
    public final static int NO_WAIT_APPROVE_SUB_FOUR = 14;
    public final static int NO_SKD_QUERY_SUB_THREE = 15;
    public final static int SPINNER_RESULT = 99;

    /**
     * Each category has two codes: a name here and a numeric string in the PARAMS_ set below, with
     * CV review 10, interview record 20 and interview result 30.
     */
    public final static String CATEGORY_CODE_CV_REVIEW = "CVReview";
    public final static String CATEGORY_CODE_ITV_RECORD = "Itv_Record";
    public final static String CATEGORY_CODE_ITV_RESULT = "Itv_Result";
    /**
     * Has the same value, 2, as NO_WAIT_REVIEW_LIST, so the two cannot be told apart by value
     * alone.
     */
    public final static int API_SUSESS_NOTIFY_RESUME_REVIEW_LIST = 2;

    public final static String PARAMS_CATEGORY_CODE_CV_REVIEW = "10";
    public final static String PARAMS_CATEGORY_CODE_ITV_RECORD = "20";
    public final static String PARAMS_CATEGORY_CODE_ITV_RESULT = "30";

    public final static String DB_DATABASSE_NAME = "tubehrm";

    /**
     * The CV review table name equals CATEGORY_CODE_CV_REVIEW, while the two interview table names
     * drop the underscore used in their category codes.
     */
    public final static String DB_TABLE_NAME_PENDIN_GDATA_CV_REVIEW = "CVReview";
    public final static String DB_TABLE_NAME_PENDING_DATA_ITV_RECORD = "ItvRecord";
    public final static String DB_TABLE_NAME_PENDING_DATA_ITV_RESULT = "ItvResult";
    public final static String DB_TABLE_NAME_WAIT_APPROVE = "waitapprove";
    public final static String DB_TABLE_NAME_PROGRESS_QUERY = "progressquery";

    public final static String WA_CONTENT_TYPE_1 = "10001";
    public final static String WA_CONTENT_TYPE_2 = "10002";

    /**
     * Icons are looked up by index. Indexes 0 and 1 give the same drawable, and any index outside
     * 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    public final static int[] fileImg =
            {
                    R.drawable.ic_microsoft,
                    R.drawable.ic_microsoft,
                    R.drawable.ic_pdf,
                    R.drawable.ic_txt,
                    R.drawable.ic_zip,
                    R.drawable.ic_image,
            };

    public static final String NOTICE_FORM_NUMBERS = "getFormNumbers";
    public static final String NOTICE_INV_RECORD_NUMBERS = "getInvRecordNumbers";
    public static final String NOTICE_INV_RESULT_NUMBERS = "getInvResultNumbers";
    public static final String NOTICE_IN_PROCESSING = "getInprocessing";
    public static final String NOTICE_PROGRESS_QUERY_COUNT = "getProgressQueryCount";
    public static final String NOTICE_REVIEW_NUMBERS = "getReviewNumbers";

    /**
     * Builds a new array on every call, so a caller may change it. Its order differs from the
     * order in which the keys are declared.
     */
    public static String[] getAllNoticePrefKeys() {
        return new String[]{
                NOTICE_FORM_NUMBERS,
                NOTICE_IN_PROCESSING,
                NOTICE_INV_RECORD_NUMBERS,
                NOTICE_INV_RESULT_NUMBERS,
                NOTICE_PROGRESS_QUERY_COUNT,
                NOTICE_REVIEW_NUMBERS
        };
    }
}
