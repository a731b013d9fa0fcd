/*
 * Abstract binding for the catalog_screens_item_type_retail layout that holds its description,
 * guideline and title views and the current NomenclatureTypeModel. A subclass supplies setModel
 * and the binding logic. The static inflate methods create the layout, and the bind methods attach
 * to a view that is already inflated. All of them end in ViewDataBinding's inflateInternal or bind
 * with this layout id, and the overloads without a component pass DataBindingUtil's default
 * component.
 */
package ru.gardetra.sbis.catalog_screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel;
import ru.gardetra.sbis.catalog_common.view.TextViewShadowEllipsize;
import ru.gardetra.sbis.catalog_screens.R;

public abstract class CatalogScreensItemTypeRetailBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setModel and returned by getModel; it is null until a model is set.
   */
  @Bindable
  protected NomenclatureTypeModel mModel;

  @NonNull
  public final TextViewShadowEllipsize description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextViewShadowEllipsize title;

  /**
   * The subclass looks up the views before passing them in. _localFieldCount is the number of
   * observed local fields, which the shown subclass passes as zero.
   */
  public CatalogScreensItemTypeRetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewShadowEllipsize description, Guideline guideline,
      TextViewShadowEllipsize title) {
    super( _bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.guideline = guideline;
    this.title = title;
  }

  public abstract void setModel(@Nullable NomenclatureTypeModel model);

  @Nullable
  public NomenclatureTypeModel getModel() {
    return mModel;
  }

  @NonNull
  public static CatalogScreensItemTypeRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatalogScreensItemTypeRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogScreensItemTypeRetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatalogScreensItemTypeRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogScreensItemTypeRetailBinding>inflateInternal(inflater, R.layout.catalog_screens_item_type_retail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CatalogScreensItemTypeRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatalogScreensItemTypeRetailBinding>inflateInternal(inflater, R.layout.catalog_screens_item_type_retail, null, false, component);
  }

  @Deprecated
  public static CatalogScreensItemTypeRetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the cast assumes
    // the view came from this layout.
    return (CatalogScreensItemTypeRetailBinding)bind(component, view, R.layout.catalog_screens_item_type_retail);
  }
}
