/*
 * Declares the data-binding class for the attachments_list_viewer_fragment layout and exposes its
 * root ConstraintLayout and the attachment list view as fields. The inflate overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads call inflateInternal with the layout id. bind does the same for a view that is
 * already inflated. AttachmentsListViewerFragmentBindingImpl, the concrete subclass, looks up the
 * views and hands them to the constructor.
 */
package ru.gardetra.sbis.attachments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.attachments.R;
import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView;

public abstract class AttachmentsListViewerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AttachmentListComponentView attachmentListComponentView;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Receives views that the implementing class has already looked up; _localFieldCount tells
   * ViewDataBinding how many observable fields this binding tracks.
   */
  public AttachmentsListViewerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AttachmentListComponentView attachmentListComponentView,
      ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentListComponentView = attachmentListComponentView;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static AttachmentsListViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which passes a null parent and false for
    // attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttachmentsListViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttachmentsListViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which generated binding to
    // create for it.
    return ViewDataBinding.<AttachmentsListViewerFragmentBinding>inflateInternal(inflater, R.layout.attachments_list_viewer_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AttachmentsListViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root of the returned binding is detached, and
    // the caller must add it to a view hierarchy.
    return ViewDataBinding.<AttachmentsListViewerFragmentBinding>inflateInternal(inflater, R.layout.attachments_list_viewer_fragment, null, false, component);
  }

  public static AttachmentsListViewerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttachmentsListViewerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the generated binding class that is created for the given view; the
    // cast assumes that class is this one.
    return (AttachmentsListViewerFragmentBinding)bind(component, view, R.layout.attachments_list_viewer_fragment);
  }
}
