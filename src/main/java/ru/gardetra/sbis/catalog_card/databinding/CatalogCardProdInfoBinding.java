/*
 * Abstract data binding for the catalog_card_prod_info layout that ties its title and description
 * text views to NomenclatureBodyViewState. inflate builds a new view tree from the layout, and
 * bind wraps an existing view of that layout. Both go through ViewDataBinding with the default
 * component, which picks the concrete binding class registered for the layout. The constructor
 * fills the view fields, and subclasses bind the values.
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
 * Binding for catalog_card_prod_info: production details.
 */
public abstract class CatalogCardProdInfoBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState> {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardProdInfoDescription;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardProdInfoTitle;

  /**
   * _localFieldCount is the number of observable slots the subclass registers through
   * updateRegistration; the implementation passes 1.
   */
  protected CatalogCardProdInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardProdInfoDescription,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardProdInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardProdInfoDescription = catalogCardProdInfoDescription;
    this.catalogCardProdInfoTitle = catalogCardProdInfoTitle;
  }

  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState.class;
  }

  @NonNull
  public static CatalogCardProdInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardProdInfoBinding>inflateInternal(inflater, R.layout.catalog_card_prod_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardProdInfoBinding bind(@NonNull View view) {
    return (CatalogCardProdInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_prod_info);
  }
}
