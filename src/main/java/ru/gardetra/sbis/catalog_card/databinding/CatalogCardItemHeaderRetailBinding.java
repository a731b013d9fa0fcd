/*
 * Declares the binding type for the retail card header layout: one name text view, typed to
 * NomenclatureViewState as its model. A binding is obtained either from inflate, which builds the
 * view tree and its binding together, or from bind, which attaches a binding to a view already
 * inflated from this layout. Both factories use the default binding component.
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
 * Binding for catalog_card_item_header_retail: the name on the retail goods card.
 */
public abstract class CatalogCardItemHeaderRetailBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState> {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName;

  /**
   * Stores the name view supplied by the implementation; the local field count is passed on
   * unchanged to size the base's table of observed fields.
   */
  protected CatalogCardItemHeaderRetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardName = catalogCardName;
  }

  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState> viewModelClass() {
    // Tells the base which model type this binding accepts.
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState.class;
  }

  @NonNull
  public static CatalogCardItemHeaderRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<CatalogCardItemHeaderRetailBinding>inflateInternal(inflater, R.layout.catalog_card_item_header_retail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemHeaderRetailBinding bind(@NonNull View view) {
    // The lookup is keyed by this layout id, so the view must come from
    // catalog_card_item_header_retail; the result is cast to this type.
    return (CatalogCardItemHeaderRetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_header_retail);
  }
}
