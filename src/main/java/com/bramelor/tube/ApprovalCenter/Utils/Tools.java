/*
 * Static UI helpers. They hide a view when its text is empty, convert between dp, sp and pixels
 * using the context's display metrics, and read the screen size. They also show a non-cancelable
 * progress dialog and shrink a header container to fit a ListView's rows, capped at the header's
 * current height.
 */
package com.bramelor.tube.ApprovalCenter.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.R;

public class Tools {
    public static void HideLayoutIfNoData(View layoutView, String strItem) {
        // Null or empty text hides the view. Non-empty text leaves visibility as it is, so this
        // never makes a view visible again.
        if (TextUtils.isEmpty(strItem))
            layoutView.setVisibility(View.GONE);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }

    public static float dp2px(Context context, float dp) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        // Rounds to a whole pixel even though it returns float; for example, 10 dp at density 2.75
        // is 27.5, which rounds to 28.
        return Math.round(dp * displayMetrics.density);
    }

    public static float px2dp(Context context, float px) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        // Also rounds, so converting a value to pixels and back can give a different number at
        // fractional densities.
        return Math.round(px / displayMetrics.density);
    }

    public static float sp2px(Context context, float sp) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        // Uses scaledDensity, which follows the user's font-size setting, unlike the dp
        // conversions that use density.
        return Math.round(sp * displayMetrics.scaledDensity);

    }

    public static float px2sp(Context context, float px) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return Math.round(px / displayMetrics.scaledDensity);

    }

    public static int getScreenWidthPx(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static ProgressDialog createProgressDialog(Context context){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        try {
            // The dialog is shown before setContentView. If show throws BadTokenException, for
            // example because the context's window is no longer valid, the exception is logged and
            // the dialog is still configured and returned.
            progressDialog.show();
        }catch (WindowManager.BadTokenException e){
            ExceptionTracker.logHandledException(e);
        }
        progressDialog.setCancelable(false);
        // The transparent window background lets the custom progressdialog layout draw without the
        // default frame.
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));//设置透明
        progressDialog.setContentView(R.layout.progressdialog);
        return  progressDialog;
    }

    /**
     * 动态设置ListView的高度
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(Context context, ListView listView, FrameLayout headerLayout, int initialHeightDp) {
        // The header's current height is the upper limit. This must run after layout, because
        // before layout getHeight() returns 0 and the list would be capped at 0.
        int initialHeightPx = headerLayout.getHeight();
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Rows are not measured: each one counts as initialHeightDp converted to pixels, plus one
        // divider.
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            totalHeight += dp2px(context, initialHeightDp) + listView.getDividerHeight();
        }

        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        // The last divider is taken off because n rows have n-1 dividers. For example, 3 rows of
        // 48 dp at density 2 with 2 px dividers gives 3*(96+2)-2 = 292 px.
        params.height = totalHeight - listView.getDividerHeight();
        // The header only shrinks: a smaller computed height is applied, and anything else resets
        // it to its current height.
        if (params.height < initialHeightPx) {
            headerLayout.setLayoutParams(params);
        } else {
            params.height = initialHeightPx;
            headerLayout.setLayoutParams(params);
        }
    }


}
