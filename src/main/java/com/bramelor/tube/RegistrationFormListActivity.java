/*
 * Lists the dependents of an Announcement passed in the intent, one inflated entry per dependent,
 * with gaps and a divider added between them. The first entry uses a plain layout and cannot
 * collapse. Each later entry uses a dark layout whose extension panel is registered in
 * mRelativeHashMap under its indicator header. The shared indicator listener keeps at most one
 * panel open, tracks the last clicked header in mRlLastIndicator and scrolls to the bottom shortly
 * after each click. The update button appears only when the caller asked for it, and it finishes
 * with RESULT_OK.
 */
package com.bramelor.tube;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.model.Announcement;
import com.bramelor.tube.model.AnnouncementDependent;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class RegistrationFormListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by start and read back in onCreate.
     */
    private static final String KEY_IS_FIXED = "key_is_fixed";
    private static final String KEY_ANNOUNCEMENT = "key_announcement";

    /**
     * @param announcement 格式化要顯示的資料
     * @param forResult    是否為有回覆的格式
     */
    public static void start(Fragment fragment,
                             Announcement announcement,
                             boolean forResult) {
        // The caller receives request code 19 in onActivityResult; forResult travels under
        // KEY_IS_FIXED and decides whether the update button is shown.
        Intent intent = new Intent(fragment.getContext(), RegistrationFormListActivity.class);
        intent.putExtra(KEY_ANNOUNCEMENT, announcement);
        intent.putExtra(KEY_IS_FIXED, forResult);
        fragment.startActivityForResult(intent, 19);
    }

    private Button mUpdate;

    private ScrollView mScrollView;

    /**
     * Maps each collapsible entry's indicator header to its extension panel; entries are added
     * only for dependents after the first.
     */
    private HashMap<RelativeLayout, LinearLayout> mRelativeHashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_list);

        // A missing flag counts as false, which hides the update button.
        boolean isFixed = getIntent().getBooleanExtra(KEY_IS_FIXED, false);

        mScrollView = findViewById(R.id.sv_registration_list);
        LinearLayout viewGroup = (LinearLayout) findViewById(R.id.ll_registration_list_containor);
        mUpdate = (Button) findViewById(R.id.btn_registration_form_list_update);

        // The announcement must be supplied (as start does); without it the next line throws a
        // NullPointerException.
        Announcement announcement = (Announcement) getIntent().getSerializableExtra(KEY_ANNOUNCEMENT);

        boolean needDependentData = announcement.isNeedDependentData();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        // Height of every 7 dp gap view added between entries and at the end of the list.
        LayoutParams lpPadding = new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dp2px(this, 7));

        LayoutParams lpDivide = new LayoutParams(LayoutParams.MATCH_PARENT,
                Utils.dp2px(this, 1));

        // Entries and the divider share 30 dp side margins; the gap views keep none.
        lp.leftMargin = lpDivide.leftMargin = Utils.dp2px(this, 30);
        lp.rightMargin = lpDivide.rightMargin = Utils.dp2px(this, 30);

        // Starts the header-to-panel map empty before this build registers its headers.
        mRelativeHashMap.clear();

        for (int i = 0; i < announcement.getAnnouncementDependentList().size(); i++) {
            LinearLayout ll_record;
            AnnouncementDependent dependent = announcement.getAnnouncementDependentList().get(i);
            View mView;

            // Index 0 gets the plain layout and no header registration, so its details cannot be
            // collapsed.
            if (i == 0) {
                mView = LayoutInflater.from(this).inflate(R.layout.item_registration, null);
            } else {
                mView = LayoutInflater.from(this).inflate(R.layout.item_registration_dark, null);
                mView.setLayoutParams(lp);

                ll_record = (LinearLayout) mView
                        .findViewById(R.id.ll_item_registration_list_extension);

                RelativeLayout mRelative = (RelativeLayout) mView
                        .findViewById(R.id.rl_registration_form_list_indicator);

                // Registers the pairing that mChildIndicatorListener looks up when this header is
                // clicked.
                mRelativeHashMap.put(mRelative, ll_record);

                mRelative.setOnClickListener(mChildIndicatorListener);

            }

            LinearLayout ll_dependantData = (LinearLayout) mView
                    .findViewById(R.id.ll_registration_dependent_data);

            TextView tvRelative = (TextView) mView
                    .findViewById(R.id.tv_registration_form_list_relative);

            tvRelative.setText(dependent.getRelationshipNumber().getResourceId());

            TextView tvName = (TextView) mView.findViewById(R.id.tv_registration_form_list_name);
            tvName.setText(dependent.getName());

            TextView tvId = (TextView) mView.findViewById(R.id.tv_registration_form_list_id);
            tvId.setText(dependent.getId());

            TextView tvBirthday = (TextView) mView.findViewById(R.id.txt_registration_form_list_birthday);
            tvBirthday.setText(dependent.getBirthday());

            TextView tvPhone = (TextView) mView.findViewById(R.id.tv_registration_form_list_phone);
            tvPhone.setText(dependent.getPhone());

            // The block is hidden after its fields were filled, so the filled values stay on the
            // entry but are not shown.
            if (!needDependentData) {
                ll_dependantData.setVisibility(View.GONE);
            }

            viewGroup.addView(mView);

            // A gap and a divider follow the first entry only when more entries come; with three
            // dependents the order is entry 0, gap, divider, gap, entry 1, gap, entry 2, gap.
            if (i == 0 && announcement.getAnnouncementDependentList().size() > 1) {

                View padding0 = new View(this);
                padding0.setLayoutParams(lpPadding);
                viewGroup.addView(padding0);

                View divider = new View(this);
                divider.setLayoutParams(lpDivide);
                divider.setBackgroundResource(R.drawable.tube_info_line);
                viewGroup.addView(divider);
            }

            View padding = new View(this);
            padding.setLayoutParams(lpPadding);
            viewGroup.addView(padding);


        }
        // With the flag set, the button is wired to return RESULT_OK; otherwise it is hidden and
        // one more gap closes the list.
        if (isFixed) {
            mUpdate.setOnClickListener(this);
        } else {
            mUpdate.setVisibility(View.GONE);

            View padding = new View(this);
            padding.setLayoutParams(lpPadding);
            viewGroup.addView(padding);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.equals(mUpdate)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Posted after each indicator click to bring the bottom of the list into view.
     */
    private Runnable mScrollDownRunnable = new Runnable() {
        @Override
        public void run() {
            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    };

    private View.OnClickListener mChildIndicatorListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            boolean isChecked = false;
            int showOrNot = View.GONE;
            int imgID = R.drawable.tube_info_familyname_more;
            // The tag holds the header's open state; it is null before the first click and is then
            // treated as closed.
            Boolean mOpen = (Boolean) v.getTag();

            // A closed (or never opened) entry gets expanded, an open one collapsed
            if (mOpen == null || mOpen == false) {
                showOrNot = View.VISIBLE;
                imgID = R.drawable.tube_info_familyname_up;
                isChecked = true;
            }
            v.setTag(isChecked);
            ((ImageView) v.findViewById(R.id.iv_registration_form_list_indicator)).setImageResource(imgID);

            // Collapses every panel first, so at most one stays open after the click.
            Set<RelativeLayout> relativeSet = mRelativeHashMap.keySet();
            Iterator<RelativeLayout> iterator = relativeSet.iterator();
            while (iterator.hasNext()) {
                LinearLayout element = mRelativeHashMap.get(iterator.next());
                element.setVisibility(View.GONE);
            }

            // When a different header is clicked, the previous one is reset to closed with the
            // "more" icon. For example, with A open, a click on B marks A closed and opens B,
            // while a second click on B finds its tag true and collapses it.
            if (!v.equals(mRlLastIndicator)) {
                if (mRlLastIndicator != null) {
                    mRlLastIndicator.setTag(false);
                    ((ImageView) mRlLastIndicator.findViewById(R.id.iv_registration_form_list_indicator))
                            .setImageResource(R.drawable.tube_info_familyname_more);
                }
                mRlLastIndicator = v;
            }
            LinearLayout target = mRelativeHashMap.get(v);
            target.setVisibility(showOrNot);

            // The scroll is delayed by 200 ms so the visibility change can be laid out first; it
            // also runs when a panel collapses.
            target.postDelayed(mScrollDownRunnable, 200);
        }
    };

    /**
     * The header clicked most recently; it stays null until the first click.
     */
    private View mRlLastIndicator;

    @Override
    protected void onResume() {
        super.onResume();
        GA.INSTANCE.view("RegistrationFormListActivity", "RegistrationFormListActivity");

    }
}
