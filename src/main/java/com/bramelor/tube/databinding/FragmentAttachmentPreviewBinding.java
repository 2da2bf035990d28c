/*
 * Declares typed fields for the attachment-preview layout's four content views: an image view, a
 * PDF view, a web view and a no-preview text view. It also provides the static entry points that
 * create a binding for R.layout.fragment_attachment_preview. Each entry point delegates to
 * ViewDataBinding's inflateInternal or bind, which choose the concrete subclass, so callers
 * receive this abstract type. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.bramelor.tube.R;
import com.bramelor.tube.utils.CustomZoomImageView;

public abstract class FragmentAttachmentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final CustomZoomImageView img;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView txtNoPreview;

  @NonNull
  public final WebView web;

  /**
   * Subclasses pass each view already resolved from the layout; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected FragmentAttachmentPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomZoomImageView img, PDFView pdfView, TextView txtNoPreview,
      WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.pdfView = pdfView;
    this.txtNoPreview = txtNoPreview;
    this.web = web;
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the result matches the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding pattern, attachment is delegated to inflateInternal together with
    // the parent.
    return ViewDataBinding.<FragmentAttachmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_attachment_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentAttachmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_attachment_preview, null, false, component);
  }

  public static FragmentAttachmentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttachmentPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type for
    // the given layout id.
    return (FragmentAttachmentPreviewBinding)bind(component, view, R.layout.fragment_attachment_preview);
  }
}
