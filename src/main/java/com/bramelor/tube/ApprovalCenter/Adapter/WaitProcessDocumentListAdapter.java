/*
 * Draws pending documents as rows with a title, content text, a photo and a footer of action
 * buttons, while each subclass chooses which local store the rows come from. getView reuses
 * inflated rows through a ViewHolder and binds everything again on each call. ViewCreator builds
 * the footer from the row's buttons and pending id, the form title and caller code given at
 * construction, and the handler set through setHandler.
 */
package com.bramelor.tube.ApprovalCenter.Adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApprovalCenter.View.ViewCreator;
import com.bramelor.tube.ApprovalCenter.model.ReviewPendingDataList;
import com.bramelor.tube.R;
import com.bramelor.tube.utils.ImageHelper;

import java.util.List;

public abstract class WaitProcessDocumentListAdapter extends BaseReviewCenterAdapter<ReviewPendingDataList.ReviewPendingDataSummary> {

    private String mFormTitle;
    private int mFromWhere;
    private Handler mHandler;

    public WaitProcessDocumentListAdapter(Fragment fragment, int fromWhere, String formTitle) {
        super(fragment);
        mFromWhere = fromWhere;
        mFormTitle = formTitle;
    }

    /**
     * Returns this so the call can be chained after the constructor; rows bound before this call
     * pass a null handler to their footer.
     */
    public WaitProcessDocumentListAdapter setHandler(Handler handler) {
        mHandler = handler;
        return this;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        if (convertView == null) {

            convertView = getLayoutInflater().inflate(R.layout.item_pending_file, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // The form title, caller code and handler are read at bind time, so a handler set later
        // reaches a row the next time it is drawn.
        viewHolder.setData(getFragment(), getLayoutInflater(), getItem(position), mFormTitle, mFromWhere, mHandler);

        return convertView;
    }

    private static class ViewHolder {
        private TextView mMainTitleTextView;
        private TextView mContentTextView;
        private ImageView mPhotoImageView;
        private FrameLayout mFooterLayout;

        private ViewHolder(View view) {
            mMainTitleTextView = (TextView) view.findViewById(R.id.tv_main);
            mContentTextView = (TextView) view.findViewById(R.id.tv_content);
            mPhotoImageView = (ImageView) view.findViewById(R.id.img_photo);
            mFooterLayout = (FrameLayout) view.findViewById(R.id.layout_resume_frame_footer);
        }

        private void setData(Fragment fragment, LayoutInflater inflater, ReviewPendingDataList.ReviewPendingDataSummary summary, String formTitle, int fromWhere, Handler handler) {
            mMainTitleTextView.setText(summary.getMainTitle());
            mContentTextView.setText(summary.getContents());

            // Resets to the default avatar before loading, so a reused row does not keep the
            // previous row's photo while the new image is loading.
            mPhotoImageView.setImageResource(R.drawable.avatar_default);
            String imgurl = summary.getPictureURL();
            ImageHelper.loadImage(mPhotoImageView, imgurl);

            // The footer data pairs this row's pending id with the title and caller code, which
            // are the same for every row.
            ViewCreator.FooterDataWrap footerData = new ViewCreator.FooterDataWrap(summary.getPendingDataId(), formTitle, fromWhere);

            List<ReviewPendingDataList.ReviewPendingDataSummary.ButtonEntity> buttons = summary.getButton();
            // Buttons are added in the order the summary lists them, each with the flag false;
            // this list must not be null.
            for (ReviewPendingDataList.ReviewPendingDataSummary.ButtonEntity btn : buttons) {
                footerData.addButton(btn.getTitle(), btn.getValue(), false);
            }

            // The footer is built into this row's footer layout on every bind, so it always
            // reflects the current summary's buttons.
            ViewCreator.createFooter(fragment, inflater, mFooterLayout, footerData, handler);
        }
    }

}
