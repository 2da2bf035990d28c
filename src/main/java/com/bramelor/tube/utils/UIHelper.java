/*
 * Static helpers that turn model data into display strings and apply them to Android views,
 * grouped into nested classes by screen: review-center category colors, resume date ranges, form
 * rows, attendance unit labels, TA scheduling text and news-type mapping. No helper keeps instance
 * state. Every time shown by the scheduling helpers is formatted in TubeApp.companyTimeZone.
 * updateSchedulingToTextView first asks hasDisplayableWorkSlot whether the slot layout can be
 * used, tries updateWorkSlotsToTextView, and falls back to the plain schedule lines when the check
 * fails or the slot path throws.
 */
package com.bramelor.tube.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.BaseFragment;
import com.bramelor.tube.NewsDepartmentFragment;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.model.BaseNews;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.model.PickerItem;
import com.bramelor.tube.ta.model.BaseEmployeeScheduling;
import com.bramelor.tube.ta.model.SupportInfo;
import com.bramelor.tube.ta.model.TAEmployeeScheduling;
import com.bramelor.tube.ta.model.TALeaveMessage;
import com.bramelor.tube.ta.model.TripMessage;
import com.bramelor.tube.ta.model.WorkSlot;
import com.bramelor.tube.ui.newsCenter.ordering.OrderingFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tube app class for UI helper methods.
 */
@Deprecated
public class UIHelper {

    /**
     * Get empty string if the value null.
     *
     * @param value string.
     * @return if value is null or 'null' string, returns empty str. ("")
     */
    public static String getEmptyIfNull(String value) {
        // The literal text "null" counts as missing too, so "null" and null both give "", while
        // "abc" comes back unchanged.
        return value == null || "null".equals(value) ? "" : value;
    }

    public static String getEmployeeNameWithLocal(Employee employee) {
        // Returns the stored name as it is; the employee argument must be non-null.
        return employee.getmEmployeeName();
    }

    // status bar must be above API 21 to use.
    public static void setStatusBarColor(Activity activity, int colorId) {
        // Window.setStatusBarColor reads its argument as an ARGB color value, so the int is
        // applied as given with no resource lookup.
        activity.getWindow().setStatusBarColor(colorId);
    }

    // region review center
    public static class ReviewCenterListHelper {

        /**
         * Maps a code string to a color resource. Related codes share one color, e.g. "51", "52"
         * and "53" all resolve to the same resource.
         */
        public enum Category {
            DEFAULT_CATEGORY("-1", R.color.color_text_black),
            PRE_JOB_VACANCY("11", R.color.color_bgn_157FCC),
            POST_JOB_VACANCY("12", R.color.color_bgn_157FCC),
            TRANSFER("21", R.color.color_bgn_4747B3),
            HIRE("31", R.color.color_bgn_4747B3),
            OLD_FORGET_PUNCH("41", R.color.color_bgn_68BC7E),
            NEW_FORGET_PUNCH("42", R.color.color_bgn_68BC7E),
            PRE_OVERTIME("51", R.color.color_bgn_36BBD5),
            POST_OVERTIME("52", R.color.color_bgn_36BBD5),
            REVOKE_OVERTIME("53", R.color.color_bgn_36BBD5),// Revoke overtime group.
            LEAVE("61", R.color.color_bgn_E95543),
            REVOKE_LEAVE("62", R.color.color_bgn_E95543),// Revoke leave group.
            TRIP("71", R.color.color_bgn_f5a623),
            REVOKE_TRIP("72", R.color.color_bgn_f5a623)// Revoke trip group.
            ;

            /**
             * Matched by exact string equality in getColor and setSecondTitleView.
             */
            private String code;
            private int color;

            Category(String code, int color) {
                this.code = code;
                this.color = color;
            }
        }

        /**
         * Linear scan over every category. The code must be non-null because code.equals is called
         * on it. An unmatched code such as "99" falls back to DEFAULT_CATEGORY's color.
         */
        public static int getColor(String code) {
            for (Category category : Category.values())
                if (code.equals(category.code))
                    return category.color;

            return Category.DEFAULT_CATEGORY.color;
        }

