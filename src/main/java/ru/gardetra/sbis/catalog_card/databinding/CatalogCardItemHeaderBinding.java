/*
 * Declares the two edit fields of the goods card header, for the name and the short name, in a
 * CatalogCardBinding typed on NomenclatureViewState. viewModelClass reports that type to the base
 * class, and a subclass binds the fields. inflate creates catalog_card_item_header, and bind
 * attaches to a view already built from it.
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
 * Binding for catalog_card_item_header: name and short name of the goods card.
 */
public abstract class CatalogCardItemHeaderBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState> {
  /**
   * Name field; editable only in change mode.
   */
  @NonNull
  public final android.widget.EditText catalogCardName;

  @NonNull
  public final android.widget.EditText catalogCardShortName;

  /**
   * _localFieldCount goes to ViewDataBinding as the observable slot count; the fields are stored
   * as passed.
   */
  protected CatalogCardItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText catalogCardName,
      android.widget.EditText catalogCardShortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardName = catalogCardName;
    this.catalogCardShortName = catalogCardShortName;
  }

  /**
   * Reports the view model type this binding accepts, matching the generic parameter.
   */
  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState.class;
  }

  @NonNull
  public static CatalogCardItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemHeaderBinding>inflateInternal(inflater, R.layout.catalog_card_item_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view comes from catalog_card_item_header.
   */
  public static CatalogCardItemHeaderBinding bind(@NonNull View view) {
    return (CatalogCardItemHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_header);
  }
}
