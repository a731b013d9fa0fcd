/*
 * Declares the two views of the barcode column: the code text and its label. The binding's view
 * state is a NomenclatureViewState, handled through the parent CatalogCardBinding. viewModelClass
 * tells the parent that state type, inflate creates the views from
 * catalog_card_layout_column_right, and bind attaches to views already built from it; both use the
 * default binding component.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;

/**
 * Binding for catalog_card_layout_column_right: the barcode column of the retail goods card.
 */
public abstract class CatalogCardLayoutColumnRightBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState> {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardCode;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelCode;

  protected CatalogCardLayoutColumnRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardCode,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelCode) {
    // The subclass supplies the count of observed fields; the Impl below passes 1 for its single
    // code field.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardCode = catalogCardCode;
    this.catalogCardLabelCode = catalogCardLabelCode;
  }

  /**
   * Returns the class object of the type argument, so the state type is available at run time
   * despite generic erasure.
   */
  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState.class;
  }

  @NonNull
  public static CatalogCardLayoutColumnRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardLayoutColumnRightBinding>inflateInternal(inflater, R.layout.catalog_card_layout_column_right, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardLayoutColumnRightBinding bind(@NonNull View view) {
    // The cast only holds for a view inflated from catalog_card_layout_column_right.
    return (CatalogCardLayoutColumnRightBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_layout_column_right);
  }
}
