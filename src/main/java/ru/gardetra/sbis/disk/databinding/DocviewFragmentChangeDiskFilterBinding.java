/*
 * Declares the data binding for docview_fragment_change_disk_filter with two bindable variables,
 * the current sort type and the change listener. The concrete subclass implements the setters and
 * applies the values to the rows. The static factories inflate or bind the layout through
 * ViewDataBinding, using the default component unless a deprecated overload passes one.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListSortType;
import ru.gardetra.sbis.disk.diskmain.ui.sort.DiskSortTypeChangingListener;
import ru.gardetra.sbis.disk.R;

/**
 * Binding for docview_fragment_change_disk_filter: the sort type rows, bound to the current sort type and
 * to the listener of a new choice.
 */
public abstract class DocviewFragmentChangeDiskFilterBinding extends ViewDataBinding {
  /**
   * Stored by the subclass setter and read when bindings execute; null selects neither row.
   */
  @Bindable
  protected AttachmentListSortType mCurrentSortType;

  /**
   * Null leaves the rows without click listeners.
   */
  @Bindable
  protected DiskSortTypeChangingListener mChangingListener;

  public DocviewFragmentChangeDiskFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /** The selected sort type; its row is shown checked. */
  public abstract void setCurrentSortType(@Nullable AttachmentListSortType currentSortType);

  /**
   * Returns the last value given to the setter, without triggering a rebind.
   */
  @Nullable
  public AttachmentListSortType getCurrentSortType() {
    return mCurrentSortType;
  }

  /** Receives the sort type of the row the user taps. */
  public abstract void setChangingListener(@Nullable DiskSortTypeChangingListener changingListener);

  @Nullable
  public DiskSortTypeChangingListener getChangingListener() {
    return mChangingListener;
  }

  /**
   * Uses DataBindingUtil's default component; view must be the root of this layout.
   */
  public static DocviewFragmentChangeDiskFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocviewFragmentChangeDiskFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater give the root layout params that match that container, even
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocviewFragmentChangeDiskFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DocviewFragmentChangeDiskFilterBinding)bind(component, view, R.layout.docview_fragment_change_disk_filter);
  }

  @Deprecated
  @NonNull
  public static DocviewFragmentChangeDiskFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DocviewFragmentChangeDiskFilterBinding)inflateInternal(inflater, R.layout.docview_fragment_change_disk_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DocviewFragmentChangeDiskFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocviewFragmentChangeDiskFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return (DocviewFragmentChangeDiskFilterBinding)inflateInternal(inflater, R.layout.docview_fragment_change_disk_filter, null, false, component);
  }
}
