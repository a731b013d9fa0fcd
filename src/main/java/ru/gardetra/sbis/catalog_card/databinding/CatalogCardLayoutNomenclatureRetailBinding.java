/*
 * Holds typed references to every view of the retail goods card layout, so callers reach them
 * without looking views up by id, and carries the NomenclatureViewState the layout is bound to.
 * inflate builds the layout and its binding in one step, while bind wraps a root that is already
 * inflated. In both cases a concrete subclass supplies the views to the constructor and implements
 * setViewModel, which keeps the state in mViewModel for getViewModel to return. Views declared
 * nullable can be missing from a variant of the layout. Included sub-layouts are exposed as their
 * own bindings rather than as plain views.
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
 * Binding for catalog_card_layout_nomenclature_retail: the retail goods card bound to its view state.
 */
public abstract class CatalogCardLayoutNomenclatureRetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier catalogCardBarrierMainInfo;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier catalogCardBarrierModifiers;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnBack;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisButton catalogCardBtnEdit;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnRemove;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnReports;

  /**
   * An included sub-layout exposed as its own binding, as are catalogCardColumnRight,
   * catalogCardItemHeader and catalogCardProdInfoBlock below. Reach their inner views through
   * these objects, not by id on this root.
   */
  @NonNull
  public final ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding catalogCardCatalogNomItemBody;

  @NonNull
  public final ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutColumnRightBinding catalogCardColumnRight;

  /**
   * Nullable, like the data list, header, images slider, price, toolbar background and toolbar
   * name below, so a variant of the layout may lack it and every use needs a null check. The
   * NonNull fields are declared present in every variant.
   */
  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout catalogCardCustomToolbar;

  @Nullable
  public final android.widget.ScrollView catalogCardDataList;

  @NonNull
  public final ru.gardetra.sbis.design.stubview.StubView catalogCardEmptyView;

  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout catalogCardHeader;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardIconReset;

  @Nullable
  public final ru.gardetra.sbis.catalog_card.nom.view.images.NomImagesSlider catalogCardImagesSlider;

  @NonNull
  public final ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderRetailBinding catalogCardItemHeader;

  @NonNull
  public final ru.gardetra.sbis.catalog_common.view.TextViewShadowEllipsize catalogCardNomCategory;

  @NonNull
  public final ru.gardetra.sbis.design.progress.SbisLoadingIndicator catalogCardNomProgressBar;

  @NonNull
  public final ru.gardetra.sbis.catalog_common.view.TextViewShadowEllipsize catalogCardNomType;

  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListView catalogCardNomenclatureModifiers;

  @Nullable
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPrice;

  @NonNull
  public final ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding catalogCardProdInfoBlock;

  @NonNull
  public final androidx.cardview.widget.CardView catalogCardReportsContainer;

  @NonNull
  public final android.widget.FrameLayout catalogCardReportsFragmentContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout catalogCardToolbar;

  @Nullable
  public final android.view.View catalogCardToolbarBackground;

  @Nullable
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardToolbarName;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardVatRate;

  @NonNull
  public final android.view.View catalogCardVatRateAnchor;

  @Bindable
  protected ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState mViewModel;

  /**
   * Stores each view handed in by the subclass into the field of the same name. _localFieldCount
   * goes to the base, which keeps that many slots for observable registrations, so the
   * registration ids a subclass uses must stay below it.
   */
  protected CatalogCardLayoutNomenclatureRetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier catalogCardBarrierMainInfo,
      androidx.constraintlayout.widget.Barrier catalogCardBarrierModifiers,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnBack,
      ru.gardetra.sbis.design.buttons.SbisButton catalogCardBtnEdit,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnRemove,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnReports,
      ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding catalogCardCatalogNomItemBody,
      ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutColumnRightBinding catalogCardColumnRight,
      androidx.constraintlayout.widget.ConstraintLayout catalogCardCustomToolbar,
      android.widget.ScrollView catalogCardDataList,
      ru.gardetra.sbis.design.stubview.StubView catalogCardEmptyView,
      androidx.constraintlayout.widget.ConstraintLayout catalogCardHeader,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardIconReset,
      ru.gardetra.sbis.catalog_card.nom.view.images.NomImagesSlider catalogCardImagesSlider,
      ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderRetailBinding catalogCardItemHeader,
      ru.gardetra.sbis.catalog_common.view.TextViewShadowEllipsize catalogCardNomCategory,
      ru.gardetra.sbis.design.progress.SbisLoadingIndicator catalogCardNomProgressBar,
      ru.gardetra.sbis.catalog_common.view.TextViewShadowEllipsize catalogCardNomType,
      ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListView catalogCardNomenclatureModifiers,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPrice,
      ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding catalogCardProdInfoBlock,
      androidx.cardview.widget.CardView catalogCardReportsContainer,
      android.widget.FrameLayout catalogCardReportsFragmentContainer,
      androidx.constraintlayout.widget.ConstraintLayout catalogCardToolbar,
      android.view.View catalogCardToolbarBackground,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardToolbarName,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardVatRate,
      android.view.View catalogCardVatRateAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardBarrierMainInfo = catalogCardBarrierMainInfo;
    this.catalogCardBarrierModifiers = catalogCardBarrierModifiers;
    this.catalogCardBtnBack = catalogCardBtnBack;
    this.catalogCardBtnEdit = catalogCardBtnEdit;
    this.catalogCardBtnRemove = catalogCardBtnRemove;
    this.catalogCardBtnReports = catalogCardBtnReports;
    this.catalogCardCatalogNomItemBody = catalogCardCatalogNomItemBody;
    this.catalogCardColumnRight = catalogCardColumnRight;
    this.catalogCardCustomToolbar = catalogCardCustomToolbar;
    this.catalogCardDataList = catalogCardDataList;
    this.catalogCardEmptyView = catalogCardEmptyView;
    this.catalogCardHeader = catalogCardHeader;
    this.catalogCardIconReset = catalogCardIconReset;
    this.catalogCardImagesSlider = catalogCardImagesSlider;
    this.catalogCardItemHeader = catalogCardItemHeader;
    this.catalogCardNomCategory = catalogCardNomCategory;
    this.catalogCardNomProgressBar = catalogCardNomProgressBar;
    this.catalogCardNomType = catalogCardNomType;
    this.catalogCardNomenclatureModifiers = catalogCardNomenclatureModifiers;
    this.catalogCardPrice = catalogCardPrice;
    this.catalogCardProdInfoBlock = catalogCardProdInfoBlock;
    this.catalogCardReportsContainer = catalogCardReportsContainer;
    this.catalogCardReportsFragmentContainer = catalogCardReportsFragmentContainer;
    this.catalogCardToolbar = catalogCardToolbar;
    this.catalogCardToolbarBackground = catalogCardToolbarBackground;
    this.catalogCardToolbarName = catalogCardToolbarName;
    this.catalogCardVatRate = catalogCardVatRate;
    this.catalogCardVatRateAnchor = catalogCardVatRateAnchor;
  }

  /**
   * Implemented by the concrete binding. The parameter is nullable, so the implementation has to
   * cope with binding the layout when there is no view state.
   */
  public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel);

  /**
   * Reads the field directly, without consulting any observable, so it returns whatever the
   * subclass stored last.
   */
  @Nullable
  public ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates catalog_card_layout_nomenclature_retail through data binding with the default
   * component from DataBindingUtil. root supplies layout parameters, and when attachToRoot is true
   * it also receives the inflated view as a child. The concrete class is chosen by the data
   * binding mapper for the variant actually inflated.
   */
  @NonNull
  public static CatalogCardLayoutNomenclatureRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardLayoutNomenclatureRetailBinding>inflateInternal(inflater, R.layout.catalog_card_layout_nomenclature_retail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding for a view that is already the inflated root of this layout, using the
   * default component. The result is cast to this type, so the view must come from this layout or
   * one of its variants.
   */
  public static CatalogCardLayoutNomenclatureRetailBinding bind(@NonNull View view) {
    return (CatalogCardLayoutNomenclatureRetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_layout_nomenclature_retail);
  }
}
