/*
 * Declares the binding type for the price and balance block of the goods card, typed to
 * NomenclatureViewState. It holds a price label, an editable price field and the binding of an
 * included balance layout, which shares the same model. inflate builds the view tree from
 * catalog_card_item_prices_balances along with its binding; bind wraps a view already inflated
 * from it.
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
 * Binding for catalog_card_item_prices_balances: price, balance and units of the goods card.
 */
public abstract class CatalogCardItemPricesBalancesBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState> {
  /**
   * Binding of the included balance layout; the implementation passes it this block's model on
   * every bind.
   */
  @NonNull
  public final CatalogCardItemBalanceBinding catalogCardItemBalance;

  /**
   * Label text view beside the price field.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelPrice;

  /**
   * Price input field; its text is bound both ways in the implementation.
   */
  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.InputFieldView catalogCardPrice;

  protected CatalogCardItemPricesBalancesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CatalogCardItemBalanceBinding catalogCardItemBalance,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelPrice,
      ru.gardetra.sbis.catalog_card.nom.view.InputFieldView catalogCardPrice) {
    // The local field count is passed on; the implementation passes 3 for its three observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardItemBalance = catalogCardItemBalance;
    this.catalogCardLabelPrice = catalogCardLabelPrice;
    this.catalogCardPrice = catalogCardPrice;
  }

  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState.class;
  }

  @NonNull
  public static CatalogCardItemPricesBalancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the typed binding of a freshly inflated block, with the included balance layout
    // bound as well.
    return ViewDataBinding.<CatalogCardItemPricesBalancesBinding>inflateInternal(inflater, R.layout.catalog_card_item_prices_balances, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemPricesBalancesBinding bind(@NonNull View view) {
    // The view must come from catalog_card_item_prices_balances; the lookup is keyed by that id.
    return (CatalogCardItemPricesBalancesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_prices_balances);
  }
}
