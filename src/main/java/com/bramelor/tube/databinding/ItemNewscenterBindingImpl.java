/*
 * Shows one news entry. executeBindings reads the date, title, read state and type from the bound
 * News and writes them into the icon and three text views, applying the same read or unread
 * styling to each text. setNews sets dirty bit 0x1 and invalidateAll sets 0x2. Any pass matching
 * mask 0x3 refreshes every view.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bramelor.tube.data.model.news.News;
import com.bramelor.tube.data.model.news.NewsType;
import com.bramelor.tube.ui.common.CommonBindings;
import com.bramelor.tube.ui.newsCenter.NewsBinding;

public class ItemNewscenterBindingImpl extends ItemNewscenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no included layouts and no id-only views, all five views come from binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts as all bits set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemNewscenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemNewscenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the icon, 4 the date, 1 the title and 3 the type text; slot 0 is the root.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.imgNewsIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtNewsDate.setTag(null);
    this.txtNewsTitle.setTag(null);
    this.txtNewsType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit; on its own it matches mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a bind is still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 11 is the only one accepted; any other id returns false.
    if (11 == variableId) {
      setNews((News) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNews(@Nullable News News) {
    this.mNews = News;
    synchronized(this) {
        // Bit 0x1 marks the news as changed, then notifyPropertyChanged(11) and requestRebind
        // schedule executeBindings.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a setNews call during the bind is kept for
    // the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    News news = mNews;
    java.lang.String newsDate = null;
    NewsType newsType = null;
    java.lang.String newsTitle = null;
    int newsTypeTitleResourceId = 0;
    boolean newsIsRead = false;
    int newsTypeItemIconResourceId = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // With null news the strings stay null, isRead stays false and newsType stays null.
      if (news != null) {
        // read news.date
        newsDate = news.getDate();
        // read news.newsType
        newsType = news.getNewsType();
        // read news.isRead
        newsIsRead = news.isRead();
        // read news.title
        newsTitle = news.getTitle();
      }
      // newsType is null-checked separately because a non-null News may still return no type. In
      // either null case both resource ids stay 0.
      if (newsType != null) {
        // read news.newsType.titleResourceId
        newsTypeTitleResourceId = newsType.getTitleResourceId();
        // read news.newsType.itemIconResourceId
        newsTypeItemIconResourceId = newsType.getItemIconResourceId();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      CommonBindings.setImageResource(this.imgNewsIcon, newsTypeItemIconResourceId);
      // bindReadTextFormat runs before each text assignment with the same isRead flag, so the
      // date, title and type share one read style.
      NewsBinding.bindReadTextFormat(this.txtNewsDate, newsIsRead);
      TextViewBindingAdapter.setText(this.txtNewsDate, newsDate);
      NewsBinding.bindReadTextFormat(this.txtNewsTitle, newsIsRead);
      TextViewBindingAdapter.setText(this.txtNewsTitle, newsTitle);
      NewsBinding.bindReadTextFormat(this.txtNewsType, newsIsRead);
      // Uses the resource-id overload of setText, so the type title is loaded from resources
      // rather than passed as a string.
      this.txtNewsType.setText(newsTypeTitleResourceId);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so changes inside a News object appear only after setNews
    // or invalidateAll.
    return false;
  }
}
