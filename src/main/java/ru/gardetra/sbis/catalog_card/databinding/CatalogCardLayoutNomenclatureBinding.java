/*
 * Declares typed view fields and a NomenclatureViewState variable for the
 * catalog_card_layout_nomenclature layout, plus static factories that inflate or bind that layout
 * through ViewDataBinding. The class is abstract: a subclass supplies setViewModel and calls the
 * constructor with views it has already found. The factories return that subclass typed as this
 * class. Callers inflate or bind once and then set the view model; the view fields are final, so
 * they stay the same for the life of the binding.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;
import ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListView;
import ru.gardetra.sbis.catalog_card.nom.view.NomenclatureBodyView;
import ru.gardetra.sbis.catalog_card.nom.view.NomenclatureContentsListView;
import ru.gardetra.sbis.catalog_card.nom.view.NomenclatureHeaderView;
import ru.gardetra.sbis.catalog_card.nom.view.images.ImagesGalleryView;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState;
import ru.gardetra.sbis.design.progress.SbisLoadingIndicator;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;
import ru.gardetra.sbis.design.stubview.StubView;

public abstract class CatalogCardLayoutNomenclatureBinding extends ViewDataBinding {
  @NonNull
  public final StubView catalogCardEmptyView;

  @NonNull
  public final SbisLoadingIndicator catalogCardNomProgressBar;

  /**
   * This field and catalogCardProdInfoBlock are nested bindings rather than views; their own views
   * are reached through them.
   */
  @NonNull
  public final CatalogCardItemPricesBalancesBinding catalogCardPricesBalances;

  @NonNull
  public final FrameLayout catalogCardReportsFragmentContainer;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View catalogCardToolbar;

  @Nullable
  public final Barrier catalogCardBarrierLabelCode;

  @Nullable
  public final Barrier catalogCardBarrierMainInfo;

  @Nullable
  public final NomenclatureBodyView catalogCardBody;

  @Nullable
  public final SbisTextView catalogCardBtnChange;

  @Nullable
  public final SbisTextView catalogCardBtnClose;

  @Nullable
  public final SbisTextView catalogCardBtnRemove;

  @Nullable
  public final SbisTextView catalogCardBtnReports;

  @Nullable
  public final SbisTextView catalogCardBtnReportsIcon;

  @Nullable
  public final SbisTextView catalogCardCode;

  @Nullable
  public final EditText catalogCardCodeEdit;

  @Nullable
  public final ConstraintLayout catalogCardColumnRight;

  @Nullable
  public final ScrollView catalogCardDataList;

  @Nullable
  public final SbisTextView catalogCardEgaisCode;

  @Nullable
  public final NomenclatureHeaderView catalogCardHeader;

  @Nullable
  public final ImagesGalleryView catalogCardImagesGallery;

  @Nullable
  public final SbisTextView catalogCardLabelCode;

  @Nullable
  public final SbisTextView catalogCardLabelEgaisCode;

  @Nullable
  public final NomenclatureContentsListView catalogCardNomenclatureContents;

  @Nullable
  public final NomModifiersListView catalogCardNomenclatureModifiers;

  @Nullable
  public final CatalogCardProdInfoBinding catalogCardProdInfoBlock;

  @Nullable
  public final CardView catalogCardReportsContainer;

  @Bindable
  protected NomenclatureViewState mViewModel;

  /**
   * Parameters come in alphabetical order, while the assignments group the non-null fields first.
   * A subclass must pass views in exactly this parameter order, since many of them share the
   * SbisTextView type and a swapped pair would still compile. _localFieldCount goes to
   * ViewDataBinding as the number of observable slots the subclass will register.
   */
  public CatalogCardLayoutNomenclatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier catalogCardBarrierLabelCode,
      Barrier catalogCardBarrierMainInfo, NomenclatureBodyView catalogCardBody,
      SbisTextView catalogCardBtnChange, SbisTextView catalogCardBtnClose,
      SbisTextView catalogCardBtnRemove, SbisTextView catalogCardBtnReports,
      SbisTextView catalogCardBtnReportsIcon, SbisTextView catalogCardCode,
      EditText catalogCardCodeEdit, ConstraintLayout catalogCardColumnRight,
      ScrollView catalogCardDataList, SbisTextView catalogCardEgaisCode,
      StubView catalogCardEmptyView, NomenclatureHeaderView catalogCardHeader,
      ImagesGalleryView catalogCardImagesGallery, SbisTextView catalogCardLabelCode,
      SbisTextView catalogCardLabelEgaisCode, SbisLoadingIndicator catalogCardNomProgressBar,
      NomenclatureContentsListView catalogCardNomenclatureContents,
      NomModifiersListView catalogCardNomenclatureModifiers,
      CatalogCardItemPricesBalancesBinding catalogCardPricesBalances,
      CatalogCardProdInfoBinding catalogCardProdInfoBlock, CardView catalogCardReportsContainer,
      FrameLayout catalogCardReportsFragmentContainer, View catalogCardToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardEmptyView = catalogCardEmptyView;
    this.catalogCardNomProgressBar = catalogCardNomProgressBar;
    this.catalogCardPricesBalances = catalogCardPricesBalances;
    this.catalogCardReportsFragmentContainer = catalogCardReportsFragmentContainer;
    this.catalogCardToolbar = catalogCardToolbar;
    this.catalogCardBarrierLabelCode = catalogCardBarrierLabelCode;
    this.catalogCardBarrierMainInfo = catalogCardBarrierMainInfo;
    this.catalogCardBody = catalogCardBody;
    this.catalogCardBtnChange = catalogCardBtnChange;
    this.catalogCardBtnClose = catalogCardBtnClose;
    this.catalogCardBtnRemove = catalogCardBtnRemove;
    this.catalogCardBtnReports = catalogCardBtnReports;
    this.catalogCardBtnReportsIcon = catalogCardBtnReportsIcon;
    this.catalogCardCode = catalogCardCode;
    this.catalogCardCodeEdit = catalogCardCodeEdit;
    this.catalogCardColumnRight = catalogCardColumnRight;
    this.catalogCardDataList = catalogCardDataList;
    this.catalogCardEgaisCode = catalogCardEgaisCode;
    this.catalogCardHeader = catalogCardHeader;
    this.catalogCardImagesGallery = catalogCardImagesGallery;
    this.catalogCardLabelCode = catalogCardLabelCode;
    this.catalogCardLabelEgaisCode = catalogCardLabelEgaisCode;
    this.catalogCardNomenclatureContents = catalogCardNomenclatureContents;
    this.catalogCardNomenclatureModifiers = catalogCardNomenclatureModifiers;
    this.catalogCardProdInfoBlock = catalogCardProdInfoBlock;
    this.catalogCardReportsContainer = catalogCardReportsContainer;
  }

  /**
   * Abstract, so the concrete subclass decides how the new state is stored and bound.
   */
  public abstract void setViewModel(@Nullable NomenclatureViewState viewModel);

  @Nullable
  public NomenclatureViewState getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogCardLayoutNomenclatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, so the inflated root is not attached
    // to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatalogCardLayoutNomenclatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root supplies layout params and, when attachToRoot is
    // true, becomes the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatalogCardLayoutNomenclatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.catalog_card_layout_nomenclature and returns the binding
    // created for it; the type argument only fixes the return type.
    return ViewDataBinding.<CatalogCardLayoutNomenclatureBinding>inflateInternal(inflater, R.layout.catalog_card_layout_nomenclature, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CatalogCardLayoutNomenclatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<CatalogCardLayoutNomenclatureBinding>inflateInternal(inflater, R.layout.catalog_card_layout_nomenclature, null, false, component);
  }

  /**
   * The view must be the root of an inflated catalog_card_layout_nomenclature, and the binding
   * found for it is cast to this class.
   */
  public static CatalogCardLayoutNomenclatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogCardLayoutNomenclatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CatalogCardLayoutNomenclatureBinding)bind(component, view, R.layout.catalog_card_layout_nomenclature);
  }
}
