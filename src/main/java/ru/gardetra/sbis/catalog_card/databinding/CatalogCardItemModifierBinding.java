/*
 * Declares the binding type for a modifier row, holding a name text view and a price text view and
 * typed to ModifierVm. The implementation fills both from the model's child. Callers obtain an
 * instance through inflate for a fresh view tree or through bind for a view already inflated from
 * catalog_card_item_modifier; both use the default binding component.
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
 * Binding for catalog_card_item_modifier: a modifier with its price.
 */
public abstract class CatalogCardItemModifierBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm> {
  /**
   * Shows the child's name; final and assigned once in the constructor.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName;

  /**
   * Shows the child's formatted price, or nothing when the price is null.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPrice;

  protected CatalogCardItemModifierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPrice) {
    // The local field count is passed through untouched; the implementation passes 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardName = catalogCardName;
    this.catalogCardPrice = catalogCardPrice;
  }

  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm.class;
  }

  /**
   * Inflates the modifier layout and returns its typed binding; attachToRoot decides whether the
   * view is added to root here or by the caller.
   */
  @NonNull
  public static CatalogCardItemModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemModifierBinding>inflateInternal(inflater, R.layout.catalog_card_item_modifier, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemModifierBinding bind(@NonNull View view) {
    // Works only for views whose layout is catalog_card_item_modifier, because the lookup is keyed
    // by that id.
    return (CatalogCardItemModifierBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_modifier);
  }
}
