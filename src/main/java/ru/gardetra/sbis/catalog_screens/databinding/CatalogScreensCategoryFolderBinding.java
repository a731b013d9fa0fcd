/*
 * Declares the typed view handle for the category folder row layout: two SbisTextView children,
 * icon and name, plus two bindable inputs, a CategoryViewState and a CategoryModel. Static inflate
 * overloads create the layout, and bind overloads wrap a view that is already inflated. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one, and that overload does the actual work. The setters are
 * abstract, so a concrete subclass decides how new inputs reach the views; the getters only return
 * the stored fields.
 */
package ru.gardetra.sbis.catalog_screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel;
import ru.gardetra.sbis.catalog_screens.R;
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.CategoryViewState;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;

public abstract class CatalogScreensCategoryFolderBinding extends ViewDataBinding {
  @NonNull
  public final SbisTextView icon;

  @NonNull
  public final SbisTextView name;

  /**
   * Holds the last state passed to setViewState and is null until one is set; the subclass reads
   * it during each rebind.
   */
  @Bindable
  protected CategoryViewState mViewState;

  /**
   * Row data passed to setViewModel; it is protected so the subclass can both write it and read it
   * while rebinding.
   */
  @Bindable
  protected CategoryModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register; the
   * views arrive already located and are stored as they are.
   */
  public CatalogScreensCategoryFolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SbisTextView icon, SbisTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public abstract void setViewState(@Nullable CategoryViewState viewState);

  @Nullable
  public CategoryViewState getViewState() {
    return mViewState;
  }

  public abstract void setViewModel(@Nullable CategoryModel viewModel);

  @Nullable
  public CategoryModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogScreensCategoryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatalogScreensCategoryFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view comes back unattached and with no layout params
   * from a container.
   */
  @NonNull
  @Deprecated
  public static CatalogScreensCategoryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatalogScreensCategoryFolderBinding>inflateInternal(inflater, R.layout.catalog_screens_category_folder, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CatalogScreensCategoryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogScreensCategoryFolderBinding>inflateInternal(inflater, R.layout.catalog_screens_category_folder, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from catalog_screens_category_folder, because the cast assumes bind
   * returns a binding for that layout.
   */
  public static CatalogScreensCategoryFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogScreensCategoryFolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CatalogScreensCategoryFolderBinding)bind(component, view, R.layout.catalog_screens_category_folder);
  }
}
