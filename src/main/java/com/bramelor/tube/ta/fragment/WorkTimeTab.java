/*
 * Shows work-time figures as display-only tabs in a CustomArrowTabHost and writes values into them
 * by tab type. Every constructor inflates the layout and starts in normal mode. Normal mode shows
 * standard work, work, leave and vacation tabs, and the two monthly-leave tabs can be appended or
 * removed there as a pair. useEditMode instead builds standard work, work and the two
 * monthly-leave tabs. Both mode switches empty the tab widget and tabViews before rebuilding.
 */
package com.bramelor.tube.ta.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bramelor.baselibrary.view.CustomArrowTabHost;
import com.bramelor.baselibrary.view.CustomTabHost;
import com.bramelor.tube.R;
import com.bramelor.tube.ta.utils.TATime;

import java.util.HashMap;
import java.util.Map;

public class WorkTimeTab extends FrameLayout {

    /**
     * Each constant's tag is both the tab spec name passed to newTabSpec and the key in tabViews.
     */
    public enum TabType {
        StandardWork("StandardWork"),
        Work("Work"),
        Vacation("Vacation"),
        Leave("Leave"),
        UsedMonthlyLeave("UsedMonthlyLeave"),
        RemainingMonthlyLeave("RemainingMonthlyLeave");

        private String tag;

        TabType(String s) {
            tag = s;
        }

        public String getTag() {
            return tag;
        }
    }

    private CustomArrowTabHost rootTab;
    /**
     * Maps each tag to the first view created for it since the last mode switch; entries stay when
     * tabs are later removed.
     */
    private Map<String, View> tabViews = new HashMap<>();
    /**
     * Chooses which child indices setValue uses for the monthly-leave tabs, and blocks enabling or
     * disabling the pair while true.
     */
    private boolean editMode = false;
    /**
     * Tab count right after the normal-mode tabs are added; only useNormalMode sets it.
     */
    private int basicTabCount;

    public WorkTimeTab(Context context) {
        super(context);
        initWithBasicTabs();
    }

