/*
 * Declares the binding type for an applied composition row, holding one name text view and typed
 * to the composition element of the compositions feature data source. inflate creates the view
 * tree from catalog_card_item_retail_modifier together with its binding; bind attaches a binding
 * to a view already inflated from that layout. Both use the default binding component.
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
 * Binding for catalog_card_item_retail_modifier: an applied composition.
 */
public abstract class CatalogCardItemRetailModifierBinding extends CatalogCardBinding<ru.gardetra.retail.compositions_decl.CompositionsFeature.DataSource.CompositionElement> {
  /**
   * Shows the composition element's name; final, set once in the constructor.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName;

  /**
   * Keeps the name view and passes the field count to the base; the implementation passes 0.
   */
  protected CatalogCardItemRetailModifierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardName = catalogCardName;
  }

  @Override
  @Nullable
  protected Class<ru.gardetra.retail.compositions_decl.CompositionsFeature.DataSource.CompositionElement> viewModelClass() {
    // The model type is the data source's element itself, not a view model wrapper.
    return ru.gardetra.retail.compositions_decl.CompositionsFeature.DataSource.CompositionElement.class;
  }

  @NonNull
  public static CatalogCardItemRetailModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the typed binding of a newly inflated row; the caller adds the view when
    // attachToRoot is false.
    return ViewDataBinding.<CatalogCardItemRetailModifierBinding>inflateInternal(inflater, R.layout.catalog_card_item_retail_modifier, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemRetailModifierBinding bind(@NonNull View view) {
    // The view must have been inflated from catalog_card_item_retail_modifier, the id the lookup
    // uses.
    return (CatalogCardItemRetailModifierBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_retail_modifier);
  }
}
