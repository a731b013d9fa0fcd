/*
 * Declares the typed handle for the category screen layout, exposing three views: a
 * CollapsingToolbarLayout, a SearchInput filter panel and a ListComponentView list. It declares no
 * bindable inputs, so its only job is to give callers direct references to these views. Static
 * inflate overloads create the layout with or without a parent, and bind overloads wrap a view
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package ru.gardetra.sbis.catalog_screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.gardetra.sbis.catalog_screens.R;
import ru.gardetra.sbis.crud4.ListComponentView;
import ru.gardetra.sbis.design.view.input.searchinput.SearchInput;

public abstract class CatalogScreensFragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final SearchInput filterSearchPanel;

  @NonNull
  public final ListComponentView list;

  /**
   * Receives views the subclass has already located; the fields are final, so they point at the
   * same views for the whole life of the binding.
   */
  public CatalogScreensFragmentCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsingToolbarLayout collapsingToolbar, SearchInput filterSearchPanel,
      ListComponentView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.filterSearchPanel = filterSearchPanel;
    this.list = list;
  }

  /**
   * With attachToRoot true, the root is added to the given parent; with false, the parent is used
   * only for layout params.
   */
  @NonNull
  public static CatalogScreensFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatalogScreensFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogScreensFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatalogScreensFragmentCategoryBinding>inflateInternal(inflater, R.layout.catalog_screens_fragment_category, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CatalogScreensFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogScreensFragmentCategoryBinding>inflateInternal(inflater, R.layout.catalog_screens_fragment_category, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from catalog_screens_fragment_category, and the result is cast to this
   * type.
   */
  public static CatalogScreensFragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogScreensFragmentCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CatalogScreensFragmentCategoryBinding)bind(component, view, R.layout.catalog_screens_fragment_category);
  }
}