    public WorkTimeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithBasicTabs();
    }

    public WorkTimeTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithBasicTabs();
    }

    /**
     * Returns without change when the type has no entry in tabViews, for example Leave or Vacation
     * in edit mode.
     */
    public void setValue(TATime time, TabType tabType) {
        if (!tabViews.containsKey(tabType.tag)) {
            return;
        }
        View target = tabViews.get(tabType.tag);
        TextView textView = (TextView) target.findViewById(R.id.tvWorkTime);
        switch (tabType) {
            case Work:
                textView.setText(getCombineString(getContext(), R.string.PT_WorkHours, time));
                break;
            case StandardWork:
                textView.setText(getContext().getString(R.string.PT_STDHourDays, time.getAbsHour()));
                break;
            case Leave:
                textView.setText(getCombineString(getContext(), R.string.PT_OnLeave, time));
                break;
            case Vacation:
                // With intValue 3, the text is the day-off label, a line break, then "3" followed
                // by the day suffix string.
                textView.setText(getContext().getString(R.string.PT_DayOff) + "\n" + getIntString(time) + getContext().getString(R.string.SH_Day01));
                break;
            case UsedMonthlyLeave:
                // Looked up by position: index 4 is the first tab after the four basic tabs of
                // normal mode, index 2 in edit mode. Any exception is printed and the text is left as it was.
                try {
                    TextView textView2 = (TextView) rootTab.getTabWidget().getChildAt(editMode ? 2 : 4).findViewById(R.id.tvWorkTime);
                    textView2.setText(getContext().getString(R.string.PT_UsedMonthlyLeave,""+getIntString(time)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RemainingMonthlyLeave:
                // Index 5 is the second tab after the four basic tabs; index 3 in edit mode.
                try {
                    TextView textView2 = (TextView) rootTab.getTabWidget().getChildAt(editMode ? 3 : 5).findViewById(R.id.tvWorkTime);
                    textView2.setText(getContext().getString(R.string.PT_RemainingMonthlyLeave,""+getIntString(time)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The resulting order is indices 0 to 3: standard work, work, used monthly leave and remaining
     * monthly leave. basicTabCount is left unchanged.
     */
    public void useEditMode() {
        this.editMode = true;
        tabViews.clear();
        rootTab.getTabWidget().removeAllViews();

        rootTab.addTabOnlyDisplay(createTab(TabType.StandardWork));
        rootTab.addTabOnlyDisplay(createTab(TabType.Work));
        rootTab.addTabOnlyDisplay(createTab(TabType.UsedMonthlyLeave));
        rootTab.addTabOnlyDisplay(createTab(TabType.RemainingMonthlyLeave));

        setUpWidth();
    }

    /**
     * The widget's views and tabViews are emptied before the four tabs are added, so earlier tabs,
     * including any monthly-leave pair, are dropped.
     */
    public void useNormalMode() {
        this.editMode = false;
        tabViews.clear();
        rootTab.getTabWidget().removeAllViews();

        rootTab.addTabOnlyDisplay(createTab(TabType.StandardWork));
        rootTab.addTabOnlyDisplay(createTab(TabType.Work));
        rootTab.addTabOnlyDisplay(createTab(TabType.Leave));
        rootTab.addTabOnlyDisplay(createTab(TabType.Vacation));

        basicTabCount = rootTab.getTabWidget().getTabCount();
        setUpWidth();
    }

    /**
     * Acts only in normal mode with the pair present: the last child is removed twice, so for
     * example 6 tabs become 4, dropping indices 5 and then 4.
     */
    public void disableUsedMonthlyLeaveAndRemainingMonthlyLeave() {
        if (!editMode && rootTab.getTabWidget().getTabCount() > basicTabCount) {
            rootTab.getTabWidget().removeViewAt(rootTab.getTabWidget().getTabCount() - 1);
            rootTab.getTabWidget().removeViewAt(rootTab.getTabWidget().getTabCount() - 1);

            setUpWidth();
        }
    }

    /**
     * Acts only in normal mode when the pair is absent, and appends used then remaining leave so
     * they land at indices 4 and 5, as setValue expects.
     */
    public void enableUsedMonthlyLeaveAndRemainingMonthlyLeave() {
        if (!editMode && rootTab.getTabWidget().getTabCount() <= basicTabCount) {
            rootTab.addTabOnlyDisplay(createTab(TabType.UsedMonthlyLeave));
            rootTab.addTabOnlyDisplay(createTab(TabType.RemainingMonthlyLeave));

            setUpWidth();
        }
    }

    /**
     * Shared by all three constructors; rootTab must be found before useNormalMode builds the
     * tabs.
     */
    private void initWithBasicTabs() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_work_time_tab, this, true);
        rootTab = (CustomArrowTabHost) findViewById(R.id.tabHost);

        // Turns off LinearLayout's sizing of every tab to the widest one, so each tab can wrap its
        // own content.
        rootTab.getTabWidget().setMeasureWithLargestChildEnabled(false);

        rootTab.setArrowBackgroundResource(R.drawable.icon_filter_left,R.drawable.icon_filter_right);

        //換頁箭頭的背景,頁籤和箭頭相連的背景
        rootTab.setTitleBlockBackground(R.color.color_white_bgn);
        rootTab.titleBlockAddOnScrollChangedListener();

        useNormalMode();
    }

    /**
     * Sets every current tab child to WRAP_CONTENT; it is rerun after each add so that new
     * children get it too.
     */
    private void setUpWidth() {
        for (int i = 0; i < rootTab.getTabWidget().getTabCount(); i++) {
            rootTab.getTabWidget().getChildAt(i).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Inflates a fresh tab view without a parent and uses it as the indicator; setValue later
     * finds tvWorkTime inside the stored view.
     */
    private CustomTabHost.TabInfo createTab(TabType tabType) {
        CustomTabHost.TabInfo tab = rootTab.newTabSpec(tabType.getTag());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ta_schdule_tab, null, false);
        // For a duplicate tag, the earlier view stays in tabViews, though the new view still
        // becomes the indicator.
        if (!tabViews.containsKey(tabType.getTag())) {
            tabViews.put(tabType.getTag(), view);
        }
        tab.setIndicator(view);
        return tab;
    }

    private String getCombineString(Context context, int strResId, TATime time) {
        return context.getString(strResId) + "\n" + time.getHourMinute(context);
    }

    private String getIntString(TATime time) {
        return time.intValue() + "";
    }
}
