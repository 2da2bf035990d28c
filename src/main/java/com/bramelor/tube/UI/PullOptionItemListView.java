/*
 * Builds a drop-down style option list in code: a ListView that holds four resource strings and a
 * non-selectable footer row, pinned to the top-start corner of this ConstraintLayout. On each
 * getView call the private ListAdapter reads the outer currentIndex to mark one row with a visible
 * check icon and blue text, so the selection state lives in this view, not in the adapter. Callers
 * change the highlight through setCurrentIndex and reach the ListView through getListView.
 */
package com.bramelor.tube.UI;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bramelor.tube.R;

public class PullOptionItemListView extends ConstraintLayout {

    /**
     * Index into mValues of the highlighted row; 0, the SH_All string, is selected by default.
     * Changing it doesn't redraw anything: rows already on screen keep their look until getView
     * runs for them again.
     */
    private int currentIndex = 0;
    private String[] mValues = new String[]{};
    private ListView listView;
    ListAdapter adapterOptions;
    public View footerView;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public ListView getListView() {
        return listView;
    }

    public PullOptionItemListView(Context context) {
        super(context);
        initView(context);
    }

    public PullOptionItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PullOptionItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context)
    {
        listView = new ListView(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(params);
        // The id must be set before the ConstraintSet below, because connect addresses the list by
        // this id; without it the constraints would not reach the list.
        listView.setId(R.id.pull_option_item_list);
        listView.setTag("list");
        listView.setDivider(this.getResources().getDrawable(R.drawable.list_divider));
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.footer_list, null);
        // The footer height is 40 raw pixels, not dp, so its size on screen changes with the
        // screen density.
        AbsListView.LayoutParams footerparam = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 40);
        footerView.setLayoutParams(footerparam);
        // Passing false for isSelectable keeps the footer from being clicked or selected like an
        // option row.
        listView.addFooterView(footerView, null, false);
        addView(listView);
        ConstraintSet set = new ConstraintSet();
        // ConstraintSet.clone reads the children already added and their layout params, so addView
        // has to run before this.
        set.clone(this);
        set.connect(R.id.pull_option_item_list, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        set.connect(R.id.pull_option_item_list, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        set.applyTo(this);



        mValues = new String[]{this.getResources().getString(R.string.SH_All)
                , this.getResources().getString(R.string.SH_FormApproved2)
                , this.getResources().getString(R.string.SH_FormEffective)
                , this.getResources().getString(R.string.SH_FormRejected)};

        adapterOptions = new ListAdapter(context, mValues);
        listView.setAdapter(adapterOptions);
    }


    private class ListAdapter extends BaseAdapter {

        private LayoutInflater mLayInf;
        String[] mItemList;
        public ListAdapter(final Context context, String[] itemList) {
            mLayInf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mItemList = itemList;
        }

        @Override
        public int getCount() {
            return mItemList.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, boxed as an Integer, instead of the option string, so
            // getItemAtPosition gives the index, for example 2 for the third option.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so no check mark or
            // colour from a recycled row can carry over.
            convertView = mLayInf.inflate(R.layout.list_item_pull_option, parent, false);

            ImageView checkedIcon = (ImageView) convertView.findViewById(R.id.item_checked);
            TextView title = (TextView) convertView.findViewById(R.id.item_title);

            title.setTextColor(Color.parseColor("#87000000"));
            checkedIcon.setVisibility(View.INVISIBLE);
            title.setText(mItemList[position]);
            if(position == currentIndex)
            {
                checkedIcon.setVisibility(View.VISIBLE);
                title.setTextColor(Color.parseColor("#008bcd"));
            }
            return convertView;
        }
    }

}
