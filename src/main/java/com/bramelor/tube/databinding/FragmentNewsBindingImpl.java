/*
 * Keeps the news detail screen in step with a News item and a NewsViewModel. Setters and four
 * observed LiveData slots (enrollment visibility, the fixed flag registered twice, and the
 * announcement) each set one bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, then tests bit masks so only the view groups that depend on a changed input
 * are read and rebound. Those groups are the icon on the news, the join button and bottom bar on
 * the flags, the deadline on the fixed flag and announcement, and most texts and sections on the
 * announcement. The announcement's attachment list also decides whether the attachment section is
 * shown.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.R;

public class FragmentNewsBindingImpl extends FragmentNewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, found by id into slots 17 to 19; the other slots
     * up to 16 hold tagged views with bindings, with slot 0 the root ScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line_view, 17);
        sViewsWithIds.put(R.id.btn_cancel_registration, 18);
        sViewsWithIds.put(R.id.btn_registration_info, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings collects 20 slots, indices 0 to 19, from the view tree under root.
     */
    public FragmentNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 4 reserves observer slots 0 to 3: isEnrollmentShow, isFixed, isFixed
     * again, and the announcement. The cast arguments must follow the superclass constructor's
     * view parameters in order, slot by slot.
     */
    private FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears binding tags on every tagged view, the root included; the three id-only views are
        // left alone.
        this.btnJoin.setTag(null);
        this.imgIcon.setTag(null);
        this.llAttachments.setTag(null);
        this.llBottom.setTag(null);
        this.llCapacity.setTag(null);
        this.llRegistration.setTag(null);
        // The root ScrollView sits in slot 0 and is kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAttachmentLabel.setTag(null);
        this.txtCapacity.setTag(null);
        this.txtDeadline.setTag(null);
        this.txtDeptName.setTag(null);
        this.txtEnrollmentDate.setTag(null);
        this.txtLimitDependents.setTag(null);
        this.txtNewsContent.setTag(null);
        this.txtNewsDate.setTag(null);
        this.txtTitle.setTag(null);
        this.txtTotalPeople.setTag(null);
        setRootTag(root);
        // Starts the first pass with the full-rebind bit so every group binds once.
        invalidateAll();
    }

    /**
     * Sets only 0x40, the bit with no expression of its own; every group mask (0x50, 0x6f, 0x63,
     * 0x61, 0x68, 0x6c) includes it, so the next pass rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 11 goes to setNews and id 22 to setViewModel; any other id returns false, and a value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setNews((com.bramelor.tube.data.model.news.News) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.newsCenter.announcement.NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 reaches only the icon group (mask 0x50), so changing the news item rebinds nothing
     * else.
     */
    @Override
    public void setNews(@Nullable com.bramelor.tube.data.model.news.News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every view-model mask, so a new view model reruns all groups except the icon
     * and re-registers the four LiveData slots against it.
     */
    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.newsCenter.announcement.NewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Maps each observer slot to its handler; each handler marks one bit when field id 0 reports a
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnrollmentShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFixed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                // Slot 2 watches what isFixed() returns, as slot 1 does, but marks 0x4, which
                // feeds the deadline rather than the join button.
                return onChangeViewModelIsFixed1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAnnouncement((androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.news.announcement.Announcement>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 reruns the join button and the visibility of the bottom bar and enrollment date.
     */
    private boolean onChangeViewModelIsEnrollmentShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnrollmentShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls in mask 0x63 only, so it rebinds the join button but not the bottom bar, which
     * uses 0x61.
     */
    private boolean onChangeViewModelIsFixed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFixed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFixed1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFixed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the announcement group (0x68) and the deadline (0x6c).
     */
    private boolean onChangeViewModelAnnouncement(androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.news.announcement.Announcement> ViewModelAnnouncement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change arriving mid-pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.data.model.news.News news = mNews;
        com.bramelor.tube.ui.newsCenter.announcement.NewsViewModel viewModel = mViewModel;
        com.bramelor.tube.data.model.news.NewsType newsNewsType = null;
        int newsNewsTypeItemIconResourceId = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnrollmentShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFixed = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFixed1 = null;
        androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.news.announcement.Announcement> viewModelAnnouncement = null;
        java.lang.Boolean viewModelIsEnrollmentShowGetValue = null;
        java.lang.Boolean viewModelIsFixedGetValue = null;
        java.lang.Boolean viewModelIsFixed1GetValue = null;
        com.bramelor.tube.data.model.news.announcement.Announcement viewModelAnnouncementGetValue = null;
        boolean safeUnboxViewModelIsEnrollmentShowGetValue = false;
        kotlin.jvm.functions.Function2<java.io.File, com.bramelor.tube.data.model.news.announcement.Attachment, kotlin.Unit> viewModelDownloadAttachment = null;
        java.lang.String viewModelAnnouncementDisplayCreatorName = null;
        int viewModelAnnouncementLimitRegistration = 0;
        java.lang.String viewModelAnnouncementTitle = null;
        boolean viewModelAnnouncementRegistration = false;
        int viewModelAnnouncementLimitDependents = 0;
        java.util.List<com.bramelor.tube.data.model.news.announcement.Attachment> viewModelAnnouncementAttachments = null;
        java.lang.String viewModelAnnouncementContent = null;
        java.lang.String viewModelAnnouncementFormattedDate = null;
        com.bramelor.tube.data.model.news.announcement.Enrollment viewModelAnnouncementEnrollment = null;
        boolean viewModelAnnouncementAttachmentsNotNull = false;

        // Icon group: runs on a new news item or a full rebind; a null news or news type leaves
        // the resource id at 0.
        if ((dirtyFlags & 0x50L) != 0) {

                if (news != null) {
                    // read news.newsType
                    newsNewsType = news.getNewsType();
                }
                if (newsNewsType != null) {
                    // read news.newsType.itemIconResourceId
                    newsNewsTypeItemIconResourceId = newsNewsType.getItemIconResourceId();
                }
        }
        // 0x6f is the union of every view-model-related bit, so nothing below is read when only
        // the news changed.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Join-button group. Both LiveData are re-registered at slots 0 and 1 on each run so
            // the observers follow the current view model; a null view model passes null.
            if ((dirtyFlags & 0x63L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnrollmentShow
                        viewModelIsEnrollmentShow = viewModel.isEnrollmentShow();
                        // read viewModel.isFixed
                        viewModelIsFixed = viewModel.isFixed();
                    }
                    updateLiveDataRegistration(0, viewModelIsEnrollmentShow);
                    updateLiveDataRegistration(1, viewModelIsFixed);


                    if (viewModelIsEnrollmentShow != null) {
                        // read viewModel.isEnrollmentShow.getValue()
                        viewModelIsEnrollmentShowGetValue = viewModelIsEnrollmentShow.getValue();
                    }
                    if (viewModelIsFixed != null) {
                        // read viewModel.isFixed.getValue()
                        viewModelIsFixedGetValue = viewModelIsFixed.getValue();
                    }
                // The unboxed value is needed only for the visibility calls; 0x61 leaves out the
                // isFixed bit, so a change in isFixed alone skips it. safeUnbox turns null into
                // false.
                if((dirtyFlags & 0x61L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnrollmentShow.getValue())
                        safeUnboxViewModelIsEnrollmentShowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnrollmentShowGetValue);
                }
            }
            // The download callback is read only when the announcement group will be rebound.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadAttachment
                        viewModelDownloadAttachment = viewModel.getDownloadAttachment();
                    }
            }
            // Deadline group, also entered for the announcement group; it re-registers slots 2 and
            // 3 and reads their current values.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFixed
                        viewModelIsFixed1 = viewModel.isFixed();
                        // read viewModel.announcement
                        viewModelAnnouncement = viewModel.getAnnouncement();
                    }
                    updateLiveDataRegistration(2, viewModelIsFixed1);
                    updateLiveDataRegistration(3, viewModelAnnouncement);


                    if (viewModelIsFixed1 != null) {
                        // read viewModel.isFixed.getValue()
                        viewModelIsFixed1GetValue = viewModelIsFixed1.getValue();
                    }
                    if (viewModelAnnouncement != null) {
                        // read viewModel.announcement.getValue()
                        viewModelAnnouncementGetValue = viewModelAnnouncement.getValue();
                    }
                // Field reads happen only for the announcement group: a change in isFixed through
                // slot 2 (0x4) runs the block above but skips this one. With a null announcement
                // value every field keeps its default: null texts, 0 counts, false registration.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModelAnnouncementGetValue != null) {
                            // read viewModel.announcement.getValue().displayCreatorName
                            viewModelAnnouncementDisplayCreatorName = viewModelAnnouncementGetValue.getDisplayCreatorName();
                            // read viewModel.announcement.getValue().limitRegistration
                            viewModelAnnouncementLimitRegistration = viewModelAnnouncementGetValue.getLimitRegistration();
                            // read viewModel.announcement.getValue().title
                            viewModelAnnouncementTitle = viewModelAnnouncementGetValue.getTitle();
                            // read viewModel.announcement.getValue().registration
                            viewModelAnnouncementRegistration = viewModelAnnouncementGetValue.getRegistration();
                            // read viewModel.announcement.getValue().limitDependents
                            viewModelAnnouncementLimitDependents = viewModelAnnouncementGetValue.getLimitDependents();
                            // read viewModel.announcement.getValue().attachments
                            viewModelAnnouncementAttachments = viewModelAnnouncementGetValue.getAttachments();
                            // read viewModel.announcement.getValue().content
                            viewModelAnnouncementContent = viewModelAnnouncementGetValue.getContent();
                            // read viewModel.announcement.getValue().getFormattedDate()
                            viewModelAnnouncementFormattedDate = viewModelAnnouncementGetValue.getFormattedDate();
                            // read viewModel.announcement.getValue().enrollment
                            viewModelAnnouncementEnrollment = viewModelAnnouncementGetValue.getEnrollment();
                        }


                        // read viewModel.announcement.getValue().attachments != null
                        viewModelAnnouncementAttachmentsNotNull = (viewModelAnnouncementAttachments) != null;
                    // Sets a local bit: 0x100 when the attachment list exists, else 0x80. Only
                    // 0x100 is tested, so size() is called only on a non-null list.
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelAnnouncementAttachmentsNotNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
            }
        }

        boolean viewModelAnnouncementAttachmentsSizeInt0 = false;
        // Example: 3 attachments gives 3 > 0, true; an empty list gives false.
        if ((dirtyFlags & 0x100L) != 0) {

                // read (viewModel.announcement.getValue().attachments != null ? viewModel.announcement.getValue().attachments.size() : 0) > 0
                viewModelAnnouncementAttachmentsSizeInt0 = (((viewModelAnnouncementAttachments) != null) ? (viewModelAnnouncementAttachments.size()) : (0)) > (0);
        }

        boolean viewModelAnnouncementAttachmentsSizeViewModelAnnouncementAttachmentsInt00 = false;
        // A null list yields false without the size check, so the attachment section and its label
        // stay hidden.
        if ((dirtyFlags & 0x68L) != 0) {
            viewModelAnnouncementAttachmentsSizeViewModelAnnouncementAttachmentsInt00 = viewModelAnnouncementAttachmentsNotNull?viewModelAnnouncementAttachmentsSizeInt0:false;
        }
        // The join button gets the boxed values as read, either of which may be null.
        if ((dirtyFlags & 0x63L) != 0) {

            com.bramelor.tube.ui.newsCenter.announcement.NewsBinding.joinButtonVisible(this.btnJoin, viewModelIsFixedGetValue, viewModelIsEnrollmentShowGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.setImageResource(this.imgIcon, newsNewsTypeItemIconResourceId);
        }
        // Announcement group: sections and texts are rebound together from one announcement value;
        // the capacity bindings get the whole announcement object, which may be null.
        if ((dirtyFlags & 0x68L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.showHide(this.llAttachments, viewModelAnnouncementAttachmentsSizeViewModelAnnouncementAttachmentsInt00);
            com.bramelor.tube.ui.newsCenter.announcement.NewsBinding.bindAttachments(this.llAttachments, viewModelAnnouncementAttachments, viewModelDownloadAttachment);
            com.bramelor.tube.ui.newsCenter.announcement.NewsBinding.capacityVisible(this.llCapacity, viewModelAnnouncementGetValue);
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.llRegistration, viewModelAnnouncementRegistration);
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.txtAttachmentLabel, viewModelAnnouncementAttachmentsSizeViewModelAnnouncementAttachmentsInt00);
            com.bramelor.tube.ui.newsCenter.announcement.NewsBinding.bindCapacity(this.txtCapacity, viewModelAnnouncementGetValue);
            com.bramelor.tube.ui.common.CommonBindings.setText(this.txtDeptName, viewModelAnnouncementDisplayCreatorName);
            com.bramelor.tube.ui.newsCenter.announcement.NewsBinding.bindEnrollmentDate(this.txtEnrollmentDate, viewModelAnnouncementEnrollment);
            com.bramelor.tube.ui.newsCenter.announcement.NewsBinding.bindDependents(this.txtLimitDependents, viewModelAnnouncementLimitDependents);
            com.bramelor.tube.ui.newsCenter.announcement.NewsBinding.bindNewsContent(this.txtNewsContent, viewModelAnnouncementContent);
            com.bramelor.tube.ui.common.CommonBindings.setText(this.txtNewsDate, viewModelAnnouncementFormattedDate);
            com.bramelor.tube.ui.common.CommonBindings.setText(this.txtTitle, viewModelAnnouncementTitle);
            com.bramelor.tube.ui.newsCenter.announcement.NewsBinding.bindLimit(this.txtTotalPeople, viewModelAnnouncementLimitRegistration);
        }
        // Both views share the unboxed enrollment flag, so a null or false value hides the bottom
        // bar and the enrollment date together.
        if ((dirtyFlags & 0x61L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.showHide(this.llBottom, safeUnboxViewModelIsEnrollmentShowGetValue);
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.txtEnrollmentDate, safeUnboxViewModelIsEnrollmentShowGetValue);
        }
        // The deadline depends on both the fixed flag and the announcement, hence mask 0x6c
        // covering bits 0x4 and 0x8.
        if ((dirtyFlags & 0x6cL) != 0) {

            com.bramelor.tube.ui.newsCenter.announcement.NewsBinding.bindDeadLine(this.txtDeadline, viewModelIsFixed1GetValue, viewModelAnnouncementGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEnrollmentShow
        flag 1 (0x2L): viewModel.isFixed
        flag 2 (0x4L): viewModel.isFixed
        flag 3 (0x8L): viewModel.announcement
        flag 4 (0x10L): news
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.announcement.getValue().attachments != null ? (attachments.size() > 0) : false
        flag 8 (0x100L): viewModel.announcement.getValue().attachments != null ? (attachments.size() > 0) : false
    flag mapping end*/
}
