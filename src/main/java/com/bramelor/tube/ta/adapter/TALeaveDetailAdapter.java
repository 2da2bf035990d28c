/*
 * Binds one leave-type detail per row: a heading from the shared typeName plus a statement suffix,
 * a validity line built from the type's start and end dates, and a nested list of leave-request
 * rows rebuilt inside ll_detail on every bind. typeName is one value for every row and is read
 * during convert, so setTypeName must be called before binding, or the heading begins with "null".
 * Each request row pairs a formatted time span, with a source suffix from allDateFormat, and a
 * duration from timeFormat.
 */
package com.bramelor.tube.ta.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bramelor.tube.R;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.ta.model.TALeaveTypeDetail;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.util.List;

public class TALeaveDetailAdapter extends BaseQuickAdapter<TALeaveTypeDetail, BaseViewHolder> {

    /**
     * Used for string lookups and for inflating the nested request rows.
     */
    private Context context ;
    /**
     * Set through setTypeName and shared by every row's heading.
     */
    private String typeName;


    public TALeaveDetailAdapter(int layoutResId, List<TALeaveTypeDetail> data, Context context) {
        super(layoutResId, data);
        this.context = context ;
    }

    public TALeaveDetailAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context ;
    }

    @Override
    protected void convert(BaseViewHolder holder, TALeaveTypeDetail item) {
        // Both validity dates go through the same DateFormatterUtils call with no time zone
        // argument, unlike the request times further down.
        String startTime = DateFormatterUtils.getSimpleFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, item.getLeaveTypeEffectStartDate(), DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH);
        String endTime = DateFormatterUtils.getSimpleFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, item.getLeaveTypeEffectEndDate(), DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH);
        String allyear = startTime+" ~ "+endTime ;

        holder.setText(R.id.tv_leave_name, getTypeName()+context.getString(R.string.PT_Statement))
                .setText(R.id.tv_date, context.getString(R.string.PT_ValidPeriod01) + allyear) ;

        // Hides the divider only on the row whose layout position equals getItemCount() - 1; with
        // three items and nothing else in the adapter, that is position 2.
        holder.setGone(R.id.divider, holder.getLayoutPosition()==getItemCount()-1);
        LinearLayout ll_detail = holder.getView(R.id.ll_detail) ;
        // The holder is recycled, so rows added by an earlier bind are cleared here; without this
        // the request rows would pile up on scroll.
        ll_detail.removeAllViews();

        // This one params object is set on every child of this bind.
        LinearLayout.LayoutParams lllp = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lllp.gravity = Gravity.CENTER ;

        // An empty request list shows one placeholder row with the no-records text; the list
        // itself must not be null.
        if(item.getLeaveRequestDetail().size()==0){
            // Inflated with a null parent, so the layout's own root params are not applied;
            // setLayoutParams below supplies them.
            View child = LayoutInflater.from(context).inflate(R.layout.item_ta_leavelist_detail, null, false);

            TextView tv_date_detail = (TextView) child.findViewById(R.id.tv_date_detail) ;
            tv_date_detail.setText(context.getString(R.string.PT_NoLeaveRecords));
            child.setLayoutParams(lllp);
            ll_detail.addView(child);

        }else{
            for(TALeaveTypeDetail.LeaveRequestDetail data : item.getLeaveRequestDetail()){

                View child = LayoutInflater.from(context).inflate(R.layout.item_ta_leavelist_detail, null, false);

                // Request start and end times are formatted in TubeApp.companyTimeZone and joined
                // with " ~ ".
                String dateDetail = DateFormatterUtils.getSimpleFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, data.getStartTime(), DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH, TubeApp.companyTimeZone)
                        +" ~ "+DateFormatterUtils.getSimpleFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, data.getEndTime(), DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH, TubeApp.companyTimeZone) ;

                String allDate = allDateFormat(dateDetail, data.getSourceFormNumber(), data.getCreateType()) ;
                String time = timeFormat(data.getMinutes());

                TextView tv_date_detail = (TextView) child.findViewById(R.id.tv_date_detail) ;
                tv_date_detail.setText(allDate);

                TextView tv_time = (TextView) child.findViewById(R.id.tv_date) ;
                tv_time.setText(time);
                child.setLayoutParams(lllp);
                ll_detail.addView(child);
            }
        }
    }

    /**
     * Splits minutes into whole hours and remainder minutes; 135 gives "2 <hours> 15 <minutes>". A
     * null Float throws on unboxing.
     */
    private String timeFormat(Float minutes){
        return (int)Math.floor(minutes / 60)+ " " + context.getString(R.string.SH_Hours02)
                + " " + (int)Math.floor(minutes % 60) + " " + context.getString(R.string.SH_Minute);
    }

    /**
     * Type 1 gives the administrator-created label, type 0 gives the form-number label plus
     * pemeNumber (for example "<FormNo> : 123"), and any other type shows pemeNumber as is; the
     * result is the date followed by " ( ... )".
     */
    private String allDateFormat(String date, String pemeNumber, int type){
        String createType = pemeNumber ;
        if (type == 1){
            createType = context.getString(R.string.SH_AdministratorCreated);
        } else if(type == 0) {
            createType = context.getString(R.string.SH_FormNo) + " : " + pemeNumber;
        }
        return date+" ( "+createType+" )" ;
    }

    /**
     * Does not refresh the list, so rows already bound keep the old name until rebound.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    private String getTypeName() {
        return typeName;
    }
}
