/*
 * Holds typed references to the views of the docview_fragment_disk layout and gives static entry
 * points that either inflate that layout or bind a view already inflated from it. Each overload
 * ends in the component-taking bind or inflate variant, which calls the ViewDataBinding helpers
 * with R.layout.docview_fragment_disk and casts the result to this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A subclass resolves the views and hands
 * them to the constructor, which stores them once in final fields.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView;
import ru.gardetra.sbis.design.buttons.SbisRoundButton;
import ru.gardetra.sbis.design.toolbar.Toolbar;
import ru.gardetra.sbis.disk.R;

public abstract class DocviewFragmentDiskBinding extends ViewDataBinding {
  @NonNull
  public final SbisRoundButton addButton;

  @NonNull
  public final AttachmentListCollectionView docViewDiskAttachmentListView;

  @NonNull
  public final AttachmentListCollectionView docViewDiskBufferListView;

  @NonNull
  public final ConstraintLayout docViewDiskRootContainer;

  @NonNull
  public final Toolbar docViewDiskToolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the five views must already be resolved
   * by the caller, because they are only stored here and never looked up.
   */
  public DocviewFragmentDiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SbisRoundButton addButton, AttachmentListCollectionView docViewDiskAttachmentListView,
      AttachmentListCollectionView docViewDiskBufferListView, ConstraintLayout docViewDiskRootContainer,
      Toolbar docViewDiskToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.docViewDiskAttachmentListView = docViewDiskAttachmentListView;
    this.docViewDiskBufferListView = docViewDiskBufferListView;
    this.docViewDiskRootContainer = docViewDiskRootContainer;
    this.docViewDiskToolbar = docViewDiskToolbar;
  }

  /**
   * Expects a view inflated from docview_fragment_disk, since the layout id passed on is fixed.
   */
  public static DocviewFragmentDiskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. When attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static DocviewFragmentDiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point for both bind overloads. The cast assumes the binding built for this layout
   * id is a subclass of this type.
   */
  @Deprecated
  public static DocviewFragmentDiskBinding bind(@NonNull View view, @Nullable Object component) {
    return (DocviewFragmentDiskBinding)bind(component, view, R.layout.docview_fragment_disk);
  }

  @Deprecated
  @NonNull
  public static DocviewFragmentDiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DocviewFragmentDiskBinding)inflateInternal(inflater, R.layout.docview_fragment_disk, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static DocviewFragmentDiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocviewFragmentDiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DocviewFragmentDiskBinding)inflateInternal(inflater, R.layout.docview_fragment_disk, null, false, component);
  }
}
