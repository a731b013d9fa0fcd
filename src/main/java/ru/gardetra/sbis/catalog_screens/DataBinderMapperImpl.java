/*
 * Maps a layout id to its data binding class for this module's single-root layouts. getDataBinder
 * checks the id against a fixed chain and creates the binding for the inflated view. Several
 * layout ids share one binding, so each of those layouts needs the views its shared binding
 * expects. The other lookups report nothing.
 */
package ru.gardetra.sbis.catalog_screens;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensCategoryFolderBindingImpl;
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensCategoryItemBindingImpl;
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensFragmentCategoryBindingImpl;
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensItemClassifierDefaultBindingImpl;
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensItemTypeFolderRetailBindingImpl;
import ru.gardetra.sbis.catalog_screens.databinding.CatalogScreensItemTypeRetailBindingImpl;

/**
 * Binding lookup of the catalog_screens module: each data-bound layout maps to its binding class.
 * The retail and default rows of a list share the binding of their common layout, and the folder
 * rows of the unit list bind as its item rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.catalog_screens_fragment_category) {
      return new CatalogScreensFragmentCategoryBindingImpl(component, view);
    } else if (layoutId == R.layout.catalog_screens_category_folder || layoutId == R.layout.catalog_screens_category_folder_retail) {
      return new CatalogScreensCategoryFolderBindingImpl(component, view);
    } else if (layoutId == R.layout.catalog_screens_category_item || layoutId == R.layout.catalog_screens_category_item_retail) {
      return new CatalogScreensCategoryItemBindingImpl(component, view);
    } else if (layoutId == R.layout.catalog_screens_item_classifier_default || layoutId == R.layout.catalog_screens_item_classifier_retail
        || layoutId == R.layout.catalog_screens_item_classifier_folder_default || layoutId == R.layout.catalog_screens_item_classifier_folder_retail) {
      return new CatalogScreensItemClassifierDefaultBindingImpl(component, view);
    } else if (layoutId == R.layout.catalog_screens_item_type_retail || layoutId == R.layout.catalog_screens_item_type_default) {
      return new CatalogScreensItemTypeRetailBindingImpl(component, view);
    } else if (layoutId == R.layout.catalog_screens_item_type_folder_retail || layoutId == R.layout.catalog_screens_item_type_folder_default) {
      return new CatalogScreensItemTypeFolderRetailBindingImpl(component, view);
    }
    // An unknown id gives null, which tells the data binding framework that this mapper has no
    // binding for that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form never yields a binding, so no multi-root layout is served here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tag lookup is not supported; 0 stands for no layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so no binding variable names are resolved through this mapper.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There are no dependent mappers, so lookups end here rather than chaining into other modules.
    return Collections.emptyList();
  }
}