        /**
         * The second title is hidden (GONE, so it takes no layout space) for transfer "21" and
         * hire "31" whatever the title is, and for a null or empty title; otherwise it is shown
         * with the title. The code must be non-null.
         */
        public static void setSecondTitleView(final String code, String title, TextView tvSecondTitle) {

            if (code.equals(Category.TRANSFER.code) ||
                    code.equals(Category.HIRE.code) ||
                    TextUtils.isEmpty(title))
                tvSecondTitle.setVisibility(View.GONE);
            else {
                tvSecondTitle.setVisibility(View.VISIBLE);
                tvSecondTitle.setText(title);
            }
        }
    }
    // endregion

    // region Resume
    public static class ResumeHelper {
        /**
         * Placed between the two formatted dates, with no spaces around it.
         */
        private static final String DATE_SPACE = "-";

        /**
         * Create string used to display in data/time range TextView.
         *
         * @param startDate for formatting
         * @param endDate   for formatting
         * @return the corresponding display date interval.
         */
        public static String getIntervalDate(String startDate, String endDate) {
            // Both dates go through the same DateFormatterUtils call with the DATE_SLASH and
            // DATE_TIME_Tz_DASH formatters, so the two halves of the range have the same layout.
            final String startDateStr = DateFormatterUtils
                    .getSimpleFormattedDate(
                            DateFormatterUtils.Formatter.DATE_SLASH,
                            startDate,
                            DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH);

            final String endDateStr = DateFormatterUtils.
                    getSimpleFormattedDate(
                            DateFormatterUtils.Formatter.DATE_SLASH,
                            endDate,
                            DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH);

            // If either side formats to null or empty, the whole result is null rather than a half
            // range; otherwise it is start + "-" + end.
            if (TextUtils.isEmpty(startDateStr) || TextUtils.isEmpty(endDateStr))
                return null;
            else
                return startDateStr + DATE_SPACE + endDateStr;
        }
    }
    // endregion

    // region for layer form content.
    public static class LayerContentHelper {

        /**
         * Set the view with the title and content.
         *
         * @param rootView  for findViewById usage.
         * @param subViewId view layout id for inflater include.
         * @param title     the item title, will show on the top.
         * @param display   the item value, will show on the bottom.
         */
        public static void setView(View rootView, int subViewId, String title, String display) {
            // The title and value views are looked up inside the included block, so several blocks
            // can reuse the same child ids under one root.
            final View subView = rootView.findViewById(subViewId);
            final TextView layerTitle = subView.findViewById(R.id.apply_form_content_title);
            layerTitle.setText(title);

            // A null or empty value shows the SH_None string instead, so the value row is never
            // blank.
            if (TextUtils.isEmpty(display))
                ((TextView) subView.findViewById(R.id.apply_form_content_value)).setText(R.string.SH_None);
            else
                ((TextView) subView.findViewById(R.id.apply_form_content_value)).setText(display);
        }

        /**
         * Only the title view is written here; the value view keeps whatever text it had.
         */
        public static void setEmptyTileView(View rootView, int subViewId) {
            final View subView = rootView.findViewById(subViewId);
            final TextView layerTitle = subView.findViewById(R.id.apply_form_content_title);
            layerTitle.setText(R.string.SH_None);
        }
    }
    // endregion

    // region for attendance fragment.
    public static class DepartmentAttendanceFilterHelper {

        /**
         * Only a title of exactly one space counts as having no unit and yields "". Any other
         * title gets a "/" prefix unless noHead is set: title "Sales" gives "/Sales", or "Sales"
         * with noHead. An empty title gives "/".
         */
        public static String getUnit(PickerItem pickerItem, boolean noHead) {
            return " ".equals(pickerItem.getTitle()) ? "" :
                    "" + (noHead ? "" : "/") + pickerItem.getTitle();
        }

