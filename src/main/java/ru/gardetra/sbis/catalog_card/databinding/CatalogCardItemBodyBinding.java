/*
 * Declares the views of the goods card body: the description text, the description edit field, two
 * included sub-bindings and the attribute list. It is a CatalogCardBinding typed on
 * NomenclatureBodyViewState, and viewModelClass reports that type to the base class. A subclass
 * fills the views in its bind. inflate creates the layout with the default binding component, and
 * bind attaches to a view already built from catalog_card_item_body.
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
 * Binding for catalog_card_item_body: description, type, VAT rate, category, marking and attributes of the goods card.
 */
public abstract class CatalogCardItemBodyBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState> {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardDescription;

  /**
   * Edit field that takes the place of the read-only description in change mode; the subclass
   * writes what is typed back to the view model.
   */
  @NonNull
  public final android.widget.EditText catalogCardDescriptionEdit;

  /**
   * Binding of an included layout rather than a plain view; it is driven by its own setViewModel
   * call.
   */
  @NonNull
  public final CatalogCardLayoutMarkedProductionGroupBinding catalogCardMarkedProductionGroupLayout;

  @NonNull
  public final CatalogCardLayoutNomTypeVatRateBinding catalogCardNomTypeVatRate;

  /**
   * List view of the attribute rows; it receives its data through setData.
   */
  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.NomenclatureParamsListView catalogCardParams;

  /**
   * The views are stored in the order given, and _localFieldCount sizes the observable slots the
   * subclass uses.
   */
  protected CatalogCardItemBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardDescription,
      android.widget.EditText catalogCardDescriptionEdit,
      CatalogCardLayoutMarkedProductionGroupBinding catalogCardMarkedProductionGroupLayout,
      CatalogCardLayoutNomTypeVatRateBinding catalogCardNomTypeVatRate,
      ru.gardetra.sbis.catalog_card.nom.view.NomenclatureParamsListView catalogCardParams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardDescription = catalogCardDescription;
    this.catalogCardDescriptionEdit = catalogCardDescriptionEdit;
    this.catalogCardMarkedProductionGroupLayout = catalogCardMarkedProductionGroupLayout;
    this.catalogCardNomTypeVatRate = catalogCardNomTypeVatRate;
    this.catalogCardParams = catalogCardParams;
  }

  /**
   * Gives the base class the exact view model type this binding is built for, so it matches the
   * generic parameter.
   */
  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState.class;
  }

  /**
   * Inflates catalog_card_item_body; with attachToRoot false the root only supplies layout
   * parameters.
   */
  @NonNull
  public static CatalogCardItemBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemBodyBinding>inflateInternal(inflater, R.layout.catalog_card_item_body, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view comes from catalog_card_item_body.
   */
  public static CatalogCardItemBodyBinding bind(@NonNull View view) {
    return (CatalogCardItemBodyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_body);
  }
}
