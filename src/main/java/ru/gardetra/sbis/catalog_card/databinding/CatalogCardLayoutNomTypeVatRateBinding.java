/*
 * Declares the category name, reset icon, goods type and VAT rate views of the goods card, plus
 * the NomenclatureBodyViewState slot they are bound from. The binding logic is left to a subclass.
 * inflate builds the views from catalog_card_layout_nom_type_vat_rate and bind attaches to views
 * already built from it, both with the default binding component. Callers then pass the state to
 * setViewModel.
 */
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
 * Binding for catalog_card_layout_nom_type_vat_rate: goods type, VAT rate and category.
 */
public abstract class CatalogCardLayoutNomTypeVatRateBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the NonNull marks let callers use the views without null
   * checks.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardCategoryName;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardIconReset;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardNomType;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardVatRate;

  /**
   * The state last stored by the subclass; being Bindable, it can be announced to observers
   * through notifyPropertyChanged.
   */
  @Bindable
  protected ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState mViewModel;

  protected CatalogCardLayoutNomTypeVatRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardCategoryName,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardIconReset,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardNomType,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardVatRate) {
    // _localFieldCount sizes the observable registration table, so it must cover every slot the
    // subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardCategoryName = catalogCardCategoryName;
    this.catalogCardIconReset = catalogCardIconReset;
    this.catalogCardNomType = catalogCardNomType;
    this.catalogCardVatRate = catalogCardVatRate;
  }

  /**
   * Left to the subclass; the annotation allows null, so implementations must accept a missing
   * state.
   */
  public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModel);

  @Nullable
  public ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogCardLayoutNomTypeVatRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated views are added to root.
    return ViewDataBinding.<CatalogCardLayoutNomTypeVatRateBinding>inflateInternal(inflater, R.layout.catalog_card_layout_nom_type_vat_rate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardLayoutNomTypeVatRateBinding bind(@NonNull View view) {
    // The cast only holds for a view inflated from catalog_card_layout_nom_type_vat_rate.
    return (CatalogCardLayoutNomTypeVatRateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_layout_nom_type_vat_rate);
  }
}
