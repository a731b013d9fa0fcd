/*
 * Declares the data binding type for docview_doc_list_toolbar_menu and its static factories. Every
 * factory goes through ViewDataBinding, which creates the concrete binding for the layout id. The
 * overloads without a component argument pass DataBindingUtil's default component, and the
 * deprecated ones accept an explicit component.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.disk.R;

/**
 * Binding for docview_doc_list_toolbar_menu, the sort switcher of the disk toolbar. Callers use only its
 * root.
 */
public abstract class DocviewDocListToolbarMenuBinding extends ViewDataBinding {
  /**
   * The field count passed to ViewDataBinding is the number of observable fields this binding
   * tracks.
   */
  public DocviewDocListToolbarMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DocviewDocListToolbarMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocviewDocListToolbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocviewDocListToolbarMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding by this layout id, so view should be the root inflated from
    // docview_doc_list_toolbar_menu.
    return (DocviewDocListToolbarMenuBinding)bind(component, view, R.layout.docview_doc_list_toolbar_menu);
  }

  @Deprecated
  @NonNull
  public static DocviewDocListToolbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DocviewDocListToolbarMenuBinding)inflateInternal(inflater, R.layout.docview_doc_list_toolbar_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DocviewDocListToolbarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocviewDocListToolbarMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the root detached.
    return (DocviewDocListToolbarMenuBinding)inflateInternal(inflater, R.layout.docview_doc_list_toolbar_menu, null, false, component);
  }
}
