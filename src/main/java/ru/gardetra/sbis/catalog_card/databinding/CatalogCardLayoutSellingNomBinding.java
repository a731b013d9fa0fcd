/*
 * Gives typed access to the views of the sale line card, such as the quantity and price inputs
 * with their labels, the included blocks, the modifier lists and the images, and holds the
 * SaleNomenclatureViewState bound to them. inflate creates the layout together with its binding,
 * and bind wraps a root that is already inflated. In both cases the concrete subclass passes the
 * views to the constructor and implements setViewModel, whose value lands in mViewModel for
 * getViewModel to return. Many views are declared nullable because variants of the layout may omit
 * them, so code touching them must check for null first.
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
 * Binding for catalog_card_layout_selling_nom: the sale line card bound to its view state.
 */
public abstract class CatalogCardLayoutSellingNomBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View catalogCardAnchorCount;

  /**
   * Nullable, as is every field below marked so. A variant of the layout may lack this view, so
   * guard each access.
   */
  @Nullable
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBalance;

  /**
   * Both barriers are nullable here, while the retail card declares the same names NonNull. Code
   * shared by the two cards must not assume they exist.
   */
  @Nullable
  public final androidx.constraintlayout.widget.Barrier catalogCardBarrierMainInfo;

  @Nullable
  public final androidx.constraintlayout.widget.Barrier catalogCardBarrierModifiers;

  /**
   * An included block with its own binding, as are catalogCardCatalogNomItemBody,
   * catalogCardLayoutCodeMarking and catalogCardSerialNumberInput. Reach their inner views through
   * these objects.
   */
  @NonNull
  public final ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutBatchBinding catalogCardBatch;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnAccent;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBtnAdditionally;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBtnAdditionallyIcon;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnBack;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnCameraScan;

  /**
   * Nullable together with catalogCardShortName, so a variant may carry neither the short-name
   * field nor its expand control. Check both before wiring one to the other.
   */
  @Nullable
  public final android.widget.TextView catalogCardBtnExpandShortName;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnQuantityMinus;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnQuantityPlus;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnRemove;

  @NonNull
  public final ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnSelectDiscount;

  @NonNull
  public final ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding catalogCardCatalogNomItemBody;

  @Nullable
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardCodeView;

  /**
   * A ConstraintLayout here, whereas the retail card exposes a binding under this name. Code
   * written against one card's field type does not compile against the other.
   */
  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout catalogCardColumnRight;

  @NonNull
  public final android.widget.FrameLayout catalogCardCookComment;

  @Nullable
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardCostPrice;

  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout catalogCardCustomToolbar;

  @Nullable
  public final android.widget.ScrollView catalogCardDataList;

  @NonNull
  public final ru.gardetra.sbis.design.stubview.StubView catalogCardEmptyView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline catalogCardGuidelineQuantity;

  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout catalogCardHeader;

  /**
   * Both the gallery and the slider below are nullable, and the annotations allow either one to be
   * missing. Test each for null rather than assuming one of them is present.
   */
  @Nullable
  public final ru.gardetra.sbis.catalog_card.nom.view.images.ImagesGalleryView catalogCardImagesGallery;

  @Nullable
  public final ru.gardetra.sbis.catalog_card.nom.view.images.NomImagesSlider catalogCardImagesSlider;

  /**
   * A plain ConstraintLayout here, while in the retail card the same name is an included header
   * binding.
   */
  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout catalogCardItemHeader;

  @Nullable
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelColumnCode;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelCostPrice;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelCount;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelDiscount;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelPrice;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelSum;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelUnits;

  @NonNull
  public final ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutCodeMarkingBinding catalogCardLayoutCodeMarking;

  /**
   * Typed as a bare View, unlike the nullable EditText catalogCardShortName. Only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final android.view.View catalogCardName;

  @NonNull
  public final ru.gardetra.sbis.design.progress.SbisLoadingIndicator catalogCardNomProgressBar;

  @Nullable
  public final ru.gardetra.sbis.catalog_common.view.TextViewShadowEllipsize catalogCardNomType;

  /**
   * Two modifier lists of different types sit side by side here and below, and both are nullable.
   * Choose between them by null check.
   */
  @Nullable
  public final ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListView catalogCardNomenclatureModifiers;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPack;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPackUnits;

  /**
   * An InputFieldView that is always present here, whereas the retail card has a nullable
   * SbisTextView under the same name. Price code cannot be shared between the cards as is.
   */
  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.InputFieldView catalogCardPrice;

  /**
   * A nullable included binding. Unlike the retail card, where it is NonNull, the whole product
   * info block may be missing, so its inner views cannot be reached without a null check.
   */
  @Nullable
  public final ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding catalogCardProdInfoBlock;

  /**
   * A quantity input of its own type. The minus and plus buttons and catalogCardGuidelineQuantity
   * are declared beside it and are all NonNull.
   */
  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.InputQuantityFieldView catalogCardQuantity;

  @Nullable
  public final ru.gardetra.sbis.catalog_card.retail_modifiers.RetailNomModifiersListView catalogCardRetailNomenclatureModifiers;

  @NonNull
  public final ru.gardetra.sbis.catalog_card.databinding.CatalogCardSerialNumberInputBinding catalogCardSerialNumberInput;

  @Nullable
  public final android.widget.EditText catalogCardShortName;

  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.InputFieldView catalogCardSum;

  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout catalogCardToolbar;

  @Nullable
  public final android.view.View catalogCardToolbarBackground;

  @Nullable
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardToolbarName;

  @Nullable
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardVatRate;

  @Bindable
  protected ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState mViewModel;

  /**
   * Parameters come in the same alphabetical order as the fields and are assigned positionally.
   * Adding or removing a view shifts every later argument in the subclass call.
   */
  protected CatalogCardLayoutSellingNomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View catalogCardAnchorCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBalance,
      androidx.constraintlayout.widget.Barrier catalogCardBarrierMainInfo,
      androidx.constraintlayout.widget.Barrier catalogCardBarrierModifiers,
      ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutBatchBinding catalogCardBatch,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnAccent,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBtnAdditionally,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBtnAdditionallyIcon,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnBack,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnCameraScan,
      android.widget.TextView catalogCardBtnExpandShortName,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnQuantityMinus,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnQuantityPlus,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnRemove,
      ru.gardetra.sbis.design.buttons.SbisRoundButton catalogCardBtnSelectDiscount,
      ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding catalogCardCatalogNomItemBody,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardCodeView,
      androidx.constraintlayout.widget.ConstraintLayout catalogCardColumnRight,
      android.widget.FrameLayout catalogCardCookComment,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardCostPrice,
      androidx.constraintlayout.widget.ConstraintLayout catalogCardCustomToolbar,
      android.widget.ScrollView catalogCardDataList,
      ru.gardetra.sbis.design.stubview.StubView catalogCardEmptyView,
      androidx.constraintlayout.widget.Guideline catalogCardGuidelineQuantity,
      androidx.constraintlayout.widget.ConstraintLayout catalogCardHeader,
      ru.gardetra.sbis.catalog_card.nom.view.images.ImagesGalleryView catalogCardImagesGallery,
      ru.gardetra.sbis.catalog_card.nom.view.images.NomImagesSlider catalogCardImagesSlider,
      androidx.constraintlayout.widget.ConstraintLayout catalogCardItemHeader,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelColumnCode,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelCostPrice,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelDiscount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelPrice,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelSum,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabelUnits,
      ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutCodeMarkingBinding catalogCardLayoutCodeMarking,
      android.view.View catalogCardName,
      ru.gardetra.sbis.design.progress.SbisLoadingIndicator catalogCardNomProgressBar,
      ru.gardetra.sbis.catalog_common.view.TextViewShadowEllipsize catalogCardNomType,
      ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListView catalogCardNomenclatureModifiers,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPack,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardPackUnits,
      ru.gardetra.sbis.catalog_card.nom.view.InputFieldView catalogCardPrice,
      ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding catalogCardProdInfoBlock,
      ru.gardetra.sbis.catalog_card.nom.view.InputQuantityFieldView catalogCardQuantity,
      ru.gardetra.sbis.catalog_card.retail_modifiers.RetailNomModifiersListView catalogCardRetailNomenclatureModifiers,
      ru.gardetra.sbis.catalog_card.databinding.CatalogCardSerialNumberInputBinding catalogCardSerialNumberInput,
      android.widget.EditText catalogCardShortName,
      ru.gardetra.sbis.catalog_card.nom.view.InputFieldView catalogCardSum,
      androidx.constraintlayout.widget.ConstraintLayout catalogCardToolbar,
      android.view.View catalogCardToolbarBackground,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardToolbarName,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardVatRate) {
    // The base receives the root and the number of observable slots before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardAnchorCount = catalogCardAnchorCount;
    this.catalogCardBalance = catalogCardBalance;
    this.catalogCardBarrierMainInfo = catalogCardBarrierMainInfo;
    this.catalogCardBarrierModifiers = catalogCardBarrierModifiers;
    this.catalogCardBatch = catalogCardBatch;
    this.catalogCardBtnAccent = catalogCardBtnAccent;
    this.catalogCardBtnAdditionally = catalogCardBtnAdditionally;
    this.catalogCardBtnAdditionallyIcon = catalogCardBtnAdditionallyIcon;
    this.catalogCardBtnBack = catalogCardBtnBack;
    this.catalogCardBtnCameraScan = catalogCardBtnCameraScan;
    this.catalogCardBtnExpandShortName = catalogCardBtnExpandShortName;
    this.catalogCardBtnQuantityMinus = catalogCardBtnQuantityMinus;
    this.catalogCardBtnQuantityPlus = catalogCardBtnQuantityPlus;
    this.catalogCardBtnRemove = catalogCardBtnRemove;
    this.catalogCardBtnSelectDiscount = catalogCardBtnSelectDiscount;
    this.catalogCardCatalogNomItemBody = catalogCardCatalogNomItemBody;
    this.catalogCardCodeView = catalogCardCodeView;
    this.catalogCardColumnRight = catalogCardColumnRight;
    this.catalogCardCookComment = catalogCardCookComment;
    this.catalogCardCostPrice = catalogCardCostPrice;
    this.catalogCardCustomToolbar = catalogCardCustomToolbar;
    this.catalogCardDataList = catalogCardDataList;
    this.catalogCardEmptyView = catalogCardEmptyView;
    this.catalogCardGuidelineQuantity = catalogCardGuidelineQuantity;
    this.catalogCardHeader = catalogCardHeader;
    this.catalogCardImagesGallery = catalogCardImagesGallery;
    this.catalogCardImagesSlider = catalogCardImagesSlider;
    this.catalogCardItemHeader = catalogCardItemHeader;
    this.catalogCardLabelColumnCode = catalogCardLabelColumnCode;
    this.catalogCardLabelCostPrice = catalogCardLabelCostPrice;
    this.catalogCardLabelCount = catalogCardLabelCount;
    this.catalogCardLabelDiscount = catalogCardLabelDiscount;
    this.catalogCardLabelPrice = catalogCardLabelPrice;
    this.catalogCardLabelSum = catalogCardLabelSum;
    this.catalogCardLabelUnits = catalogCardLabelUnits;
    this.catalogCardLayoutCodeMarking = catalogCardLayoutCodeMarking;
    this.catalogCardName = catalogCardName;
    this.catalogCardNomProgressBar = catalogCardNomProgressBar;
    this.catalogCardNomType = catalogCardNomType;
    this.catalogCardNomenclatureModifiers = catalogCardNomenclatureModifiers;
    this.catalogCardPack = catalogCardPack;
    this.catalogCardPackUnits = catalogCardPackUnits;
    this.catalogCardPrice = catalogCardPrice;
    this.catalogCardProdInfoBlock = catalogCardProdInfoBlock;
    this.catalogCardQuantity = catalogCardQuantity;
    this.catalogCardRetailNomenclatureModifiers = catalogCardRetailNomenclatureModifiers;
    this.catalogCardSerialNumberInput = catalogCardSerialNumberInput;
    this.catalogCardShortName = catalogCardShortName;
    this.catalogCardSum = catalogCardSum;
    this.catalogCardToolbar = catalogCardToolbar;
    this.catalogCardToolbarBackground = catalogCardToolbarBackground;
    this.catalogCardToolbarName = catalogCardToolbarName;
    this.catalogCardVatRate = catalogCardVatRate;
  }

  /**
   * Implemented by the concrete binding. A null view state is accepted, so the implementation must
   * bind without one.
   */
  public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel);

  /**
   * Returns the stored sale state directly, null when none is held.
   */
  @Nullable
  public ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates catalog_card_layout_selling_nom with the default binding component. root gives layout
   * parameters and, when attachToRoot is true, also becomes the parent of the inflated view.
   */
  @NonNull
  public static CatalogCardLayoutSellingNomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardLayoutSellingNomBinding>inflateInternal(inflater, R.layout.catalog_card_layout_selling_nom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout and casts the result, so the view must be the
   * root of catalog_card_layout_selling_nom or one of its variants.
   */
  public static CatalogCardLayoutSellingNomBinding bind(@NonNull View view) {
    return (CatalogCardLayoutSellingNomBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_layout_selling_nom);
  }
}