        /**
         * Uses the default with the leading slash.
         */
        public static String getUnit(PickerItem pickerItem) {
            return getUnit(pickerItem, false);
        }
    }
    // endregion

    // region for TA scheduling display

    /**
     * Class for TA BaseScheduling display helper class.
     */
    public static class BaseSchedulingHelper {

        /**
         * A space, the ideographic comma U+3001 and another space.
         */
        public final static String EMPLOYEE_SPACE = " \u3001 "; // space used to between employee's name.

        @Deprecated
        public static String getLeaveMessage(List<BaseEmployeeScheduling> employeeSchedulings) {
            // Joins employee names with EMPLOYEE_SPACE and no separator before the first one:
            // names A, B, C give "A 、 B 、 C", and an empty list gives "".
            String leaveMessageStr = "";
            boolean needEmptySpace = false;

            for (BaseEmployeeScheduling scheduling : employeeSchedulings) {
                if (needEmptySpace)
                    leaveMessageStr += EMPLOYEE_SPACE;
                else
                    needEmptySpace = true;


                leaveMessageStr += scheduling.getEmployeeName();
            }

            return leaveMessageStr;
        }

        /**
         * Get logic : leave start/end time display main method.
         * <br>
         * Builds the name and all leave messages (time start and end) for display.
         */
        public static String getLeaveSheetMessage(Context context, List<TAEmployeeScheduling> employeeSchedulingTeamList) {
            // Builds one line per employee, joined by "\n" with no trailing newline. Each line is
            // the formatted name string followed by that employee's leave ranges.
            String result = "";
            boolean isFirst = true;
            for (TAEmployeeScheduling item : employeeSchedulingTeamList) {
                if (!isFirst) result += "\n";
                isFirst = false;

                //region adds name to display.
                result += context.getString(
                        R.string.fragment_ta_scheduling_leave_shift_name_string,
                        item.getEmployeeName());
                //endregion

                //region set time area
                final List<TALeaveMessage> sheets = item.getLeaveSheets();
                // Stays true until the first range on this line is written, so only the second and
                // later ranges get an EMPLOYEE_SPACE in front: two sheets give "s1~e1 、 s2~e2".
                // The sheet list must be non-null.
                boolean isObtained = true;
                for (int index = 0; index < sheets.size(); index++) {
                    if (!isObtained) result += EMPLOYEE_SPACE;
                    else isObtained = false;

                    // Start and end are converted with TubeApp.companyTimeZone, so ranges show
                    // company time rather than device time.
                    result += DateFormatterUtils.getTzTime(
                            item.getLeaveSheets().get(index).getStartTime(),
                            TubeApp.companyTimeZone) + "~" +
                            DateFormatterUtils.getTzTime(
                                    item.getLeaveSheets().get(index).getEndTime(),
                                    TubeApp.companyTimeZone);
                }
                //endregion
            }

            return result;
        }

        /**
         * Get logic : trip start/end time display main method.
         * <br>
         * Builds the name and all trip messages (time start and end) for display.
         */
        public static String getTripSheetMessage(Context context, List<TAEmployeeScheduling> employeeSchedulingTeamList) {
            // Same layout as getLeaveSheetMessage, but reads the trip sheets. It also uses the
            // leave-shift name resource for each employee's prefix.
            String result = "";
            boolean isFirst = true;
            for (TAEmployeeScheduling item : employeeSchedulingTeamList) {
                if (!isFirst) result += "\n";
                isFirst = false;

                //region add name to display.
                result += context.getString(
                        R.string.fragment_ta_scheduling_leave_shift_name_string,
                        item.getEmployeeName());
                //endregion

                //region set time
                final List<TripMessage> sheets = item.getTripSheets();
                boolean isObtained = true;
                for (int index = 0; index < sheets.size(); index++) {
                    if (!isObtained) result += EMPLOYEE_SPACE;
                    else isObtained = false;

                    result += DateFormatterUtils.getTzTime(
                            item.getTripSheets().get(index).getStartTime(),
                            TubeApp.companyTimeZone) + "~" +
                            DateFormatterUtils.getTzTime(
                                    item.getTripSheets().get(index).getEndTime(),
                                    TubeApp.companyTimeZone);
                }
                //endregion
            }

            return result;
        }

