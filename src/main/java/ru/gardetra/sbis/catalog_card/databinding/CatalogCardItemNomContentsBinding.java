/*
 * Declares the binding type for a contents line, with a name text view and a quantity text view,
 * typed to ContentsNomenclatureVm. The implementation fills both views and indents the row from
 * the model. inflate builds a new view tree from catalog_card_item_nom_contents together with its
 * binding, while bind wraps a view already inflated from that layout. Both use the default binding
 * component.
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
 * Binding for catalog_card_item_nom_contents: a contents line with its quantity.
 */
public abstract class CatalogCardItemNomContentsBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.ContentsNomenclatureVm> {
  /**
   * Shows the contents item's name; its colour is set separately from the deleted flag.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName;

  /**
   * Shows the quantity followed by its unit, or nothing when the quantity is null.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardQuantity;

  protected CatalogCardItemNomContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardQuantity) {
    // The local field count is handed to the base; 0 is passed by the implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardName = catalogCardName;
    this.catalogCardQuantity = catalogCardQuantity;
  }

  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.ContentsNomenclatureVm> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.ContentsNomenclatureVm.class;
  }

  @NonNull
  public static CatalogCardItemNomContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the contents layout; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<CatalogCardItemNomContentsBinding>inflateInternal(inflater, R.layout.catalog_card_item_nom_contents, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemNomContentsBinding bind(@NonNull View view) {
    // Keyed by catalog_card_item_nom_contents, so the view must come from that layout.
    return (CatalogCardItemNomContentsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_nom_contents);
  }
}
