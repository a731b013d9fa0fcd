/*
 * Base binding for the goods card toolbar layout, holding the back and save buttons, the title and
 * the action menu text. It ties the toolbar to NomenclatureViewState through viewModelClass.
 * inflate and bind create the binding with the default component, and a concrete subclass supplies
 * the four views and the binding logic.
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
 * Binding for catalog_card_nomenclature_toolbar: back, title, save and the action menu of the goods card.
 */
public abstract class CatalogCardNomenclatureToolbarBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState> {
  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnBack;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBtnToolbarAction;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnToolbarSave;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardToolbarName;

  /**
   * Assigns the four views passed by the subclass. _localFieldCount sets how many observables the
   * subclass can register; the implementation passes 6 and uses ids 0 to 5.
   */
  protected CatalogCardNomenclatureToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnBack,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBtnToolbarAction,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnToolbarSave,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardToolbarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardBtnBack = catalogCardBtnBack;
    this.catalogCardBtnToolbarAction = catalogCardBtnToolbarAction;
    this.catalogCardBtnToolbarSave = catalogCardBtnToolbarSave;
    this.catalogCardToolbarName = catalogCardToolbarName;
  }

  /**
   * Reports NomenclatureViewState as the view state type this toolbar works with, the same type
   * the implementation's bind receives.
   */
  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState.class;
  }

  /**
   * Inflates catalog_card_nomenclature_toolbar through data binding with the default component.
   * When attachToRoot is true, root also receives the inflated view.
   */
  @NonNull
  public static CatalogCardNomenclatureToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardNomenclatureToolbarBinding>inflateInternal(inflater, R.layout.catalog_card_nomenclature_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already the root of catalog_card_nomenclature_toolbar and casts the
   * result to this type.
   */
  public static CatalogCardNomenclatureToolbarBinding bind(@NonNull View view) {
    return (CatalogCardNomenclatureToolbarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_nomenclature_toolbar);
  }
}