        /**
         * The format resource receives four arguments in this order: name, the PT_Support label,
         * support department and shift name.
         */
        public static String getSupportMessage(Context context, BaseEmployeeScheduling employeeScheduling) {
            String result = context.getString(R.string.fragment_ta_scheduling_support_name_string,
                    employeeScheduling.getEmployeeName(),
                    context.getString(R.string.PT_Support),
                    employeeScheduling.getSupportDeptName(),
                    employeeScheduling.getShiftScheduleName());

            // The "start~end" range is appended only when both times are non-null; otherwise just
            // the formatted header is returned.
            if (employeeScheduling.getStartTime() != null
                    && employeeScheduling.getEndTime() != null) {
                // append 'start~end' time
                result += DateFormatterUtils.getTzTime(
                        employeeScheduling.getStartTime(),
                        TubeApp.companyTimeZone) + "~" +
                        DateFormatterUtils.getTzTime(
                                employeeScheduling.getEndTime(),
                                TubeApp.companyTimeZone);
            }

            return result;
        }

        /**
         * Sort the leave sheets with time.
         * <p>
         * Sorted by start/end time to display.
         *
         * @param sheetsList leave sheets.
         * @return List<TALeaveMessage> Sorted list.
         */
        public static List<TALeaveMessage> getSortedLeaveSheets(List<TALeaveMessage> sheetsList) {
            // Sorts the caller's list in place and returns the same instance. Items are ordered by
            // start time, then by end time on ties: (9–12), (9–10), (8–17) become (8–17), (9–10),
            // (9–12). Every item needs non-null start and end times.
            if (sheetsList != null) {

                Collections.sort(sheetsList, new Comparator<TALeaveMessage>() {
                    @Override
                    public int compare(TALeaveMessage item1, TALeaveMessage item2) {
                        if (item1.getStartTime().compareTo(item2.getStartTime()) == 0) {
                            return item1.getEndTime().compareTo(item2.getEndTime());
                        } else
                            return item1.getStartTime().compareTo(item2.getStartTime());
                    }
                });
            }

            // Null or empty input returns the shared immutable empty list, so callers must not add
            // to the result.
            return (sheetsList == null || sheetsList.isEmpty()) ? Collections.<TALeaveMessage>emptyList() : sheetsList;
        }

        /**
         * Sort the trip sheets with time.
         * <p>
         * Sorted by start/end time to display.
         *
         * @param sheetsList trip sheets.
         * @return List<TripMessage> Sorted list.
         */
        public static List<TripMessage> getSortedTripSheets(List<TripMessage> sheetsList) {
            // Same in-place ordering as getSortedLeaveSheets: by start time, then by end time.
            if (sheetsList != null) {

                Collections.sort(sheetsList, new Comparator<TripMessage>() {
                    @Override
                    public int compare(TripMessage item1, TripMessage item2) {
                        if (item1.getStartTime().compareTo(item2.getStartTime()) == 0) {
                            return item1.getEndTime().compareTo(item2.getEndTime());
                        } else
                            return item1.getStartTime().compareTo(item2.getStartTime());
                    }
                });
            }

            return (sheetsList == null || sheetsList.isEmpty()) ? Collections.<TripMessage>emptyList() : sheetsList;
        }


        /**
         * Common function to update base employee's scheduling to TextView.
         *
         * @param context            for accessing resources.
         * @param textView           TextView of scheduling.
         * @param employeeScheduling employee work scheduling.
         */
        @Deprecated
        public static void updateSchedulingToTextView(Context context, TextView textView, List<BaseEmployeeScheduling> employeeScheduling) {
            // Passing null slots makes hasDisplayableWorkSlot false, so this overload always
            // renders the plain schedule lines.
            updateSchedulingToTextView(context, textView, employeeScheduling, null);
        }

