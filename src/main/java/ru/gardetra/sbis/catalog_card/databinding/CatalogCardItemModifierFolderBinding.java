/*
 * Declares the binding type for a modifier group row, a single name text view typed to ModifierVm,
 * the same model type as a single modifier row. inflate creates the view tree from
 * catalog_card_item_modifier_folder and its binding in one step; bind attaches a binding to such a
 * view that already exists. Both go through the default binding component.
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
 * Binding for catalog_card_item_modifier_folder: a modifier group.
 */
public abstract class CatalogCardItemModifierFolderBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm> {
  /**
   * Shows the group's name; final, set once in the constructor.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName;

  /**
   * Keeps the view supplied by the implementation and hands the field count to the base.
   */
  protected CatalogCardItemModifierFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardName = catalogCardName;
  }

  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm.class;
  }

  @NonNull
  public static CatalogCardItemModifierFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the typed binding of a freshly inflated group row; the caller adds the view to root
    // when attachToRoot is false.
    return ViewDataBinding.<CatalogCardItemModifierFolderBinding>inflateInternal(inflater, R.layout.catalog_card_item_modifier_folder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemModifierFolderBinding bind(@NonNull View view) {
    // The view's layout must be catalog_card_item_modifier_folder, as the lookup uses that id.
    return (CatalogCardItemModifierFolderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_modifier_folder);
  }
}
