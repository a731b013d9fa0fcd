/*
 * Holds typed references for the disk toolbar custom view layout: a back text button, a
 * confirm-add round button, a current-folder view, a tab layout, and the binding of an included
 * menu layout that serves as the sort switcher. The static bind and inflate overloads all finish
 * in ViewDataBinding.bind or inflateInternal with
 * R.layout.docview_fragment_disk_toolbar_custom_view, and they cast the result. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). The constructor sets every field once,
 * using values the subclass has already resolved.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.design.breadcrumbs.CurrentFolderView;
import ru.gardetra.sbis.design.buttons.SbisRoundButton;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;
import ru.gardetra.sbis.design.toolbar.ToolbarTabLayout;
import ru.gardetra.sbis.disk.R;

public abstract class DocviewFragmentDiskToolbarCustomViewBinding extends ViewDataBinding {
  @NonNull
  public final SbisTextView docViewDiskToolbarBackBtn;

  @NonNull
  public final SbisRoundButton docViewDiskToolbarConfirmAddBtn;

  @NonNull
  public final CurrentFolderView docViewDiskToolbarCurrentFolderView;

  /**
   * This field is a binding of the included layout, not a view, so the views inside it are reached
   * through it. The subclass forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final DocviewDocListToolbarMenuBinding docViewDiskToolbarSortSwitcher;

  @NonNull
  public final ToolbarTabLayout docViewDiskToolbarTabs;

  /**
   * The included binding is passed in as an object, alongside the four views. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  public DocviewFragmentDiskToolbarCustomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SbisTextView docViewDiskToolbarBackBtn,
      SbisRoundButton docViewDiskToolbarConfirmAddBtn, CurrentFolderView docViewDiskToolbarCurrentFolderView,
      DocviewDocListToolbarMenuBinding docViewDiskToolbarSortSwitcher,
      ToolbarTabLayout docViewDiskToolbarTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docViewDiskToolbarBackBtn = docViewDiskToolbarBackBtn;
    this.docViewDiskToolbarConfirmAddBtn = docViewDiskToolbarConfirmAddBtn;
    this.docViewDiskToolbarCurrentFolderView = docViewDiskToolbarCurrentFolderView;
    this.docViewDiskToolbarSortSwitcher = docViewDiskToolbarSortSwitcher;
    this.docViewDiskToolbarTabs = docViewDiskToolbarTabs;
  }

  /**
   * Expects a view inflated from this toolbar layout, because the layout id passed on is fixed.
   */
  public static DocviewFragmentDiskToolbarCustomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. When attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static DocviewFragmentDiskToolbarCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point for both bind overloads. The cast relies on the binding for this layout id
   * being a subclass of this type.
   */
  @Deprecated
  public static DocviewFragmentDiskToolbarCustomViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DocviewFragmentDiskToolbarCustomViewBinding)bind(component, view, R.layout.docview_fragment_disk_toolbar_custom_view);
  }

  /**
   * Shared end point for the overloads that take a parent.
   */
  @Deprecated
  @NonNull
  public static DocviewFragmentDiskToolbarCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DocviewFragmentDiskToolbarCustomViewBinding)inflateInternal(inflater, R.layout.docview_fragment_disk_toolbar_custom_view, root, attachToRoot, component);
  }

  @NonNull
  public static DocviewFragmentDiskToolbarCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, the same as the parentless overload above.
   */
  @Deprecated
  @NonNull
  public static DocviewFragmentDiskToolbarCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DocviewFragmentDiskToolbarCustomViewBinding)inflateInternal(inflater, R.layout.docview_fragment_disk_toolbar_custom_view, null, false, component);
  }
}