        @Deprecated
        public static void updateSchedulingToTextView(Context context, TextView textView, List<BaseEmployeeScheduling> employeeScheduling, List<WorkSlot> workSlots) {
            // The slot layout is tried first. If it throws, the exception is logged and rendering
            // falls through to the schedule-list path below, so the view still gets text.
            if (hasDisplayableWorkSlot(workSlots)) {
                try {
                    updateWorkSlotsToTextView(context, textView, workSlots, employeeScheduling);
                    return;
                } catch (Exception e) {
                    ExceptionTracker.logHandledException(e);
                }
            }

            // Clears the view when there is nothing to show, so stale text from an earlier call is
            // removed.
            if (employeeScheduling == null || employeeScheduling.isEmpty())
                textView.setText("");
            else {
                // Adds the text_spacing dimension as extra line spacing and keeps the multiplier
                // at 1.0.
                textView.setLineSpacing(context.getResources().getDimension(R.dimen.text_spacing), 1.0f);

                boolean isFirst = true;
                for (BaseEmployeeScheduling item : employeeScheduling) {
                    // The first item resets the text to "" and later items start with "\n", so
                    // each call rebuilds the content instead of adding to the previous text.
                    if (isFirst) {
                        isFirst = false;
                        textView.setText("");
                    } else
                        textView.append("\n");

                    // With an original time the line reads "origStart~origEnd (start~end)";
                    // otherwise it reads only "start~end".
                    if (item.hasOriginalTime()) {
                        textView.append(DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME,
                                item.getOriginalStartTime(),
                                TubeApp.companyTimeZone) +
                                "~" + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME,
                                item.getOriginalEndTime(),
                                TubeApp.companyTimeZone) +
                                " (" + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME,
                                item.getStartTime(),
                                TubeApp.companyTimeZone) +
                                "~" + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME,
                                item.getEndTime(),
                                TubeApp.companyTimeZone) +
                                ")"
                        );
                    } else {
                        textView.append(DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME,
                                item.getStartTime(),
                                TubeApp.companyTimeZone) +
                                "~" + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME,
                                item.getEndTime(),
                                TubeApp.companyTimeZone)
                        );
                    }

                    // Support entries get a space, the support label and the department name, and
                    // never the marker. Other entries get a red "*" span from Html.fromHtml only
                    // when their work time changed.
                    if (item instanceof SupportInfo) {
                        textView.append(" " +
                                context.getString(R.string.PT_Support) +
                                item.getSupportDeptName()
                        );
                    } else {
                        if (item.isWorkTimeChanged()) {
                            textView.append(Html.fromHtml("<font color=\"red\">*</font>"));
                        }
                    }
                }
            }
        }

        /**
         * Returns true only when the list is non-null, every element is non-null and valid, and at
         * least one element has type 1. One null or invalid slot returns false at once, and an
         * empty list also returns false.
         */
        public static boolean hasDisplayableWorkSlot(List<WorkSlot> workSlots) {
            if (workSlots == null) {
                return false;
            }

            boolean hasWorkSlot = false;
            for (WorkSlot workSlot : workSlots) {
                if (workSlot == null || !workSlot.isValid()) {
                    return false;
                }
                // type 1: work slot
                if (workSlot.getType() == 1) {
                    hasWorkSlot = true;
                }
            }
            return hasWorkSlot;
        }

        /**
         * Draws one line per displayable slot, adds support lines on top, and gives tagged lines a
         * hanging indent. Line spacing is set before building so it matches the fallback path.
         */
        private static void updateWorkSlotsToTextView(Context context,
                                                      TextView textView,
                                                      List<WorkSlot> workSlots,
                                                      List<BaseEmployeeScheduling> employeeScheduling) {
            textView.setLineSpacing(context.getResources().getDimension(R.dimen.text_spacing), 1.0f);

            // Sorting a copy leaves the caller's list in its original order.
            List<WorkSlot> copiedSlots = new ArrayList<>(workSlots);
            Collections.sort(copiedSlots, new Comparator<WorkSlot>() {
                @Override
                public int compare(WorkSlot lhs, WorkSlot rhs) {
                    // A slot without a start time compares equal to everything; such slots are
                    // skipped below anyway.
                    if (lhs.getStartTime() == null || rhs.getStartTime() == null) {
                        return 0;
                    }

                    return lhs.getStartTime().compareTo(rhs.getStartTime());
                }
            });

            // These two lists run in parallel: entry i of introIndentList is the indent for line
            // i, so every insertion must touch both lists at the same index.
            List<String> lines = new ArrayList<>();
            List<Integer> introIndentList = new ArrayList<>();
            // Type 2 slots and slots missing either time produce no line. Type 1 and any other
            // type are shown.
            for (WorkSlot slot : copiedSlots) {
                // type 2 slots are not displayed
                if (slot.getType() == 2 ||
                        slot.getStartTime() == null ||
                        slot.getEndTime() == null) {
                    continue;
                }

                // This layout puts spaces around "~", unlike the fallback lines.
                String timeText = DateFormatterUtils.getFormattedDate(
                        DateFormatterUtils.Formatter.TIME,
                        slot.getStartTime(),
                        TubeApp.companyTimeZone) +
                        " ~ " +
                        DateFormatterUtils.getFormattedDate(
                                DateFormatterUtils.Formatter.TIME,
                                slot.getEndTime(),
                                TubeApp.companyTimeZone);

                // Null and empty tags are dropped, because TextUtils.isEmpty is true for both;
                // getTags itself must be non-null.
                List<String> tags = new ArrayList<>();
                for (String tag : slot.getTags()) {
                    if (!TextUtils.isEmpty(tag)) {
                        tags.add(tag);
                    }
                }

                // Untagged lines get indent 0. Tagged lines are joined with U+3001 and get the
                // pixel width of "time " as measured by the view's own paint, so wrapped tag text
                // lines up under the first tag.
                if (tags.isEmpty()) {
                    lines.add(timeText);
                    introIndentList.add(0);
                } else {
                    String prefix = timeText + " ";
                    lines.add(prefix + TextUtils.join("\u3001", tags));
                    // Rounded up so wrapped text never starts left of the tags: a prefix measuring
                    // 87.2 px gives an indent of 88.
                    introIndentList.add((int) Math.ceil(textView.getPaint().measureText(prefix)));
                }
            }

            // Only SupportInfo entries are added. Each one is inserted at index 0, so support
            // lines come before slot lines and in reverse list order: supports S1, S2 give S2, S1,
            // then the slots.
            if (employeeScheduling != null) {
                for (BaseEmployeeScheduling scheduling : employeeScheduling) {
                    if (!(scheduling instanceof SupportInfo)) {
                        continue;
                    }

                    String supportText = DateFormatterUtils.getFormattedDate(
                            DateFormatterUtils.Formatter.TIME,
                            scheduling.getStartTime(),
                            TubeApp.companyTimeZone) +
                            " ~ " +
                            DateFormatterUtils.getFormattedDate(
                                    DateFormatterUtils.Formatter.TIME,
                                    scheduling.getEndTime(),
                                    TubeApp.companyTimeZone) +
                            " " +
                            context.getString(R.string.PT_Support) +
                            scheduling.getSupportDeptName();
                    lines.add(0, supportText);
                    introIndentList.add(0, 0);
                }
            }

            // Lines are joined with "\n", with no newline after the last one.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (int index = 0; index < lines.size(); index++) {
                int start = spannableStringBuilder.length();
                spannableStringBuilder.append(lines.get(index));
                if (index < lines.size() - 1) {
                    spannableStringBuilder.append("\n");
                }

                // LeadingMarginSpan.Standard(0, indent) leaves the first line flush and indents
                // the wrapped lines. The span ends after this line's newline, and
                // EXCLUSIVE_EXCLUSIVE keeps the next line's text outside it.
                int indent = introIndentList.get(index);
                if (indent > 0) {
                    spannableStringBuilder.setSpan(
                            new LeadingMarginSpan.Standard(0, indent),
                            start,
                            spannableStringBuilder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // A single setText replaces the whole content, including any earlier spans.
            textView.setText(spannableStringBuilder);
        }

        /**
         * Get employee count after filtering employee number. <br>
         * Because one employee might have multiple schedule.
         *
         * @param data list of employee
         * @return employee count after filtering
         */
        @Deprecated
        public static int getEmployeeCount(List<? extends BaseEmployeeScheduling> data) {
            // Counts distinct employee numbers, so one employee with several schedules counts
            // once: numbers 001, 001, 002 give 2. A null number is counted once, since HashSet
            // accepts null.
            Set<String> set = new HashSet<>();
            for (BaseEmployeeScheduling item : data) {
                set.add(item.getEmployeeNumber());
            }

            return set.size();
        }
    }
    // endregion

    @Deprecated
    public static class BaseNewsHelper {

        /**
         * Maps a news type to an item icon, an app-bar icon and a title resource. NULL holds -1 in
         * all three, so callers must check for it before resolving any of them.
         */
        public enum BaseNewsType {
            ANNOUNCEMENT(R.drawable.info_news, R.drawable.in_speaker, R.string.FD_CompanyAnnouncement),
            DEPT_ANNOUNCEMENT(R.drawable.info_adm, R.drawable.in_announcement, R.string.FD_DeptAnnouncement),
            ORDERING(R.drawable.info_shop, R.drawable.in_shop, R.string.FD_OrderNotice),
            NULL(-1, -1, -1),;

            private int mItemIconResourceID;
            private int mAppBarIconResourceID;
            private int mTitleResourceID;

            BaseNewsType(int itemIconResourceID, int appBarIconResourceID, int titleResourceID) {
                this.mItemIconResourceID = itemIconResourceID;
                this.mAppBarIconResourceID = appBarIconResourceID;
                this.mTitleResourceID = titleResourceID;
            }

            public int getItemIconResourceID() {
                return mItemIconResourceID;
            }

            public int getAppBarIconResourceID() {
                return mAppBarIconResourceID;
            }

            public int getTitleResourceID() {
                return mTitleResourceID;
            }
        }

        /**
         * Matching is case-insensitive through toLowerCase, so "Announcement" gives ANNOUNCEMENT.
         * A null or unknown type gives NULL instead of throwing.
         */
        public static BaseNewsType getType(BaseNews baseNews) {
            if(baseNews.getType() == null) return BaseNewsType.NULL;

            switch (baseNews.getType().toLowerCase()) {
                case "announcement":
                    return BaseNewsType.ANNOUNCEMENT;
                case "deptannouncement":
                    return BaseNewsType.DEPT_ANNOUNCEMENT;
                case "ordering":
                    return BaseNewsType.ORDERING;
                default:
                    return BaseNewsType.NULL;
            }
        }

        /**
         * Get fragment by {@link BaseNews} object.
         * @param context Context.
         * @param baseNews the news.
         * @return fragment.
         */
        @Deprecated
        public static Fragment getFragment(Context context, BaseNews baseNews) {
            // Unlike getType, this switch matches the raw type case-sensitively, so "Ordering"
            // gives no fragment. Both announcement kinds open NewsDepartmentFragment.
            BaseFragment result;

            switch (baseNews.getType() == null ? "" : baseNews.getType()) {
                case "ordering":
                    result = OrderingFragment.newInstance(baseNews);
                    break;
                case "announcement":
                case "deptannouncement":
                    result = NewsDepartmentFragment.newInstance(baseNews);
                    break;
                default:
                    result = null;
                    break;
            }

            // NOTE: if one news result != null, need to change isRead=true.
            if (result != null) baseNews.setIsRead(true);

            // May return null for an unmatched type. The news is marked read only when a fragment
            // was created, which changes the object the caller passed in.
            return result;
        }
    }
}
