/*
 * Wraps one attachment slot layout: its icon, delete button, name and size views are looked up
 * once in the constructor and filled from an ImageFileModel in init. The caller attaches separate
 * click handlers to the whole slot and to its delete icon.
 */
package com.bramelor.tube.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramelor.httpclient.model.ImageFileModel;
import com.bramelor.tube.R;
import com.bramelor.tube.model.AttachmentType;

public class AttachmentView {
    private ImageView mAttachmentIconImageView;
    private ImageView mDeleteImageView;
    private TextView mAttachmentNameTextView;
    private TextView mAttachmentSizeTextView;
    private View mAttachmentRootView;

    public AttachmentView(View itemView) {
        mAttachmentRootView = itemView;
        mAttachmentIconImageView = itemView.findViewById(R.id.attachment_icon);
        mDeleteImageView = itemView.findViewById(R.id.attachment_delete);
        mAttachmentNameTextView = itemView.findViewById(R.id.attachment_name);
        mAttachmentSizeTextView = itemView.findViewById(R.id.attachment_size);
    }

    /**
     * Forces the slot visible, then maps the model's type through AttachmentType to pick both the
     * icon drawable and its background; the name and size text come straight from the model.
     */
    public void init(ImageFileModel model) {
        mAttachmentRootView.setVisibility(View.VISIBLE);
        AttachmentType attachmentType = AttachmentType.newInstance(model.getType());
        mAttachmentIconImageView.setImageResource(attachmentType.getIcon());
        mAttachmentIconImageView.setBackgroundResource(attachmentType.getBackgroundColor());
        mAttachmentNameTextView.setText(model.getFileName());
        mAttachmentSizeTextView.setText(model.getFileSizeByKB());
    }

    public void setRootViewOnClickListener(View.OnClickListener listener) {
        mAttachmentRootView.setOnClickListener(listener);
    }

    public void setDeleteOnClickListener(View.OnClickListener listener) {
        mDeleteImageView.setOnClickListener(listener);
    }

}
