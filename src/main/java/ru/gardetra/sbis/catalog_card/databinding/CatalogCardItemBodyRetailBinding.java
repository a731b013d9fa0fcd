/*
 * Declares the views of the sale line card body: text views for type, VAT rate, code and
 * description, the attribute list, two modifier lists and a contents list. It is a
 * CatalogCardBinding typed on NomenclatureBodyViewState, and viewModelClass reports that type to
 * the base class. A subclass fills the views in its bind. inflate creates
 * catalog_card_item_body_retail with the default binding component, and bind attaches to a view
 * already built from that layout.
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
 * Binding for catalog_card_item_body_retail: the body of the sale line card.
 */
public abstract class CatalogCardItemBodyRetailBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState> {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardCodeView;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardDescription;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardNomType;

  /**
   * List view for the contents items; the subclass hands it a fresh list on every bind.
   */
  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.NomenclatureContentsListView catalogCardNomenclatureContents;

  /**
   * Modifier list fed through NomModifiersListViewKt helpers with the modifiers and a title
   * derived from the type.
   */
  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListView catalogCardNomenclatureModifiers;

  /**
   * Attribute list, refreshed only when a different list object arrives.
   */
  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.NomenclatureParamsListView catalogCardParams;

  /**
   * Second modifier list, fed with composition elements, an editable flag and the whole view model
   * through RetailNomModifiersListViewKt helpers.
   */
  @NonNull
  public final ru.gardetra.sbis.catalog_card.retail_modifiers.RetailNomModifiersListView catalogCardRetailNomenclatureModifiers;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardVatRate;

  /**
   * The eight views are stored as given; _localFieldCount sizes the observable slots the subclass
   * registers.
   */
  protected CatalogCardItemBodyRetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardCodeView,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardDescription,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardNomType,
      ru.gardetra.sbis.catalog_card.nom.view.NomenclatureContentsListView catalogCardNomenclatureContents,
      ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListView catalogCardNomenclatureModifiers,
      ru.gardetra.sbis.catalog_card.nom.view.NomenclatureParamsListView catalogCardParams,
      ru.gardetra.sbis.catalog_card.retail_modifiers.RetailNomModifiersListView catalogCardRetailNomenclatureModifiers,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardVatRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardCodeView = catalogCardCodeView;
    this.catalogCardDescription = catalogCardDescription;
    this.catalogCardNomType = catalogCardNomType;
    this.catalogCardNomenclatureContents = catalogCardNomenclatureContents;
    this.catalogCardNomenclatureModifiers = catalogCardNomenclatureModifiers;
    this.catalogCardParams = catalogCardParams;
    this.catalogCardRetailNomenclatureModifiers = catalogCardRetailNomenclatureModifiers;
    this.catalogCardVatRate = catalogCardVatRate;
  }

  /**
   * Reports the view model type the base class should accept, matching the generic parameter.
   */
  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState.class;
  }

  /**
   * Inflates catalog_card_item_body_retail under the given parent according to attachToRoot.
   */
  @NonNull
  public static CatalogCardItemBodyRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemBodyRetailBinding>inflateInternal(inflater, R.layout.catalog_card_item_body_retail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view built from catalog_card_item_body_retail.
   */
  public static CatalogCardItemBodyRetailBinding bind(@NonNull View view) {
    return (CatalogCardItemBodyRetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_body_retail);
  }
}
