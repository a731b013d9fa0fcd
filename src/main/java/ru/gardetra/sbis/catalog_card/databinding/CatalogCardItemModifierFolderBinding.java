package ru.gardetra.sbis.catalog_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;

/**
 * Binding for catalog_card_item_modifier_folder: a modifier group.
 */
public abstract class CatalogCardItemModifierFolderBinding extends ViewDataBinding {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName;

  @Bindable
  protected ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm mViewModel;

  protected CatalogCardItemModifierFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardName = catalogCardName;
  }

  public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm viewModel);

  @Nullable
  public ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogCardItemModifierFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemModifierFolderBinding>inflateInternal(inflater, R.layout.catalog_card_item_modifier_folder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemModifierFolderBinding bind(@NonNull View view) {
    return (CatalogCardItemModifierFolderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_modifier_folder);
  }
}
