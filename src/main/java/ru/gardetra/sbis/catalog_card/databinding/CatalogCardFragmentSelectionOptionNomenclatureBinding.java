/*
 * Entry points for the goods selection option layout, which has no view model. inflate and
 * bind(View) both go through the default binding component and this layout's id, and cast the
 * result to this type.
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
 * Binding for catalog_card_fragment_selection_option_nomenclature: a goods selection option.
 */
public abstract class CatalogCardFragmentSelectionOptionNomenclatureBinding extends CatalogCardBinding<Void> {
  protected CatalogCardFragmentSelectionOptionNomenclatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Override
  @Nullable
  protected Class<Void> viewModelClass() {
    // Null tells CatalogCardBinding that the layout binds no variable, so its setVariable returns
    // false for every id, BR.viewModel included, and leaves the layout untouched.
    return null;
  }

  @NonNull
  public static CatalogCardFragmentSelectionOptionNomenclatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with false the caller must add the returned
    // root to a parent itself.
    return ViewDataBinding.<CatalogCardFragmentSelectionOptionNomenclatureBinding>inflateInternal(inflater, R.layout.catalog_card_fragment_selection_option_nomenclature, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardFragmentSelectionOptionNomenclatureBinding bind(@NonNull View view) {
    return (CatalogCardFragmentSelectionOptionNomenclatureBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_fragment_selection_option_nomenclature);
  }
}
