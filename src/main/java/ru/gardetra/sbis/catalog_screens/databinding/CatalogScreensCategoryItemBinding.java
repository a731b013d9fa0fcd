/*
 * Declares the typed handle for the category item row layout, which exposes one SbisTextView,
 * name, and two bindable inputs: a CategoryViewState and a CategoryModel. Inflate overloads create
 * the layout, optionally inside a parent, and bind overloads attach to a view already inflated
 * from it. The overloads without a component pass the default binding component to the deprecated
 * overloads, which do the actual work. Setting the inputs is left abstract, and the getters return
 * whatever the subclass last stored.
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

public abstract class CatalogScreensCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final SbisTextView name;

  /**
   * Set through the subclass's setViewState and null until a state is given; while it is null, the
   * subclass reads no search text.
   */
  @Bindable
  protected CategoryViewState mViewState;

  @Bindable
  protected CategoryModel mViewModel;

  /**
   * Stores the name view the caller has already located; _localFieldCount is the number of
   * observable slots the subclass will use.
   */
  public CatalogScreensCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SbisTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static CatalogScreensCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatalogScreensCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, so the caller must add the root to a container itself.
   */
  @NonNull
  @Deprecated
  public static CatalogScreensCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatalogScreensCategoryItemBinding>inflateInternal(inflater, R.layout.catalog_screens_category_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CatalogScreensCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogScreensCategoryItemBinding>inflateInternal(inflater, R.layout.catalog_screens_category_item, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from catalog_screens_category_item, and the result is cast to this
   * type.
   */
  public static CatalogScreensCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogScreensCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CatalogScreensCategoryItemBinding)bind(component, view, R.layout.catalog_screens_category_item);
  }
}
