/*
 * Builds a drop-down popup menu of text options and shows it aligned to an anchor view. init must
 * run first: it inflates the menu layout once, creates the PopupWindow and keeps the LinearLayout
 * that addMenuOption and clearMenuOption fill. Both of those methods do nothing before init.
 * Tapping the popup's root view dismisses it, and tapping an option dismisses it and then forwards
 * the click to that option's listener.
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramelor.tube.R;

public class PopupWindowsHelper {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private LinearLayout mMenuLayout;

    public PopupWindowsHelper(Context context){
        mContext = context;
    }


    /**
     * 初始畫 popupWindow 的外觀
     */
    public void init() {
        // Repeated calls keep the existing window and the options already added.
        if (mPopupWindow != null) {
            return;
        }

        // the view shown
        View menuView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_ta_schedule_option_popup_window, null);
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        // init popupwindow
        mPopupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // A fully transparent ColorDrawable is the background, so only the inflated content is
        // visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // extended views
        mMenuLayout = (LinearLayout)  menuView.findViewById(R.id.dropdown_menu);
    }

    /**
     * 在元件下方顯示立可顯示popupWindow
     */
    public void show(View anchor) {
        // init must have run already. Otherwise the window is null and the content lookup below
        // fails.
        if (isShow()) {
            return;
        }

        // get the height and width of the view
        mPopupWindow.getContentView().measure(0, 0);

        // The content was measured with 0 specs, which means UNSPECIFIED, so it reports its
        // natural size. The popup is shifted left by its width minus the anchor width minus 2 px
        // and up by the anchor height plus 3 px, so it sits over the anchor with its right edge
        // near the anchor's right edge. For example, 300 px content and a 100x48 anchor give
        // showAsDropDown(anchor, -198, -51).
        int width = mPopupWindow.getContentView().getMeasuredWidth() - anchor.getWidth() - 2;
        int height = anchor.getHeight() + 3;

        // anchor the popup window
        mPopupWindow.showAsDropDown(anchor, -width, -height);
    }


    private boolean isShow() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    private void hideMenu() {
        if (isShow()) {
            mPopupWindow.dismiss();
        }
    }

    public void clearMenuOption(){
        if(mMenuLayout == null){
            return;
        }
        mMenuLayout.removeAllViews();
    }

    public void addMenuOption(int resourceId, View.OnClickListener onMenuItemClickListener){
        addMenuOption(resourceId, onMenuItemClickListener, Color.BLACK);
    }


    public void addMenuOption(int resourceId, View.OnClickListener onMenuItemClickListener, int textColor) {
        if (mMenuLayout == null) {
            return;
        }


        TextView option = (TextView) LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_fragment_ta_apply_form_record_option, null);

        // A resource id of zero or less leaves the inflated layout's own text.
        if (resourceId > 0) {
            option.setText(resourceId);
        }

        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The menu is dismissed before the listener runs, so a listener that calls show
                // again finds it closed and can reopen it.
                hideMenu();

                onMenuItemClickListener.onClick(v);

            }
        });

        option.setTextColor(textColor);

        mMenuLayout.addView(option);
    }
}
