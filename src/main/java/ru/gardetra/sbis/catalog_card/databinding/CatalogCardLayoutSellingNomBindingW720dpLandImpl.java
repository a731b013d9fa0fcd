/*
 * Binds a selling card for one catalog item to a SaleNomenclatureViewState in the wide landscape
 * layout. It copies observable view-model values into about fifty views and five included
 * sub-bindings. It also pushes text typed into the price, quantity, sum, short name and cook
 * comment fields back into the view model. Observable changes and setViewModel only set bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits,
 * re-reads and re-registers just the observables whose bits are set, and updates only the views
 * guarded by those bits. Bit 41 means a full rebind, bit 40 a new view model, and bits 42 to 51
 * are derived inside executeBindings from the values it reads.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;

import ru.gardetra.retail.compositions_decl.CompositionsFeature;
import ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice;
import ru.gardetra.sbis.catalog_card.BR;
import ru.gardetra.sbis.catalog_card.R;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListViewKt;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState;
import ru.gardetra.sbis.catalog_card.retail_modifiers.RetailNomModifiersListViewKt;
import ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState;
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel;
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate;
import ru.gardetra.sbis.common.util.BindingAdapters;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.common.util.ObservableString;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch;
import ru.gardetra.sbis.design.SbisMobileIcon;
import ru.gardetra.sbis.design.utils.BindingKt;
import ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram;

/**
 * Implements both callback listener interfaces so that the name click (source id 1) and the cost
 * price label click (source id 2) come back through _internalCallbackInvoke and
 * _internalCallbackOnClick. Those methods read mViewModel at click time, so these two callbacks
 * never need rebuilding when the view model changes, unlike the FunctionNImpl holders.
 */
public class CatalogCardLayoutSellingNomBindingW720dpLandImpl extends CatalogCardLayoutSellingNomBinding implements ru.gardetra.sbis.catalog_card.generated.callback.Function0.Listener, ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener.Listener {

    /**
     * Describes the five included layouts. The ConstraintLayout at binding index 8 hosts them, and
     * mapBindings stores their bindings at indices 36 to 40, which the private constructor then
     * casts to the matching binding classes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry ids but no bound expressions. mapBindings places them at indices 41 to 49,
     * so the constructor can hand them to the base class, for example the toolbar at 41 and the
     * two barriers at 48 and 49.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 50, the same slot count the public constructor passes to mapBindings. Slots 0
        // to 35 are bound views, 36 to 40 are the includes and 41 to 49 are the id-only views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        // The three arrays are parallel: the i-th layout name, binding index and layout resource
        // describe one include. So catalog_card_layout_batch lands at index 38, which the
        // constructor casts to CatalogCardLayoutBatchBinding and later drives through
        // catalogCardBatch.
        sIncludes.setIncludes(8, 
            new String[] {"catalog_card_serial_number_input", "catalog_card_layout_code_marking", "catalog_card_layout_batch", "catalog_card_item_body_retail", "catalog_card_prod_info"},
            new int[] {36, 37, 38, 39, 40},
            new int[] {R.layout.catalog_card_serial_number_input, R.layout.catalog_card_layout_code_marking, R.layout.catalog_card_layout_batch, R.layout.catalog_card_item_body_retail, R.layout.catalog_card_prod_info});
        // Each put maps a view id to its slot in the binding array; these slots are only read
        // once, in the private constructor, and never touched by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.catalog_card_toolbar, 41);
        sViewsWithIds.put(R.id.catalog_card_item_header, 42);
        sViewsWithIds.put(R.id.catalog_card_anchor_count, 43);
        sViewsWithIds.put(R.id.catalog_card_label_price, 44);
        sViewsWithIds.put(R.id.catalog_card_label_sum, 45);
        sViewsWithIds.put(R.id.catalog_card_guideline_quantity, 46);
        sViewsWithIds.put(R.id.catalog_card_column_right, 47);
        sViewsWithIds.put(R.id.catalog_card_barrier_main_info, 48);
        sViewsWithIds.put(R.id.catalog_card_barrier_modifiers, 49);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Image view kept only by this class. Its visibility follows priceIndicatorIsVisible (bit 8),
     * and a full or view-model rebind gives it the same onClickDiscount action as the discount
     * label.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * Cook comment EditText, two-way bound to viewModel.cookComment. The view-to-model direction
     * runs through mboundView34androidTextAttrChanged, and the model-to-view direction runs under
     * bit 36.
     */
    @NonNull
    private final android.widget.EditText mboundView34;
    /**
     * Container that hosts the five includes. Its visibility follows showBody (bit 21), together
     * with the accent, remove and select-discount buttons.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * One bit per pending reason to rebind, always read and written under synchronized(this). Bits
     * 0 to 39 match the local ids in onFieldChange (id n sets 1L << n), bit 40 means a new view
     * model and bit 41 a full rebind. The all-ones start value is overwritten by invalidateAll at
     * the end of the constructor, so the first pass runs with bit 41 alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private Function0Impl4 mOnClickQuantityMinusAction;
    private Function0Impl7 mOnClickLabelCountAction;
    private Function0Impl9 mOnClickCameraScanAction;
    private Function0Impl11 mOnClickExpandAdditionalInfoAction;
    private Function0Impl13 mOnClickQuantityPlusAction;
    private Function0Impl mOnClickCodesAction;
    private Function0Impl3 mOnClickUnitsAction;
    private Function0Impl1 mOnClickBackAction;
    private Function0Impl6 mOnClickShortNameExpandAction;
    private Function0Impl8 mOnClickAccentSellingAction;
    private Function0Impl10 mOnClickSelectDiscountAction;
    private Function0Impl2 mOnClickRemoveSellingAction;
    private Function0Impl12 mOnClickDiscountAction;
    /**
     * Unlike the other holders, this one targets viewModel.bodyViewState rather than the view
     * model itself, so it is only filled when that body state is non-null.
     */
    private Function0Impl5 mOnClickCustomNomenclatureAction;
    /**
     * Created once in the constructor with source id 1 and attached to the name view during the
     * full-rebind setup. It delegates to _internalCallbackInvoke, so each call reaches whichever
     * view model is current when the name is clicked.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mNameClickCallback;
    /**
     * Source id 2. It is attached to the cost price label during the full-rebind setup and
     * forwards each click to _internalCallbackOnClick and then to viewModel.onClickBalance.
     */
    @Nullable
    private final android.view.View.OnClickListener mBalanceClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener catalogCardPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse half of the two-way price binding. The text watcher installed in the bit-41
        // setup block calls this after each edit, and the field's current text is written into
        // viewModel.priceSelling.
        @Override
        public void onChange() {
            // Inverse of viewModel.priceSelling.get()
            //         is viewModel.priceSelling.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(catalogCardPrice);
            // localize variables for thread safety
            // viewModel
            ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.priceSelling
            androidx.databinding.ObservableField<java.lang.String> viewModelPriceSelling = null;
            // viewModel.priceSelling != null
            boolean viewModelPriceSellingJavaLangObjectNull = false;


            // mViewModel is copied into a local first, so the null check and the write see the
            // same object even if setViewModel runs meanwhile. With no view model the typed text
            // is simply dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPriceSelling = viewModel.getPriceSelling();

                // If the view model exposes no priceSelling field, the edit is not stored anywhere
                // and the next rebind leaves the view text as typed.
                viewModelPriceSellingJavaLangObjectNull = (viewModelPriceSelling) != (null);
                if (viewModelPriceSellingJavaLangObjectNull) {




                    // Setting the field may notify this binding through local id 6, which sets bit
                    // 6 and schedules a pass that writes priceSelling back to catalogCardPrice.
                    viewModelPriceSelling.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener catalogCardQuantityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the price listener, for catalogCardQuantity and
        // viewModel.quantitySelling. The watcher is installed in the bit-41 setup block, and a
        // stored value can come back through local id 37 and bit 37.
        @Override
        public void onChange() {
            // Inverse of viewModel.quantitySelling.get()
            //         is viewModel.quantitySelling.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(catalogCardQuantity);
            // localize variables for thread safety
            // viewModel
            ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel = mViewModel;
            // viewModel.quantitySelling != null
            boolean viewModelQuantitySellingJavaLangObjectNull = false;
            // viewModel.quantitySelling
            androidx.databinding.ObservableField<java.lang.String> viewModelQuantitySelling = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // A null view model drops the typed quantity; there is nothing else to store it in.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelQuantitySelling = viewModel.getQuantitySelling();

                viewModelQuantitySellingJavaLangObjectNull = (viewModelQuantitySelling) != (null);
                // With no quantitySelling field the edit is likewise discarded.
                if (viewModelQuantitySellingJavaLangObjectNull) {




                    // The raw text is stored as-is; any parsing of the quantity is left to
                    // whatever observes quantitySelling.
                    viewModelQuantitySelling.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener catalogCardShortNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way partner for the short name field. Edits in catalogCardShortName flow into
        // viewModel.shortName, whose changes return through local id 18.
        @Override
        public void onChange() {
            // Inverse of viewModel.shortName.get()
            //         is viewModel.shortName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(catalogCardShortName);
            // localize variables for thread safety
            // viewModel.shortName != null
            boolean viewModelShortNameJavaLangObjectNull = false;
            // viewModel.shortName
            androidx.databinding.ObservableField<java.lang.String> viewModelShortName = null;
            // viewModel
            ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // The same local snapshot of mViewModel guards against a view model swapped during the
            // edit; a null model ignores the change.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelShortName = viewModel.getShortName();

                viewModelShortNameJavaLangObjectNull = (viewModelShortName) != (null);
                // Only an existing shortName field receives the text; otherwise nothing happens.
                if (viewModelShortNameJavaLangObjectNull) {




                    // Writing shortName also affects the expand button, since its visibility is
                    // recomputed from the short name under bit 18 (blank text hides it).
                    viewModelShortName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener catalogCardSumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse binding for the sum field into viewModel.amountSelling. catalogCardSum is only
        // enabled when amountEditable is true, so edits normally reach here only in that state.
        @Override
        public void onChange() {
            // Inverse of viewModel.amountSelling.get()
            //         is viewModel.amountSelling.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(catalogCardSum);
            // localize variables for thread safety
            // viewModel.amountSelling
            androidx.databinding.ObservableField<java.lang.String> viewModelAmountSelling = null;
            // viewModel
            ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amountSelling != null
            boolean viewModelAmountSellingJavaLangObjectNull = false;


            // No view model means the typed sum is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelAmountSelling = viewModel.getAmountSelling();

                viewModelAmountSellingJavaLangObjectNull = (viewModelAmountSelling) != (null);
                // Without an amountSelling field the sum edit is discarded.
                if (viewModelAmountSellingJavaLangObjectNull) {




                    // The stored string can notify local id 29, which sets bit 29 and later
                    // rewrites the sum text from the model.
                    viewModelAmountSelling.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView34androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse binding for the cook comment field into viewModel.cookComment. That field is an
        // ObservableString rather than an ObservableField, but it is written with the same plain
        // set call.
        @Override
        public void onChange() {
            // Inverse of viewModel.cookComment.get()
            //         is viewModel.cookComment.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView34);
            // localize variables for thread safety
            // viewModel.cookComment != null
            boolean viewModelCookCommentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cookComment
            ObservableString viewModelCookComment = null;
            // viewModel
            ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel = mViewModel;


            // A missing view model leaves the comment unsaved.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCookComment = viewModel.getCookComment();

                viewModelCookCommentJavaLangObjectNull = (viewModelCookComment) != (null);
                // Only an existing cookComment receives the text.
                if (viewModelCookCommentJavaLangObjectNull) {




                    // This change can come back through local id 36 and bit 36, which rewrites
                    // mboundView34 from the model.
                    viewModelCookComment.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public CatalogCardLayoutSellingNomBindingW720dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the root views once and fills a 50-slot array. Tagged bound views go
        // to their indices, includes follow sIncludes, and id-only views follow sViewsWithIds;
        // that array is what the private constructor reads by index.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and distributes its entries to the base class fields and to this
     * class's own fields.
     */
    private CatalogCardLayoutSellingNomBindingW720dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 40 is the number of local observable ids, matching onFieldChange cases 0 to 39. The
        // remaining arguments are the base class views taken by index; each null argument leaves
        // that base class field null for this layout.
        super(bindingComponent, roots[0], 40
            , (android.view.View) bindings[43]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[48]
            , (androidx.constraintlayout.widget.Barrier) bindings[49]
            , (ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutBatchBinding) bindings[38]
            , (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[4]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[25]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[26]
            , (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[3]
            , (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[15]
            , (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[14]
            , (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[7]
            , (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[5]
            , (ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding) bindings[39]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[33]
            , null
            , null
            , null
            , (ru.gardetra.sbis.design.stubview.StubView) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , null
            , (ru.gardetra.sbis.catalog_card.nom.view.images.ImagesGalleryView) bindings[27]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[28]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[19]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[12]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[18]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[44]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[45]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[22]
            , (ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutCodeMarkingBinding) bindings[37]
            , (android.view.View) bindings[9]
            , (ru.gardetra.sbis.design.progress.SbisLoadingIndicator) bindings[35]
            , (ru.gardetra.sbis.catalog_common.view.TextViewShadowEllipsize) bindings[1]
            , (ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListView) bindings[30]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[21]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[23]
            , (ru.gardetra.sbis.catalog_card.nom.view.InputFieldView) bindings[16]
            , (ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding) bindings[40]
            , (ru.gardetra.sbis.catalog_card.nom.view.InputQuantityFieldView) bindings[13]
            , (ru.gardetra.sbis.catalog_card.retail_modifiers.RetailNomModifiersListView) bindings[31]
            , (ru.gardetra.sbis.catalog_card.databinding.CatalogCardSerialNumberInputBinding) bindings[36]
            , (android.widget.EditText) bindings[10]
            , (ru.gardetra.sbis.catalog_card.nom.view.InputFieldView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , null
            , null
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]
            );
        // Clears the tags that marked views for mapBindings, once they have been located, so those
        // tags are free again.
        this.catalogCardBalance.setTag(null);
        // Marks each include as contained by this binding, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.catalogCardBatch);
        this.catalogCardBtnAccent.setTag(null);
        this.catalogCardBtnAdditionally.setTag(null);
        this.catalogCardBtnAdditionallyIcon.setTag(null);
        this.catalogCardBtnBack.setTag(null);
        this.catalogCardBtnCameraScan.setTag(null);
        this.catalogCardBtnExpandShortName.setTag(null);
        this.catalogCardBtnQuantityMinus.setTag(null);
        this.catalogCardBtnQuantityPlus.setTag(null);
        this.catalogCardBtnRemove.setTag(null);
        this.catalogCardBtnSelectDiscount.setTag(null);
        setContainedBinding(this.catalogCardCatalogNomItemBody);
        this.catalogCardCodeView.setTag(null);
        this.catalogCardCookComment.setTag(null);
        this.catalogCardEmptyView.setTag(null);
        this.catalogCardImagesGallery.setTag(null);
        this.catalogCardLabelColumnCode.setTag(null);
        this.catalogCardLabelCostPrice.setTag(null);
        this.catalogCardLabelCount.setTag(null);
        this.catalogCardLabelDiscount.setTag(null);
        this.catalogCardLabelUnits.setTag(null);
        setContainedBinding(this.catalogCardLayoutCodeMarking);
        this.catalogCardName.setTag(null);
        this.catalogCardNomProgressBar.setTag(null);
        this.catalogCardNomType.setTag(null);
        this.catalogCardNomenclatureModifiers.setTag(null);
        this.catalogCardPack.setTag(null);
        this.catalogCardPackUnits.setTag(null);
        this.catalogCardPrice.setTag(null);
        setContainedBinding(this.catalogCardProdInfoBlock);
        this.catalogCardQuantity.setTag(null);
        this.catalogCardRetailNomenclatureModifiers.setTag(null);
        setContainedBinding(this.catalogCardSerialNumberInput);
        this.catalogCardShortName.setTag(null);
        this.catalogCardSum.setTag(null);
        this.catalogCardVatRate.setTag(null);
        // Views that have no field in the base class are kept here, taken from slots 0, 17, 34 and
        // 8 of the same array.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView34 = (android.widget.EditText) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Tags the root views so this binding can later be found from them.
        setRootTag(roots);
        // listeners
        mNameClickCallback = new ru.gardetra.sbis.catalog_card.generated.callback.Function0(this, 1);
        mBalanceClickListener = new ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener(this, 2);
        // Runs last, once every field and callback exists. It sets bit 41 and schedules the first
        // executeBindings, which performs the full initial bind.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this card and all five includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by bit 41 alone. That is
                // enough, because every guard in executeBindings includes bit 41 (for example
                // 0x30000000040 contains 0x20000000000), and bit 41 alone also enables the
                // one-time setup block.
                mDirtyFlags = 0x20000000000L;
        }
        // Each include keeps its own dirty state, so each is invalidated here as well; they are
        // executed at the end of executeBindings.
        catalogCardSerialNumberInput.invalidateAll();
        catalogCardLayoutCodeMarking.invalidateAll();
        catalogCardBatch.invalidateAll();
        catalogCardCatalogNomItemBody.invalidateAll();
        catalogCardProdInfoBlock.invalidateAll();
        // Schedules a pass instead of binding immediately, so several invalidations made before
        // the frame collapse into one executeBindings.
        requestRebind();
    }

    /**
     * True when this binding or any include still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first; any set bit means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Then each include is asked in order, and the first one with pending work answers true.
        if (catalogCardSerialNumberInput.hasPendingBindings()) {
            return true;
        }
        if (catalogCardLayoutCodeMarking.hasPendingBindings()) {
            return true;
        }
        if (catalogCardBatch.hasPendingBindings()) {
            return true;
        }
        if (catalogCardCatalogNomItemBody.hasPendingBindings()) {
            return true;
        }
        if (catalogCardProdInfoBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point for layout variables. This layout has only one variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. A wrong object type makes the cast throw
        // ClassCastException, and any other id leaves the binding unchanged and returns false, so
        // the caller can tell the variable is unknown here.
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Installs a new view model and schedules a pass that re-reads everything derived from it.
     */
    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState ViewModel) {
        // The field is written before bit 40 is set, so the pass that bit triggers always reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 40 appears in every view-model guard, so all observables are re-read and
            // re-registered under their ids. This moves the change listeners off the old model's
            // fields.
            mDirtyFlags |= 0x10000000000L;
        }
        // Lets observers of this binding itself see that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Lifecycle owner changes apply to this binding and to all five includes.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so lifecycle-aware values inside them start and stop
        // together with this card.
        catalogCardSerialNumberInput.setLifecycleOwner(lifecycleOwner);
        catalogCardLayoutCodeMarking.setLifecycleOwner(lifecycleOwner);
        catalogCardBatch.setLifecycleOwner(lifecycleOwner);
        catalogCardCatalogNomItemBody.setLifecycleOwner(lifecycleOwner);
        catalogCardProdInfoBlock.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered under a local id notifies.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration. Ids 0 to 39 each map to one
        // handler, which casts the observable and reports whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBodyViewStateCustomNomenclature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBodyViewStateRetailAppliedModifiers((androidx.databinding.ObservableField<java.util.List<ru.gardetra.retail.compositions_decl.CompositionsFeature.DataSource.CompositionElement>>) object, fieldId);
            case 2 :
                return onChangeViewModelBalance((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 3 :
                return onChangeViewModelManualDiscount((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 4 :
                return onChangeViewModelHasAdditionalInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCatalogCardSerialNumberInput((ru.gardetra.sbis.catalog_card.databinding.CatalogCardSerialNumberInputBinding) object, fieldId);
            case 6 :
                return onChangeViewModelPriceSelling((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBodyViewStateExpandCustomNomenclature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPriceIndicatorIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelShowBalance((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelShowProgressBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelExpandAdditionalInfoSelling((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelBodyViewStateVatRate((androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate>) object, fieldId);
            case 13 :
                return onChangeViewModelShowStub((androidx.databinding.ObservableField<ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch.EmptyData>) object, fieldId);
            case 14 :
                return onChangeViewModelShowCookCommentFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelBodyViewStateModifiers((androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm>>) object, fieldId);
            case 16 :
                return onChangeViewModelAmountEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelShowOnlyUnits((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelShortName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelExpandName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelShortNameExpand((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelShowBody((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModelQuantityEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelBodyViewStateProdInfoDescription((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 24 :
                return onChangeViewModelBodyViewStateRetailModifierEditBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModelDiscount((androidx.databinding.ObservableField<ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram>) object, fieldId);
            case 26 :
                return onChangeCatalogCardCatalogNomItemBody((ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding) object, fieldId);
            case 27 :
                return onChangeViewModelImageUrlList((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 28 :
                return onChangeViewModelShortUnitsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeViewModelAmountSelling((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeViewModelBodyViewStateNomenclatureType((androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel>) object, fieldId);
            case 32 :
                return onChangeCatalogCardBatch((ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutBatchBinding) object, fieldId);
            case 33 :
                return onChangeViewModelShowCameraScanBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 34 :
                return onChangeCatalogCardProdInfoBlock((ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding) object, fieldId);
            case 35 :
                return onChangeCatalogCardLayoutCodeMarking((ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutCodeMarkingBinding) object, fieldId);
            case 36 :
                return onChangeViewModelCookComment((ru.gardetra.sbis.common.util.ObservableString) object, fieldId);
            case 37 :
                return onChangeViewModelQuantitySelling((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 38 :
                return onChangeViewModelSellingBalance((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 39 :
                return onChangeViewModelSelectPackSelling((androidx.databinding.ObservableField<ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice>) object, fieldId);
        }
        // An id outside 0 to 39 is not one this binding registered, so no rebind is requested.
        return false;
    }
    /**
     * fieldId is BR._all when the observable reports a change to its whole value. Only then is the
     * bit set (here bit 0, 0x1) and true returned; any other fieldId is ignored. Bit 0 makes the
     * next pass re-read customNomenclature and set catalogCardCodeView's text.
     */
    private boolean onChangeViewModelBodyViewStateCustomNomenclature(androidx.databinding.ObservableField<java.lang.String> ViewModelBodyViewStateCustomNomenclature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 shares a guard with bit 24, so a change to either the applied retail modifiers or the
     * edit-button flag re-reads both and calls retailNomSetModifiers with the pair.
     */
    private boolean onChangeViewModelBodyViewStateRetailAppliedModifiers(androidx.databinding.ObservableField<java.util.List<ru.gardetra.retail.compositions_decl.CompositionsFeature.DataSource.CompositionElement>> ViewModelBodyViewStateRetailAppliedModifiers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 belongs to the serial number include. It lies outside the 0x3f2fbffffdf read guard, so
     * it starts a pass without re-reading any view-model value, and that pass still ends with
     * executeBindingsOn for every include.
     */
    private boolean onChangeCatalogCardSerialNumberInput(ru.gardetra.sbis.catalog_card.databinding.CatalogCardSerialNumberInputBinding CatalogCardSerialNumberInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) shares the guard 0x34000000004 with bit 38. A change to balance or
     * sellingBalance re-reads both and re-renders catalogCardBalance through setSellingBalance.
     */
    private boolean onChangeViewModelBalance(androidx.databinding.ObservableField<java.lang.Double> ViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 35 belongs to the code marking include; like the other include bits, it is left out of
     * the view-model read guard.
     */
    private boolean onChangeCatalogCardLayoutCodeMarking(ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutCodeMarkingBinding CatalogCardLayoutCodeMarking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 re-reads hasAdditionalInfo, which shows or hides both "additionally" buttons.
     */
    private boolean onChangeViewModelHasAdditionalInfo(androidx.databinding.ObservableBoolean ViewModelHasAdditionalInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 pairs with bit 25 (discount) in guard 0x30002000008, so setSellingDiscount always
     * receives the loyalty program and the manual discount together.
     */
    private boolean onChangeViewModelManualDiscount(androidx.databinding.ObservableField<java.math.BigDecimal> ViewModelManualDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 re-reads priceSelling and rewrites catalogCardPrice's text.
     */
    private boolean onChangeViewModelPriceSelling(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceSelling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 re-reads expandCustomNomenclature. It switches the code view between a one-line limit
     * and its expanded form through expandMaxLines.
     */
    private boolean onChangeViewModelBodyViewStateExpandCustomNomenclature(androidx.databinding.ObservableBoolean ViewModelBodyViewStateExpandCustomNomenclature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 toggles the price indicator image mboundView17.
     */
    private boolean onChangeViewModelPriceIndicatorIsVisible(androidx.databinding.ObservableBoolean ViewModelPriceIndicatorIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 re-reads showBalance, which toggles the balance value, the cost price label and the
     * pack view together.
     */
    private boolean onChangeViewModelShowBalance(androidx.databinding.ObservableBoolean ViewModelShowBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 toggles the loading indicator through visibleOrGone.
     */
    private boolean onChangeViewModelShowProgressBar(androidx.databinding.ObservableBoolean ViewModelShowProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 has the widest effect. It re-reads expandAdditionalInfoSelling, and from its value
     * executeBindings sets derived bits 42 to 47, 50 and 51. Those bits decide the item body
     * visibility, the icon text on the additionally button, and whether the modifier list and
     * product description may show.
     */
    private boolean onChangeViewModelExpandAdditionalInfoSelling(androidx.databinding.ObservableBoolean ViewModelExpandAdditionalInfoSelling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 re-reads the body state's VAT rate for catalogCardVatRate.
     */
    private boolean onChangeViewModelBodyViewStateVatRate(androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate> ViewModelBodyViewStateVatRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 re-reads showStub and passes the empty-data value to the stub view.
     */
    private boolean onChangeViewModelShowStub(androidx.databinding.ObservableField<ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch.EmptyData> ViewModelShowStub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 shows or hides the cook comment block.
     */
    private boolean onChangeViewModelShowCookCommentFeature(androidx.databinding.ObservableBoolean ViewModelShowCookCommentFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 also re-reads expandAdditionalInfoSelling, because the modifier list's visibility
     * depends on both the list and the expanded state.
     */
    private boolean onChangeViewModelBodyViewStateModifiers(androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm>> ViewModelBodyViewStateModifiers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 re-reads amountEditable, which enables or disables the sum field.
     */
    private boolean onChangeViewModelAmountEditable(androidx.databinding.ObservableBoolean ViewModelAmountEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 toggles the units label and the pack-units view together.
     */
    private boolean onChangeViewModelShowOnlyUnits(androidx.databinding.ObservableBoolean ViewModelShowOnlyUnits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 re-reads shortName. It sets the short name text and hides the expand button when the
     * name is blank.
     */
    private boolean onChangeViewModelShortName(androidx.databinding.ObservableField<java.lang.String> ViewModelShortName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 re-reads expandName, which switches the name view between a two-line limit and its
     * expanded form.
     */
    private boolean onChangeViewModelExpandName(androidx.databinding.ObservableBoolean ViewModelExpandName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 rotates the short-name expand button and shows or hides the short name field.
     */
    private boolean onChangeViewModelShortNameExpand(androidx.databinding.ObservableBoolean ViewModelShortNameExpand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 re-reads showBody, which drives the include container and the accent, remove and
     * select-discount buttons.
     */
    private boolean onChangeViewModelShowBody(androidx.databinding.ObservableBoolean ViewModelShowBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 re-reads quantityEditable. It shows the plus and minus buttons and switches the
     * quantity field's mode.
     */
    private boolean onChangeViewModelQuantityEditable(androidx.databinding.ObservableBoolean ViewModelQuantityEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 joins bit 11 in guard 0x30000800800. The description itself is only fetched when the
     * card is expanded, through derived bit 43.
     */
    private boolean onChangeViewModelBodyViewStateProdInfoDescription(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelBodyViewStateProdInfoDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 pairs with bit 1 for the retail modifier list.
     */
    private boolean onChangeViewModelBodyViewStateRetailModifierEditBtnVisible(androidx.databinding.ObservableBoolean ViewModelBodyViewStateRetailModifierEditBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 pairs with bit 3, so the discount label is rendered from both values.
     */
    private boolean onChangeViewModelDiscount(androidx.databinding.ObservableField<ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram> ViewModelDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 belongs to the item body include and is excluded from the view-model read guard.
     */
    private boolean onChangeCatalogCardCatalogNomItemBody(ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding CatalogCardCatalogNomItemBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 re-reads imageUrlList and hands it to the image gallery.
     */
    private boolean onChangeViewModelImageUrlList(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelImageUrlList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 re-reads shortUnitsName and derives bit 49 when the value is null or bit 48 when it
     * is not. The null case puts a "units not selected" string on the pack-units view.
     */
    private boolean onChangeViewModelShortUnitsName(androidx.databinding.ObservableField<java.lang.String> ViewModelShortUnitsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 re-reads amountSelling and rewrites the sum text.
     */
    private boolean onChangeViewModelAmountSelling(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountSelling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 re-reads the item name for catalogCardName.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 re-reads the nomenclature type. It feeds three views: the type label and the titles
     * of both modifier lists.
     */
    private boolean onChangeViewModelBodyViewStateNomenclatureType(androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel> ViewModelBodyViewStateNomenclatureType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 belongs to the batch include and is excluded from the view-model read guard.
     */
    private boolean onChangeCatalogCardBatch(ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutBatchBinding CatalogCardBatch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 toggles the camera scan button.
     */
    private boolean onChangeViewModelShowCameraScanBtn(androidx.databinding.ObservableBoolean ViewModelShowCameraScanBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 34 belongs to the product info include and is excluded from the view-model read guard.
     */
    private boolean onChangeCatalogCardProdInfoBlock(ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding CatalogCardProdInfoBlock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 36 re-reads cookComment and rewrites mboundView34.
     */
    private boolean onChangeViewModelCookComment(ru.gardetra.sbis.common.util.ObservableString ViewModelCookComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37 re-reads quantitySelling and rewrites the quantity text.
     */
    private boolean onChangeViewModelQuantitySelling(androidx.databinding.ObservableField<java.lang.String> ViewModelQuantitySelling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 38 pairs with bit 2 for the balance view.
     */
    private boolean onChangeViewModelSellingBalance(androidx.databinding.ObservableField<java.math.BigDecimal> ViewModelSellingBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 39 re-reads selectPackSelling, which the count label renders through
     * setSelectPacksUnits.
     */
    private boolean onChangeViewModelSelectPackSelling(androidx.databinding.ObservableField<ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice> ViewModelSelectPackSelling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the main thread when a scheduled rebind fires. It first reads the observables whose
     * bits are set, then updates only the views whose guards match, then runs the five includes.
     */
    @Override
    public void executeBindings() {
        // The snapshot and clear happen under the lock. Changes that arrive while this pass runs
        // set bits in mDirtyFlags again and lead to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All reads below use this single local, so one pass never mixes two view models.
        SaleNomenclatureViewState viewModel = mViewModel;
        int codeLabelRes;
        int cardWidthRes;
        int balanceLabelRes;
        // These resource ids are only used by the bit-41 setup block near the end, so they are
        // looked up only on a full rebind; otherwise they stay 0 and are never applied.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            codeLabelRes = ru.gardetra.sbis.catalog_common.R.string.catalog_common_code_label;
            balanceLabelRes = ru.gardetra.sbis.catalog_common.R.string.catalog_common_balance_label;
            cardWidthRes = ru.gardetra.sbis.catalog_common.R.dimen.catalog_nom_cart_width;
        } else {
            codeLabelRes = 0;
            balanceLabelRes = 0;
            cardWidthRes = 0;
        }
        // Every local below is assigned on every path, so the apply section can use it. Values
        // that were not read default to null, false or VISIBLE, and are written to views only when
        // their own guard bit is set.
        boolean viewModelExpandAdditionalInfoSellingGet;
        Function0Impl viewModelOnClickCodes;
        Function0Impl1 viewModelOnClickBack;
        Function0Impl8 viewModelOnClickAccentSelling;
        Function0Impl11 viewModelOnClickExpandAdditionalInfo;
        Double viewModelBalanceGet;
        LoyaltyProgram viewModelDiscountGet;
        boolean viewModelPriceIndicatorIsVisibleGet;
        boolean viewModelShowProgressBarGet;
        ViewModelArch.EmptyData viewModelShowStubGet;
        boolean viewModelShowCookCommentFeatureGet;
        int itemBodyVisibility;
        String viewModelBodyViewStateCustomNomenclatureGet;
        Function0Impl7 viewModelOnClickLabelCount;
        boolean viewModelBodyViewStateRetailModifierEditBtnVisibleGet;
        boolean viewModelBodyViewStateExpandCustomNomenclatureGet;
        NomenclatureVatRate viewModelBodyViewStateVatRateGet;
        Function0Impl5 viewModelBodyViewStateOnClickCustomNomenclature;
        boolean viewModelAmountEditableGet;
        boolean viewModelExpandNameGet;
        List<CompositionsFeature.DataSource.CompositionElement> viewModelBodyViewStateRetailAppliedModifiersGet;
        String viewModelShortUnitsNameGet;
        String viewModelAmountSellingGet;
        boolean viewModelShowCameraScanBtnGet;
        String viewModelCookCommentGet;
        PacksWithPrice viewModelSelectPackSellingGet;
        String viewModelQuantitySellingGet;
        Function0Impl6 viewModelOnClickShortNameExpand;
        Function0Impl9 viewModelOnClickCameraScan;
        boolean viewModelShowBalanceGet;
        BigDecimal viewModelManualDiscountGet;
        boolean shortUnitsNameIsNull;
        ObservableField<List<ModifierVm>> viewModelBodyViewStateModifiers;
        Function0Impl4 viewModelOnClickQuantityMinus;
        Function0Impl13 viewModelOnClickQuantityPlus;
        BigDecimal viewModelSellingBalanceGet;
        List<String> viewModelImageUrlListGet;
        String viewModelNameGet;
        String viewModelPriceSellingGet;
        Function0Impl10 viewModelOnClickSelectDiscount;
        Function0Impl2 viewModelOnClickRemoveSelling;
        List<ModifierVm> viewModelBodyViewStateModifiersGet;
        NomenclatureBodyViewState viewModelBodyViewState;
        Function0Impl12 viewModelOnClickDiscount;
        Function0Impl3 viewModelOnClickUnits;
        boolean viewModelPriceEditable;
        boolean viewModelShowBodyGet;
        boolean viewModelHasAdditionalInfoGet;
        boolean viewModelShortNameExpandGet;
        String viewModelShortNameGet;
        boolean viewModelQuantityEditableGet;
        boolean viewModelShowOnlyUnitsGet;
        NomenclatureTypeModel viewModelBodyViewStateNomenclatureTypeGet;

        // 0x3f2fbffffdf covers bits 0 to 41 except the five include bits 5, 26, 32, 34 and 35. A
        // pass started only by an include change therefore skips every view-model read.
        if ((dirtyFlags & 0x3f2fbffffdfL) != 0) {

            // Click actions and priceEditable change only with the view model, so they are
            // refreshed on bit 40 or 41 alone. Each holder is created on first use and repointed
            // with setValue. priceEditable is a plain property rather than an observable, so later
            // changes to it are only seen on the next full or view-model rebind.
            if ((dirtyFlags & 0x30000000000L) != 0 && viewModel != null) {
                // read viewModel::onClickCodes
                viewModelOnClickCodes = (((mOnClickCodesAction == null) ? (mOnClickCodesAction = new Function0Impl()) : mOnClickCodesAction).setValue(viewModel));
                // read viewModel::onClickBack
                viewModelOnClickBack = (((mOnClickBackAction == null) ? (mOnClickBackAction = new Function0Impl1()) : mOnClickBackAction).setValue(viewModel));
                // read viewModel::onClickRemoveSelling
                viewModelOnClickRemoveSelling = (((mOnClickRemoveSellingAction == null) ? (mOnClickRemoveSellingAction = new Function0Impl2()) : mOnClickRemoveSellingAction).setValue(viewModel));
                // read viewModel::onClickUnits
                viewModelOnClickUnits = (((mOnClickUnitsAction == null) ? (mOnClickUnitsAction = new Function0Impl3()) : mOnClickUnitsAction).setValue(viewModel));
                // read viewModel::onClickQuantityMinus
                viewModelOnClickQuantityMinus = (((mOnClickQuantityMinusAction == null) ? (mOnClickQuantityMinusAction = new Function0Impl4()) : mOnClickQuantityMinusAction).setValue(viewModel));
                // read viewModel::onClickShortNameExpand
                viewModelOnClickShortNameExpand = (((mOnClickShortNameExpandAction == null) ? (mOnClickShortNameExpandAction = new Function0Impl6()) : mOnClickShortNameExpandAction).setValue(viewModel));
                // read viewModel::onClickLabelCount
                viewModelOnClickLabelCount = (((mOnClickLabelCountAction == null) ? (mOnClickLabelCountAction = new Function0Impl7()) : mOnClickLabelCountAction).setValue(viewModel));
                // read viewModel::onClickAccentSelling
                viewModelOnClickAccentSelling = (((mOnClickAccentSellingAction == null) ? (mOnClickAccentSellingAction = new Function0Impl8()) : mOnClickAccentSellingAction).setValue(viewModel));
                // read viewModel.priceEditable
                viewModelPriceEditable = viewModel.getPriceEditable();
                // read viewModel::onClickCameraScan
                viewModelOnClickCameraScan = (((mOnClickCameraScanAction == null) ? (mOnClickCameraScanAction = new Function0Impl9()) : mOnClickCameraScanAction).setValue(viewModel));
                // read viewModel::onClickSelectDiscount
                viewModelOnClickSelectDiscount = (((mOnClickSelectDiscountAction == null) ? (mOnClickSelectDiscountAction = new Function0Impl10()) : mOnClickSelectDiscountAction).setValue(viewModel));
                // read viewModel::onClickExpandAdditionalInfo
                viewModelOnClickExpandAdditionalInfo = (((mOnClickExpandAdditionalInfoAction == null) ? (mOnClickExpandAdditionalInfoAction = new Function0Impl11()) : mOnClickExpandAdditionalInfoAction).setValue(viewModel));
                // read viewModel::onClickDiscount
                viewModelOnClickDiscount = (((mOnClickDiscountAction == null) ? (mOnClickDiscountAction = new Function0Impl12()) : mOnClickDiscountAction).setValue(viewModel));
                // read viewModel::onClickQuantityPlus
                viewModelOnClickQuantityPlus = (((mOnClickQuantityPlusAction == null) ? (mOnClickQuantityPlusAction = new Function0Impl13()) : mOnClickQuantityPlusAction).setValue(viewModel));
            } else {
                // No view model, or neither bit 40 nor 41: every action is null, which clears the
                // click handlers when applied, and priceEditable falls back to false, which
                // disables the price field.
                viewModelOnClickQuantityPlus = null;
                viewModelPriceEditable = false;
                viewModelOnClickRemoveSelling = null;
                viewModelOnClickLabelCount = null;
                viewModelOnClickUnits = null;
                viewModelOnClickCodes = null;
                viewModelOnClickBack = null;
                viewModelOnClickQuantityMinus = null;
                viewModelOnClickShortNameExpand = null;
                viewModelOnClickAccentSelling = null;
                viewModelOnClickCameraScan = null;
                viewModelOnClickSelectDiscount = null;
                viewModelOnClickExpandAdditionalInfo = null;
                viewModelOnClickDiscount = null;
            }
            // Example: the balance field notifies with BR._all, onChangeViewModelBalance sets bit
            // 2 (0x4), this guard 0x34000000004 matches, and both balance fields are re-read and
            // re-registered under ids 2 and 38.
            if ((dirtyFlags & 0x34000000004L) != 0) {

                    // read viewModel.balance and viewModel.sellingBalance
                    ObservableField<Double> viewModelBalance = viewModel != null ? viewModel.getBalance() : null;
                    ObservableField<BigDecimal> viewModelSellingBalance = viewModel != null ? viewModel.getSellingBalance() : null;
                    // updateRegistration points the listener for each id at the current field, or
                    // removes it when the field is null, so a replaced field object is followed
                    // and the old one stops triggering rebinds.
                    updateRegistration(2, viewModelBalance);
                    updateRegistration(38, viewModelSellingBalance);

                    // A missing view model or field yields null, which setSellingBalance receives
                    // as-is.
                    viewModelBalanceGet = viewModelBalance != null ? viewModelBalance.get() : null;
                    viewModelSellingBalanceGet = viewModelSellingBalance != null ? viewModelSellingBalance.get() : null;
            } else {
                viewModelBalanceGet = null;
                viewModelSellingBalanceGet = null;
            }
            // Bits 3 and 25 are read together because the discount label needs both the manual
            // discount and the loyalty program.
            if ((dirtyFlags & 0x30002000008L) != 0) {

                    // read viewModel.manualDiscount and viewModel.discount
                    ObservableField<BigDecimal> viewModelManualDiscount = viewModel != null ? viewModel.getManualDiscount() : null;
                    ObservableField<LoyaltyProgram> viewModelDiscount = viewModel != null ? viewModel.getDiscount() : null;
                    updateRegistration(3, viewModelManualDiscount);
                    updateRegistration(25, viewModelDiscount);

                    // Either value can be null; setSellingDiscount gets nulls rather than skipped
                    // calls.
                    viewModelManualDiscountGet = viewModelManualDiscount != null ? viewModelManualDiscount.get() : null;
                    viewModelDiscountGet = viewModelDiscount != null ? viewModelDiscount.get() : null;
            } else {
                viewModelDiscountGet = null;
                viewModelManualDiscountGet = null;
            }
            // Bit 4, or a new or full rebind, re-reads hasAdditionalInfo; a missing field counts
            // as false, which hides both additionally buttons.
            if ((dirtyFlags & 0x30000000010L) != 0) {

                    // read viewModel.hasAdditionalInfo
                    ObservableBoolean viewModelHasAdditionalInfo = viewModel != null ? viewModel.getHasAdditionalInfo() : null;
                    updateRegistration(4, viewModelHasAdditionalInfo);

                    viewModelHasAdditionalInfoGet = viewModelHasAdditionalInfo != null ? viewModelHasAdditionalInfo.get() : false;
            } else {
                viewModelHasAdditionalInfoGet = false;
            }
            // Bit 6 re-reads priceSelling and re-registers it under id 6; a null result clears the
            // price text when applied.
            if ((dirtyFlags & 0x30000000040L) != 0) {

                    // read viewModel.priceSelling
                    ObservableField<String> viewModelPriceSelling = viewModel != null ? viewModel.getPriceSelling() : null;
                    updateRegistration(6, viewModelPriceSelling);

                    viewModelPriceSellingGet = viewModelPriceSelling != null ? viewModelPriceSelling.get() : null;
            } else {
                viewModelPriceSellingGet = null;
            }
            // The indicator flag falls back to false, hiding mboundView17, when it is absent.
            if ((dirtyFlags & 0x30000000100L) != 0) {

                    // read viewModel.priceIndicatorIsVisible
                    ObservableBoolean viewModelPriceIndicatorIsVisible = viewModel != null ? viewModel.getPriceIndicatorIsVisible() : null;
                    updateRegistration(8, viewModelPriceIndicatorIsVisible);

                    viewModelPriceIndicatorIsVisibleGet = viewModelPriceIndicatorIsVisible != null ? viewModelPriceIndicatorIsVisible.get() : false;
            } else {
                viewModelPriceIndicatorIsVisibleGet = false;
            }
            // showBalance falls back to false when absent, hiding all three balance views.
            if ((dirtyFlags & 0x30000000200L) != 0) {

                    // read viewModel.showBalance
                    ObservableBoolean viewModelShowBalance = viewModel != null ? viewModel.getShowBalance() : null;
                    updateRegistration(9, viewModelShowBalance);

                    viewModelShowBalanceGet = viewModelShowBalance != null ? viewModelShowBalance.get() : false;
            } else {
                viewModelShowBalanceGet = false;
            }
            // A missing progress flag counts as false, so the loading indicator is hidden.
            if ((dirtyFlags & 0x30000000400L) != 0) {

                    // read viewModel.showProgressBar
                    ObservableBoolean viewModelShowProgressBar = viewModel != null ? viewModel.getShowProgressBar() : null;
                    updateRegistration(10, viewModelShowProgressBar);

                    viewModelShowProgressBarGet = viewModelShowProgressBar != null ? viewModelShowProgressBar.get() : false;
            } else {
                viewModelShowProgressBarGet = false;
            }
            // Guard 0x30000808800 = bits 11, 15 and 23 plus 40 and 41. The expanded state is
            // re-read whenever the modifier list or the product description changes, since their
            // visibility depends on it.
            if ((dirtyFlags & 0x30000808800L) != 0) {

                    // read viewModel.expandAdditionalInfoSelling
                    ObservableBoolean viewModelExpandAdditionalInfoSelling = viewModel != null ? viewModel.getExpandAdditionalInfoSelling() : null;
                    updateRegistration(11, viewModelExpandAdditionalInfoSelling);

                    // A missing expanded flag counts as collapsed (false).
                    viewModelExpandAdditionalInfoSellingGet = viewModelExpandAdditionalInfoSelling != null ? viewModelExpandAdditionalInfoSelling.get() : false;
                // Bits 11 or 23: mark the product-info work as expanded (bit 43, which later
                // fetches the description) or collapsed (bit 42).
                if ((dirtyFlags & 0x30000800800L) != 0) {
                    if (viewModelExpandAdditionalInfoSellingGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // Bits 11 or 15: set bit 45 when expanded, which lets the second block below check
                // the modifier list, and bit 44 otherwise.
                if ((dirtyFlags & 0x30000008800L) != 0) {
                    if (viewModelExpandAdditionalInfoSellingGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                // Bit 11 alone: set bits 47 and 51 when expanded, 46 and 50 when collapsed. Bits
                // 50 and 51 later pick the expand or collapse icon string, and the item body
                // becomes GONE only for a collapsed card in this case.
                if ((dirtyFlags & 0x30000000800L) != 0) {
                    if (viewModelExpandAdditionalInfoSellingGet) {
                            dirtyFlags |= 0x800000000000L | 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L | 0x4000000000000L;
                    }
                }
                    // read viewModel.expandAdditionalInfoSelling ? VISIBLE : GONE
                    itemBodyVisibility = ((dirtyFlags & 0x30000000800L) != 0 && !viewModelExpandAdditionalInfoSellingGet) ? View.GONE : View.VISIBLE;
            } else {
                // Not re-read: the item body visibility keeps its VISIBLE default, but it is only
                // applied when bit 11's group is dirty, so nothing is overwritten.
                viewModelExpandAdditionalInfoSellingGet = false;
                itemBodyVisibility = View.VISIBLE;
            }
            // Bit 13 re-reads showStub; a null value is passed through to stubView unchanged.
            if ((dirtyFlags & 0x30000002000L) != 0) {

                    // read viewModel.showStub
                    ObservableField<ViewModelArch.EmptyData> viewModelShowStub = viewModel != null ? viewModel.getShowStub() : null;
                    updateRegistration(13, viewModelShowStub);

                    viewModelShowStubGet = viewModelShowStub != null ? viewModelShowStub.get() : null;
            } else {
                viewModelShowStubGet = null;
            }
            // The cook comment block is hidden when the flag is missing.
            if ((dirtyFlags & 0x30000004000L) != 0) {

                    // read viewModel.showCookCommentFeature
                    ObservableBoolean viewModelShowCookCommentFeature = viewModel != null ? viewModel.getShowCookCommentFeature() : null;
                    updateRegistration(14, viewModelShowCookCommentFeature);

                    viewModelShowCookCommentFeatureGet = viewModelShowCookCommentFeature != null ? viewModelShowCookCommentFeature.get() : false;
            } else {
                viewModelShowCookCommentFeatureGet = false;
            }
            // Guard 0x30081009083 = bits 0, 1, 7, 12, 15, 24 and 31 plus 40 and 41. Any body-state
            // observable change re-fetches bodyViewState first, then only the sub-blocks whose
            // bits are set.
            if ((dirtyFlags & 0x30081009083L) != 0) {

                    // read viewModel.bodyViewState
                    viewModelBodyViewState = viewModel != null ? viewModel.getBodyViewState() : null;

                // Bit 0: customNomenclature is re-read and re-registered under id 0; a null body
                // state yields null text.
                if ((dirtyFlags & 0x30000000001L) != 0) {

                        // read viewModel.bodyViewState.customNomenclature
                        ObservableField<String> viewModelBodyViewStateCustomNomenclature = viewModelBodyViewState != null ? viewModelBodyViewState.getCustomNomenclature() : null;
                        updateRegistration(0, viewModelBodyViewStateCustomNomenclature);

                        viewModelBodyViewStateCustomNomenclatureGet = viewModelBodyViewStateCustomNomenclature != null ? viewModelBodyViewStateCustomNomenclature.get() : null;
                } else {
                    viewModelBodyViewStateCustomNomenclatureGet = null;
                }
                // The applied retail modifiers and the edit-button flag are read together because
                // retailNomSetModifiers takes both.
                if ((dirtyFlags & 0x30001000002L) != 0) {

                        // read viewModel.bodyViewState.retailAppliedModifiers and viewModel.bodyViewState.retailModifierEditBtnVisible
                        ObservableField<List<CompositionsFeature.DataSource.CompositionElement>> viewModelBodyViewStateRetailAppliedModifiers = viewModelBodyViewState != null ? viewModelBodyViewState.getRetailAppliedModifiers() : null;
                        ObservableBoolean viewModelBodyViewStateRetailModifierEditBtnVisible = viewModelBodyViewState != null ? viewModelBodyViewState.getRetailModifierEditBtnVisible() : null;
                        updateRegistration(1, viewModelBodyViewStateRetailAppliedModifiers);
                        updateRegistration(24, viewModelBodyViewStateRetailModifierEditBtnVisible);

                        viewModelBodyViewStateRetailAppliedModifiersGet = viewModelBodyViewStateRetailAppliedModifiers != null ? viewModelBodyViewStateRetailAppliedModifiers.get() : null;
                        viewModelBodyViewStateRetailModifierEditBtnVisibleGet = viewModelBodyViewStateRetailModifierEditBtnVisible != null ? viewModelBodyViewStateRetailModifierEditBtnVisible.get() : false;
                } else {
                    viewModelBodyViewStateRetailModifierEditBtnVisibleGet = false;
                    viewModelBodyViewStateRetailAppliedModifiersGet = null;
                }
                // Bit 7: a missing expandCustomNomenclature counts as collapsed.
                if ((dirtyFlags & 0x30000000080L) != 0) {

                        // read viewModel.bodyViewState.expandCustomNomenclature
                        ObservableBoolean viewModelBodyViewStateExpandCustomNomenclature = viewModelBodyViewState != null ? viewModelBodyViewState.getExpandCustomNomenclature() : null;
                        updateRegistration(7, viewModelBodyViewStateExpandCustomNomenclature);

                        viewModelBodyViewStateExpandCustomNomenclatureGet = viewModelBodyViewStateExpandCustomNomenclature != null ? viewModelBodyViewStateExpandCustomNomenclature.get() : false;
                } else {
                    viewModelBodyViewStateExpandCustomNomenclatureGet = false;
                }
                // Bit 12: the VAT rate is passed to setNomenclatureVatRate even when null.
                if ((dirtyFlags & 0x30000001000L) != 0) {

                        // read viewModel.bodyViewState.vatRate
                        ObservableField<NomenclatureVatRate> viewModelBodyViewStateVatRate = viewModelBodyViewState != null ? viewModelBodyViewState.getVatRate() : null;
                        updateRegistration(12, viewModelBodyViewStateVatRate);

                        viewModelBodyViewStateVatRateGet = viewModelBodyViewStateVatRate != null ? viewModelBodyViewStateVatRate.get() : null;
                } else {
                    viewModelBodyViewStateVatRateGet = null;
                }
                // The field object is kept, not only its value, so the expanded-state block below
                // can fall back to it when it re-reads the modifiers.
                if ((dirtyFlags & 0x30000008000L) != 0) {

                        // read viewModel.bodyViewState.modifiers
                        viewModelBodyViewStateModifiers = viewModelBodyViewState != null ? viewModelBodyViewState.getModifiers() : null;
                        updateRegistration(15, viewModelBodyViewStateModifiers);

                        viewModelBodyViewStateModifiersGet = viewModelBodyViewStateModifiers != null ? viewModelBodyViewStateModifiers.get() : null;
                } else {
                    viewModelBodyViewStateModifiersGet = null;
                    viewModelBodyViewStateModifiers = null;
                }
                // Like the view-model actions, this one is rebuilt only on bit 40 or 41, and it is
                // null when bodyViewState is null.
                if ((dirtyFlags & 0x30000000000L) != 0 && viewModelBodyViewState != null) {
                    // read viewModel.bodyViewState::onClickCustomNomenclature
                    viewModelBodyViewStateOnClickCustomNomenclature = (((mOnClickCustomNomenclatureAction == null) ? (mOnClickCustomNomenclatureAction = new Function0Impl5()) : mOnClickCustomNomenclatureAction).setValue(viewModelBodyViewState));
                } else {
                    viewModelBodyViewStateOnClickCustomNomenclature = null;
                }
                // Bit 31: the nomenclature type, possibly null, goes to all three type-dependent
                // views.
                if ((dirtyFlags & 0x30080000000L) != 0) {

                        // read viewModel.bodyViewState.nomenclatureType
                        ObservableField<NomenclatureTypeModel> viewModelBodyViewStateNomenclatureType = viewModelBodyViewState != null ? viewModelBodyViewState.getNomenclatureType() : null;
                        updateRegistration(31, viewModelBodyViewStateNomenclatureType);

                        viewModelBodyViewStateNomenclatureTypeGet = viewModelBodyViewStateNomenclatureType != null ? viewModelBodyViewStateNomenclatureType.get() : null;
                } else {
                    viewModelBodyViewStateNomenclatureTypeGet = null;
                }
            } else {
                // No body-state bit set: every body-derived value takes its default, and none of
                // their guarded views are touched.
                viewModelBodyViewStateNomenclatureTypeGet = null;
                viewModelBodyViewStateRetailAppliedModifiersGet = null;
                viewModelBodyViewStateModifiers = null;
                viewModelBodyViewStateCustomNomenclatureGet = null;
                viewModelBodyViewStateRetailModifierEditBtnVisibleGet = false;
                viewModelBodyViewStateExpandCustomNomenclatureGet = false;
                viewModelBodyViewStateVatRateGet = null;
                viewModelBodyViewStateModifiersGet = null;
                viewModelBodyViewStateOnClickCustomNomenclature = null;
                viewModelBodyViewState = null;
            }
            // A missing amountEditable counts as false, which disables the sum field.
            if ((dirtyFlags & 0x30000010000L) != 0) {

                    // read viewModel.amountEditable
                    ObservableBoolean viewModelAmountEditable = viewModel != null ? viewModel.getAmountEditable() : null;
                    updateRegistration(16, viewModelAmountEditable);

                    viewModelAmountEditableGet = viewModelAmountEditable != null ? viewModelAmountEditable.get() : false;
            } else {
                viewModelAmountEditableGet = false;
            }
            // With showOnlyUnits missing, both the units label and the pack-units view are hidden.
            if ((dirtyFlags & 0x30000020000L) != 0) {

                    // read viewModel.showOnlyUnits
                    ObservableBoolean viewModelShowOnlyUnits = viewModel != null ? viewModel.getShowOnlyUnits() : null;
                    updateRegistration(17, viewModelShowOnlyUnits);

                    viewModelShowOnlyUnitsGet = viewModelShowOnlyUnits != null ? viewModelShowOnlyUnits.get() : false;
            } else {
                viewModelShowOnlyUnitsGet = false;
            }
            // A null short name is treated as blank by visibleIfNotBlank, hiding the expand
            // button.
            if ((dirtyFlags & 0x30000040000L) != 0) {

                    // read viewModel.shortName
                    ObservableField<String> viewModelShortName = viewModel != null ? viewModel.getShortName() : null;
                    updateRegistration(18, viewModelShortName);

                    viewModelShortNameGet = viewModelShortName != null ? viewModelShortName.get() : null;
            } else {
                viewModelShortNameGet = null;
            }
            // Bit 19: the name view collapses to its two-line limit when the flag is missing.
            if ((dirtyFlags & 0x30000080000L) != 0) {

                    // read viewModel.expandName
                    ObservableBoolean viewModelExpandName = viewModel != null ? viewModel.getExpandName() : null;
                    updateRegistration(19, viewModelExpandName);

                    viewModelExpandNameGet = viewModelExpandName != null ? viewModelExpandName.get() : false;
            } else {
                viewModelExpandNameGet = false;
            }
            // Bit 20: a missing flag hides the short name field and leaves the expand button
            // unrotated.
            if ((dirtyFlags & 0x30000100000L) != 0) {

                    // read viewModel.shortNameExpand
                    ObservableBoolean viewModelShortNameExpand = viewModel != null ? viewModel.getShortNameExpand() : null;
                    updateRegistration(20, viewModelShortNameExpand);

                    viewModelShortNameExpandGet = viewModelShortNameExpand != null ? viewModelShortNameExpand.get() : false;
            } else {
                viewModelShortNameExpandGet = false;
            }
            // Bit 21: a missing showBody hides the include container and the three body buttons.
            if ((dirtyFlags & 0x30000200000L) != 0) {

                    // read viewModel.showBody
                    ObservableBoolean viewModelShowBody = viewModel != null ? viewModel.getShowBody() : null;
                    updateRegistration(21, viewModelShowBody);

                    viewModelShowBodyGet = viewModelShowBody != null ? viewModelShowBody.get() : false;
            } else {
                viewModelShowBodyGet = false;
            }
            // Bit 22: a missing flag hides the plus and minus buttons and sets the quantity field
            // to its non-editable mode.
            if ((dirtyFlags & 0x30000400000L) != 0) {

                    // read viewModel.quantityEditable
                    ObservableBoolean viewModelQuantityEditable = viewModel != null ? viewModel.getQuantityEditable() : null;
                    updateRegistration(22, viewModelQuantityEditable);

                    viewModelQuantityEditableGet = viewModelQuantityEditable != null ? viewModelQuantityEditable.get() : false;
            } else {
                viewModelQuantityEditableGet = false;
            }
            // Bit 27: the gallery receives the list, or null.
            if ((dirtyFlags & 0x30008000000L) != 0) {

                    // read viewModel.imageUrlList
                    ObservableField<List<String>> viewModelImageUrlList = viewModel != null ? viewModel.getImageUrlList() : null;
                    updateRegistration(27, viewModelImageUrlList);

                    viewModelImageUrlListGet = viewModelImageUrlList != null ? viewModelImageUrlList.get() : null;
            } else {
                viewModelImageUrlListGet = null;
            }
            // Bit 28 also derives bit 49 when the value is null and bit 48 otherwise. The null
            // case later swaps in the "units not selected" string for catalogCardPackUnits only.
            if ((dirtyFlags & 0x30010000000L) != 0) {

                    // read viewModel.shortUnitsName
                    ObservableField<String> viewModelShortUnitsName = viewModel != null ? viewModel.getShortUnitsName() : null;
                    updateRegistration(28, viewModelShortUnitsName);

                    viewModelShortUnitsNameGet = viewModelShortUnitsName != null ? viewModelShortUnitsName.get() : null;

                    // read viewModel.shortUnitsName.get() == null
                    shortUnitsNameIsNull = viewModelShortUnitsNameGet == null;
                if ((dirtyFlags & 0x30010000000L) != 0) {
                    if (shortUnitsNameIsNull) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
            } else {
                viewModelShortUnitsNameGet = null;
                shortUnitsNameIsNull = false;
            }
            // Bit 29: the sum text comes from amountSelling, re-registered under id 29.
            if ((dirtyFlags & 0x30020000000L) != 0) {

                    // read viewModel.amountSelling
                    ObservableField<String> viewModelAmountSelling = viewModel != null ? viewModel.getAmountSelling() : null;
                    updateRegistration(29, viewModelAmountSelling);

                    viewModelAmountSellingGet = viewModelAmountSelling != null ? viewModelAmountSelling.get() : null;
            } else {
                viewModelAmountSellingGet = null;
            }
            // Bit 30: the name text comes from viewModel.name, re-registered under id 30.
            if ((dirtyFlags & 0x30040000000L) != 0) {

                    // read viewModel.name
                    ObservableField<String> viewModelName = viewModel != null ? viewModel.getName() : null;
                    updateRegistration(30, viewModelName);

                    viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
            } else {
                viewModelNameGet = null;
            }
            // Bit 33: the camera scan button is hidden when the flag is missing.
            if ((dirtyFlags & 0x30200000000L) != 0) {

                    // read viewModel.showCameraScanBtn
                    ObservableBoolean viewModelShowCameraScanBtn = viewModel != null ? viewModel.getShowCameraScanBtn() : null;
                    updateRegistration(33, viewModelShowCameraScanBtn);

                    viewModelShowCameraScanBtnGet = viewModelShowCameraScanBtn != null ? viewModelShowCameraScanBtn.get() : false;
            } else {
                viewModelShowCameraScanBtnGet = false;
            }
            // Bit 36: the comment is read from the ObservableString, or null.
            if ((dirtyFlags & 0x31000000000L) != 0) {

                    // read viewModel.cookComment
                    ObservableString viewModelCookComment = viewModel != null ? viewModel.getCookComment() : null;
                    updateRegistration(36, viewModelCookComment);

                    viewModelCookCommentGet = viewModelCookComment != null ? viewModelCookComment.get() : null;
            } else {
                viewModelCookCommentGet = null;
            }
            // Bit 37: the quantity text comes from quantitySelling, re-registered under id 37.
            if ((dirtyFlags & 0x32000000000L) != 0) {

                    // read viewModel.quantitySelling
                    ObservableField<String> viewModelQuantitySelling = viewModel != null ? viewModel.getQuantitySelling() : null;
                    updateRegistration(37, viewModelQuantitySelling);

                    viewModelQuantitySellingGet = viewModelQuantitySelling != null ? viewModelQuantitySelling.get() : null;
            } else {
                viewModelQuantitySellingGet = null;
            }
            // Bit 39: the selected pack, possibly null, goes to the count label.
            if ((dirtyFlags & 0x38000000000L) != 0) {

                    // read viewModel.selectPackSelling
                    ObservableField<PacksWithPrice> viewModelSelectPackSelling = viewModel != null ? viewModel.getSelectPackSelling() : null;
                    updateRegistration(39, viewModelSelectPackSelling);

                    viewModelSelectPackSellingGet = viewModelSelectPackSelling != null ? viewModelSelectPackSelling.get() : null;
            } else {
                viewModelSelectPackSellingGet = null;
            }
        } else {
            // No view-model bit set, for example when only an include changed. Every local takes
            // its default, and none of the guarded view updates below fire.
            viewModelOnClickShortNameExpand = null;
            viewModelBalanceGet = null;
            viewModelOnClickQuantityPlus = null;
            viewModelOnClickQuantityMinus = null;
            viewModelShowBalanceGet = false;
            viewModelOnClickSelectDiscount = null;
            viewModelOnClickBack = null;
            viewModelOnClickRemoveSelling = null;
            viewModelOnClickExpandAdditionalInfo = null;
            viewModelOnClickAccentSelling = null;
            viewModelSellingBalanceGet = null;
            viewModelOnClickCameraScan = null;
            viewModelQuantitySellingGet = null;
            viewModelBodyViewStateModifiers = null;
            viewModelPriceSellingGet = null;
            viewModelShortUnitsNameGet = null;
            viewModelBodyViewStateNomenclatureTypeGet = null;
            viewModelNameGet = null;
            viewModelDiscountGet = null;
            viewModelManualDiscountGet = null;
            viewModelSelectPackSellingGet = null;
            viewModelImageUrlListGet = null;
            viewModelShowStubGet = null;
            shortUnitsNameIsNull = false;
            viewModelBodyViewStateOnClickCustomNomenclature = null;
            viewModelExpandAdditionalInfoSellingGet = false;
            viewModelBodyViewStateModifiersGet = null;
            viewModelBodyViewState = null;
            viewModelAmountSellingGet = null;
            viewModelPriceIndicatorIsVisibleGet = false;
            viewModelCookCommentGet = null;
            viewModelBodyViewStateRetailAppliedModifiersGet = null;
            viewModelBodyViewStateRetailModifierEditBtnVisibleGet = false;
            viewModelAmountEditableGet = false;
            viewModelOnClickCodes = null;
            viewModelOnClickLabelCount = null;
            viewModelOnClickDiscount = null;
            viewModelOnClickUnits = null;
            viewModelShortNameGet = null;
            viewModelPriceEditable = false;
            viewModelShowBodyGet = false;
            viewModelHasAdditionalInfoGet = false;
            itemBodyVisibility = View.VISIBLE;
            viewModelShowCameraScanBtnGet = false;
            viewModelShortNameExpandGet = false;
            viewModelQuantityEditableGet = false;
            viewModelBodyViewStateExpandCustomNomenclatureGet = false;
            viewModelShowCookCommentFeatureGet = false;
            viewModelShowOnlyUnitsGet = false;
            viewModelExpandNameGet = false;
            viewModelShowProgressBarGet = false;
            viewModelBodyViewStateCustomNomenclatureGet = null;
            viewModelBodyViewStateVatRateGet = null;
        }
        // Both default to false, so a collapsed card never shows the modifier list or the product
        // description block.
        boolean modifiersNotEmpty;
        boolean prodInfoDescriptionNotNull;
        // values read only while the additional info is expanded
        if ((dirtyFlags & 0x280000000000L) != 0) {

                // read viewModel.bodyViewState
                if (viewModel != null) {
                    // Re-fetched here because this block can run without the body-state block
                    // above having read it, for example when only bit 11 changed.
                    viewModelBodyViewState = viewModel.getBodyViewState();
                }

            // Bit 45, set only for an expanded card. When bodyViewState is null, the field kept by
            // the earlier block is used instead, and id 15 is re-registered so later list changes
            // still arrive.
            if ((dirtyFlags & 0x200000000000L) != 0) {

                    // read viewModel.bodyViewState.modifiers
                    ObservableField<List<ModifierVm>> modifiersField = viewModelBodyViewState != null ? viewModelBodyViewState.getModifiers() : viewModelBodyViewStateModifiers;
                    updateRegistration(15, modifiersField);
                    // A null list counts as not empty: the isEmpty test falls back to false and
                    // its negation gives true. An empty list gives false and hides the modifier
                    // list. If no field is found, the value from the earlier block stays in place.
                    if (modifiersField != null) {
                        viewModelBodyViewStateModifiersGet = modifiersField.get();
                    }

                    // read !viewModel.bodyViewState.modifiers.get().isEmpty()
                    modifiersNotEmpty = !(viewModelBodyViewStateModifiersGet != null ? viewModelBodyViewStateModifiersGet.isEmpty() : false);
            } else {
                // Bit 45 is clear, which here means bit 43 is set without bit 45: no modifier
                // work, and the list stays hidden.
                modifiersNotEmpty = false;
            }
            // Bit 43, set only for an expanded card. The description is fetched and registered
            // under id 23, but only its non-null test is used here; the text itself reaches the
            // product info include through its own view model.
            if ((dirtyFlags & 0x80000000000L) != 0) {

                    // read viewModel.bodyViewState.prodInfoDescription
                    ObservableField<CharSequence> viewModelBodyViewStateProdInfoDescription = viewModelBodyViewState != null ? viewModelBodyViewState.getProdInfoDescription() : null;
                    updateRegistration(23, viewModelBodyViewStateProdInfoDescription);

                    // read viewModel.bodyViewState.prodInfoDescription.get() != null
                    prodInfoDescriptionNotNull = (viewModelBodyViewStateProdInfoDescription != null ? viewModelBodyViewStateProdInfoDescription.get() : null) != null;
            } else {
                // Bit 43 is clear, which here means only bit 45 is set: no description check, and
                // the product info block is treated as hidden.
                prodInfoDescriptionNotNull = false;
            }
        } else {
            // Neither expanded-derived bit is set: both visibility inputs stay false.
            modifiersNotEmpty = false;
            prodInfoDescriptionNotNull = false;
        }
        // Example: shortUnitsName is null, so bit 49 was set above. catalogCardPackUnits then
        // shows the catalog_card_nom_units_not_selected string, while catalogCardPack receives the
        // null value.
        long dirtyShortUnitsName = dirtyFlags & 0x30010000000L;
        String packUnitsText;
        if (dirtyShortUnitsName != 0) {
            // read viewModel.shortUnitsName.get() ?: @string/catalog_card_nom_units_not_selected
            packUnitsText = shortUnitsNameIsNull ? catalogCardPackUnits.getResources().getString(R.string.catalog_card_nom_units_not_selected) : viewModelShortUnitsNameGet;
        } else {
            // Not dirty: the text stays null, and the pack views are not touched because the same
            // guard protects their update.
            packUnitsText = null;
        }
        // Bit 50 (collapsed) selects the expand icon string and bit 51 (expanded) the collapse
        // icon string; the one not selected stays 0.
        int expandIconRes = (dirtyFlags & 0x4000000000000L) != 0 ? ru.gardetra.sbis.catalog_common.R.string.catalog_nom_retail_mobile_icon_expand : 0;
        int collapseIconRes = (dirtyFlags & 0x8000000000000L) != 0 ? ru.gardetra.sbis.catalog_common.R.string.catalog_nom_retail_mobile_icon_collapse : 0;
        long dirtyProdInfoVisibility = dirtyFlags & 0x30000800800L;
        // Example: the card is expanded, the description is non-null and bit 11 or 23 is dirty, so
        // prodInfoVisible is true. A collapsed card gives false whatever the description holds.
        boolean prodInfoVisible = dirtyProdInfoVisibility != 0 && viewModelExpandAdditionalInfoSellingGet && prodInfoDescriptionNotNull;
        long dirtyModifiersVisibility = dirtyFlags & 0x30000008800L;
        // Example: expanded with a list of two modifiers gives true; expanded with an empty list
        // gives false; collapsed gives false whatever the list holds.
        boolean modifiersVisible = dirtyModifiersVisibility != 0 && viewModelExpandAdditionalInfoSellingGet && modifiersNotEmpty;
        long dirtyAdditionalInfo = dirtyFlags & 0x30000000800L;
        int additionallyIconRes;
        // additionallyIconRes is never 0 when used: whenever this guard matches, the block above
        // has set bit 50 or 51.
        if (dirtyAdditionalInfo != 0) {
            additionallyIconRes = viewModelExpandAdditionalInfoSellingGet ? collapseIconRes : expandIconRes;
        } else {
            additionallyIconRes = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x30000000200L) != 0) {
            // showBalance drives the balance value, the cost price label and the pack view
            // together.
            ExtensionKt.visible(this.catalogCardBalance, viewModelShowBalanceGet);
            ExtensionKt.visible(this.catalogCardBalance, viewModelShowBalanceGet);
            ExtensionKt.visible(this.catalogCardLabelCostPrice, viewModelShowBalanceGet);
            ExtensionKt.visible(this.catalogCardPack, viewModelShowBalanceGet);
        }
        if ((dirtyFlags & 0x34000000004L) != 0) {
            // setSellingBalance receives both the selling balance and the plain balance, so a
            // change to either re-renders the view.
            BindingAdaptersKt.setSellingBalance(this.catalogCardBalance, viewModelSellingBalanceGet, viewModelBalanceGet);
        }
        // Bit 40 or 41: pass the view model, or its body state, to each include and to the retail
        // modifier list, and wire every click action. A null model passes null everywhere, which
        // clears those handlers.
        if ((dirtyFlags & 0x30000000000L) != 0) {
            this.catalogCardBatch.setViewModel(viewModel);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnAccent, viewModelOnClickAccentSelling);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnAdditionally, viewModelOnClickExpandAdditionalInfo);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnAdditionallyIcon, viewModelOnClickExpandAdditionalInfo);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnBack, viewModelOnClickBack);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnCameraScan, viewModelOnClickCameraScan);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnExpandShortName, viewModelOnClickShortNameExpand);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnQuantityMinus, viewModelOnClickQuantityMinus);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnQuantityPlus, viewModelOnClickQuantityPlus);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnRemove, viewModelOnClickRemoveSelling);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnSelectDiscount, viewModelOnClickSelectDiscount);
            // The item body include and the product info include get bodyViewState, not the whole
            // view model.
            this.catalogCardCatalogNomItemBody.setViewModel(viewModelBodyViewState);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardCodeView, viewModelBodyViewStateOnClickCustomNomenclature);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardLabelColumnCode, viewModelOnClickCodes);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardLabelCount, viewModelOnClickLabelCount);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardLabelDiscount, viewModelOnClickDiscount);
            this.catalogCardLayoutCodeMarking.setViewModel(viewModel);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardPack, viewModelOnClickUnits);
            // Both pack views open the same units action.
            BindingUtilsKtKt.setActionOnClick(this.catalogCardPackUnits, viewModelOnClickUnits);
            // priceEditable enables the price field and is also passed to backgroundError.
            this.catalogCardPrice.setEnabled(viewModelPriceEditable);
            BindingAdaptersKt.backgroundError(this.catalogCardPrice, viewModelPriceEditable, false);
            this.catalogCardProdInfoBlock.setViewModel(viewModelBodyViewState);
            RetailNomModifiersListViewKt.retailNomSetBodyViewState(this.catalogCardRetailNomenclatureModifiers, viewModelBodyViewState);
            this.catalogCardSerialNumberInput.setViewModel(viewModel);
            // The price indicator image shares the discount action with the discount label.
            BindingUtilsKtKt.setActionOnClick(this.mboundView17, viewModelOnClickDiscount);
        }
        // The include container and the accent, remove and select-discount buttons all follow
        // showBody.
        if ((dirtyFlags & 0x30000200000L) != 0) {
            ExtensionKt.visible(this.catalogCardBtnAccent, viewModelShowBodyGet);
            ExtensionKt.visible(this.catalogCardBtnRemove, viewModelShowBodyGet);
            ExtensionKt.visible(this.catalogCardBtnSelectDiscount, viewModelShowBodyGet);
            ExtensionKt.visible(this.mboundView8, viewModelShowBodyGet);
        }
        // Both additionally buttons follow hasAdditionalInfo.
        if ((dirtyFlags & 0x30000000010L) != 0) {
            ExtensionKt.visible(this.catalogCardBtnAdditionally, viewModelHasAdditionalInfoGet);
            ExtensionKt.visible(this.catalogCardBtnAdditionallyIcon, viewModelHasAdditionalInfoGet);
        }
        // Uses the bit-11 results computed above: the icon text of the additionally button and the
        // item body include's root visibility.
        if (dirtyAdditionalInfo != 0) {
            this.catalogCardBtnAdditionallyIcon.setText(additionallyIconRes);
            this.catalogCardCatalogNomItemBody.getRoot().setVisibility(itemBodyVisibility);
        }
        // The camera scan button follows showCameraScanBtn.
        if ((dirtyFlags & 0x30200000000L) != 0) {
            ExtensionKt.visible(this.catalogCardBtnCameraScan, viewModelShowCameraScanBtnGet);
        }
        // One flag both rotates the expand button and shows the short name field.
        if ((dirtyFlags & 0x30000100000L) != 0) {
            BindingAdaptersKt.setExpandRotate(this.catalogCardBtnExpandShortName, viewModelShortNameExpandGet);
            ExtensionKt.visible(this.catalogCardShortName, viewModelShortNameExpandGet);
        }
        // The expand button hides itself for a blank short name, and the same value fills the
        // field.
        if ((dirtyFlags & 0x30000040000L) != 0) {
            BindingAdaptersKt.visibleIfNotBlank(this.catalogCardBtnExpandShortName, viewModelShortNameGet);
            TextViewBindingAdapter.setText(this.catalogCardShortName, viewModelShortNameGet);
        }
        // Bit 41 alone: one-time wiring that does not depend on the view model. It installs the
        // text watchers that feed the inverse listeners, fixed icons, underlined labels from
        // resources, the balance and name callbacks, the minimum pack widths of 2 ems and the card
        // width from catalog_nom_cart_width.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            BindingAdaptersKt.changeBaselineExpandView(this.catalogCardBtnExpandShortName, false);
            this.catalogCardBtnSelectDiscount.setIcon(SbisMobileIcon.Icon.smi_discount);
            BindingAdaptersKt.underlinedText(this.catalogCardLabelColumnCode, codeLabelRes, null);
            this.catalogCardLabelCostPrice.setOnClickListener(mBalanceClickListener);
            BindingAdaptersKt.underlinedText(this.catalogCardLabelCostPrice, balanceLabelRes, null);
            BindingUtilsKtKt.setActionOnClick((TextView) this.catalogCardName, mNameClickCallback);
            BindingAdaptersKt.setMinConstrainedWidthEms(this.catalogCardPack, 2, true);
            BindingAdaptersKt.setMinConstrainedWidthEms(this.catalogCardPackUnits, 2, true);
            // The text watchers are installed only here. Without a full rebind, user edits in
            // these five fields would never reach the view model.
            TextViewBindingAdapter.setTextWatcher(this.catalogCardPrice, null, null, null, catalogCardPriceandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.catalogCardQuantity, null, null, null, catalogCardQuantityandroidTextAttrChanged);
            BindingAdaptersKt.catalogNomChangeMode(this.catalogCardShortName, false);
            TextViewBindingAdapter.setTextWatcher(this.catalogCardShortName, null, null, null, catalogCardShortNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.catalogCardSum, null, null, null, catalogCardSumandroidTextAttrChanged);
            BindingAdaptersKt.setWidthNotMuchParent(this.mboundView0, cardWidthRes);
            TextViewBindingAdapter.setTextWatcher(this.mboundView34, null, null, null, mboundView34androidTextAttrChanged);
        }
        // quantityEditable shows both step buttons and switches the quantity field's mode.
        if ((dirtyFlags & 0x30000400000L) != 0) {
            ExtensionKt.visible(this.catalogCardBtnQuantityMinus, viewModelQuantityEditableGet);
            ExtensionKt.visible(this.catalogCardBtnQuantityPlus, viewModelQuantityEditableGet);
            BindingAdaptersKt.catalogNomChangeMode(this.catalogCardQuantity, viewModelQuantityEditableGet);
        }
        // Bit 0: the code view shows customNomenclature, or null.
        if ((dirtyFlags & 0x30000000001L) != 0) {
            this.catalogCardCodeView.setText(viewModelBodyViewStateCustomNomenclatureGet);
        }
        // The code view is limited to 1 line when collapsed; the name view below uses 2.
        if ((dirtyFlags & 0x30000000080L) != 0) {
            BindingAdaptersKt.expandMaxLines(this.catalogCardCodeView, viewModelBodyViewStateExpandCustomNomenclatureGet, 1);
        }
        // The cook comment block becomes GONE when the feature flag is off.
        if ((dirtyFlags & 0x30000004000L) != 0) {
            BindingAdapters.isVisibilityOrGone(this.catalogCardCookComment, viewModelShowCookCommentFeatureGet);
        }
        // The empty-data value, possibly null, goes to the stub view with no extra arguments.
        if ((dirtyFlags & 0x30000002000L) != 0) {
            ru.gardetra.sbis.catalog_common.ExtensionKt.stubView(this.catalogCardEmptyView, viewModelShowStubGet, null, null);
        }
        // Bit 27: the gallery's image list is replaced.
        if ((dirtyFlags & 0x30008000000L) != 0) {
            this.catalogCardImagesGallery.setImagesUrl(viewModelImageUrlListGet);
        }
        // Bit 39: the count label shows the selected pack's units.
        if ((dirtyFlags & 0x38000000000L) != 0) {
            BindingAdaptersKt.setSelectPacksUnits(this.catalogCardLabelCount, viewModelSelectPackSellingGet);
        }
        // The discount label is rendered from the loyalty program and the manual discount
        // together.
        if ((dirtyFlags & 0x30002000008L) != 0) {
            BindingAdaptersKt.setSellingDiscount(this.catalogCardLabelDiscount, viewModelDiscountGet, viewModelManualDiscountGet);
        }
        // The units label and the pack-units view share the showOnlyUnits flag.
        if ((dirtyFlags & 0x30000020000L) != 0) {
            ExtensionKt.visible(this.catalogCardLabelUnits, viewModelShowOnlyUnitsGet);
            ExtensionKt.visible(this.catalogCardPackUnits, viewModelShowOnlyUnitsGet);
        }
        // Bit 30: the name text is set through TextViewBindingAdapter.
        if ((dirtyFlags & 0x30040000000L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.catalogCardName, viewModelNameGet);
        }
        // Bit 19: the name view toggles between a two-line limit and its expanded form.
        if ((dirtyFlags & 0x30000080000L) != 0) {
            BindingAdaptersKt.expandMaxLines((TextView) this.catalogCardName, viewModelExpandNameGet, 2);
        }
        // Bit 10: the loading indicator is shown or gone.
        if ((dirtyFlags & 0x30000000400L) != 0) {
            BindingKt.visibleOrGone(this.catalogCardNomProgressBar, viewModelShowProgressBarGet);
        }
        // The nomenclature type feeds three views: the type label and the titles of both modifier
        // lists.
        if ((dirtyFlags & 0x30080000000L) != 0) {
            BindingAdaptersKt.setNomenclatureType(this.catalogCardNomType, viewModelBodyViewStateNomenclatureTypeGet, false);
            NomModifiersListViewKt.catalogNomSetModifiersTitle(this.catalogCardNomenclatureModifiers, viewModelBodyViewStateNomenclatureTypeGet);
            RetailNomModifiersListViewKt.retailNomSetModifiersTitle(this.catalogCardRetailNomenclatureModifiers, viewModelBodyViewStateNomenclatureTypeGet);
        }
        // Bits 11 or 15 changed: the ordinary modifier list is shown only for an expanded card
        // with a list that is not empty.
        if (dirtyModifiersVisibility != 0) {
            ExtensionKt.visible(this.catalogCardNomenclatureModifiers, modifiersVisible);
        }
        // The list items are set whenever bit 15, 40 or 41 is set, even while the list is hidden
        // because the card is collapsed.
        if ((dirtyFlags & 0x30000008000L) != 0) {
            NomModifiersListViewKt.catalogNomSetModifiers(this.catalogCardNomenclatureModifiers, viewModelBodyViewStateModifiersGet, Boolean.FALSE);
        }
        // catalogCardPack gets the raw units name, while catalogCardPackUnits gets the resource
        // fallback when that name is null.
        if (dirtyShortUnitsName != 0) {
            BindingAdaptersKt.underlinedText(this.catalogCardPack, viewModelShortUnitsNameGet, Boolean.TRUE);
            BindingAdaptersKt.underlinedText(this.catalogCardPackUnits, packUnitsText, Boolean.TRUE);
        }
        // Bit 6: model-to-view direction of the price's two-way binding.
        if ((dirtyFlags & 0x30000000040L) != 0) {
            TextViewBindingAdapter.setText(this.catalogCardPrice, viewModelPriceSellingGet);
        }
        // Bits 11 or 23: the product info block is shown only for an expanded card with a non-null
        // description.
        if (dirtyProdInfoVisibility != 0) {
            BindingKt.isVisible(this.catalogCardProdInfoBlock.getRoot(), prodInfoVisible);
        }
        // Bit 37: model-to-view direction of the quantity binding.
        if ((dirtyFlags & 0x32000000000L) != 0) {
            TextViewBindingAdapter.setText(this.catalogCardQuantity, viewModelQuantitySellingGet);
        }
        // Bits 1 or 24: the retail modifier list gets the applied modifiers and the edit-button
        // flag together.
        if ((dirtyFlags & 0x30001000002L) != 0) {
            RetailNomModifiersListViewKt.retailNomSetModifiers(this.catalogCardRetailNomenclatureModifiers, viewModelBodyViewStateRetailAppliedModifiersGet, viewModelBodyViewStateRetailModifierEditBtnVisibleGet);
        }
        // Bit 29: model-to-view direction of the sum binding.
        if ((dirtyFlags & 0x30020000000L) != 0) {
            TextViewBindingAdapter.setText(this.catalogCardSum, viewModelAmountSellingGet);
        }
        // Bit 16: the sum field accepts edits only while amountEditable is true.
        if ((dirtyFlags & 0x30000010000L) != 0) {
            this.catalogCardSum.setEnabled(viewModelAmountEditableGet);
        }
        // Bit 12: the VAT rate view is updated with the new rate.
        if ((dirtyFlags & 0x30000001000L) != 0) {
            BindingAdaptersKt.setNomenclatureVatRate(this.catalogCardVatRate, viewModelBodyViewStateVatRateGet, false, false, false);
        }
        // Bit 8: the price indicator image is shown or hidden.
        if ((dirtyFlags & 0x30000000100L) != 0) {
            ExtensionKt.visible(this.mboundView17, viewModelPriceIndicatorIsVisibleGet);
        }
        // Bit 36: model-to-view direction of the cook comment binding.
        if ((dirtyFlags & 0x31000000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView34, viewModelCookCommentGet);
        }
        // The includes run last, after receiving their view models in the block above, so they
        // bind against the current state.
        executeBindingsOn(catalogCardSerialNumberInput);
        executeBindingsOn(catalogCardLayoutCodeMarking);
        executeBindingsOn(catalogCardBatch);
        executeBindingsOn(catalogCardCatalogNomItemBody);
        executeBindingsOn(catalogCardProdInfoBlock);
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel = mViewModel;



        // Handles the name click (source id 1). With no view model the click is ignored; the
        // method returns null in place of a Unit value.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickName();
        }
        return null;
    }
    /**
     * Handles the cost price label click (source id 2).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // viewModel
        ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A click with no view model does nothing; otherwise it goes to onClickBalance on the
        // model current at click time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickBalance();
        }
    }

    /**
     * Click action holder for onClickCodes. setValue stores the target and returns this, or null
     * for a null target, so the caller installs no handler. invoke does no null check, and
     * executeBindings only calls setValue with a non-null view model.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickCodes();
            return null;
        }
    }

    /**
     * Holder for the back button action; it follows the same setValue contract as the codes
     * holder.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl1 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickBack();
            return null;
        }
    }

    /**
     * Holder for the remove button, calling onClickRemoveSelling on the stored view model.
     */
    public static class Function0Impl2 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl2 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickRemoveSelling();
            return null;
        }
    }

    /**
     * Holder for onClickUnits; one instance serves both pack views.
     */
    public static class Function0Impl3 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl3 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickUnits();
            return null;
        }
    }

    /**
     * Holder for the minus step button; it is installed whether or not the button is visible.
     */
    public static class Function0Impl4 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl4 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickQuantityMinus();
            return null;
        }
    }

    /**
     * Holder for the short-name expand button, calling onClickShortNameExpand.
     */
    public static class Function0Impl6 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl6 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickShortNameExpand();
            return null;
        }
    }

    /**
     * Holder for the count label click, calling onClickLabelCount.
     */
    public static class Function0Impl7 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl7 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickLabelCount();
            return null;
        }
    }

    /**
     * Holder for the accent button, calling onClickAccentSelling.
     */
    public static class Function0Impl8 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl8 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickAccentSelling();
            return null;
        }
    }

    /**
     * Holder for the camera scan button; only its visibility depends on showCameraScanBtn.
     */
    public static class Function0Impl9 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl9 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickCameraScan();
            return null;
        }
    }

    /**
     * Holder for the select-discount button, calling onClickSelectDiscount.
     */
    public static class Function0Impl10 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl10 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickSelectDiscount();
            return null;
        }
    }

    /**
     * Holder for onClickExpandAdditionalInfo; one instance serves both additionally buttons.
     */
    public static class Function0Impl11 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl11 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickExpandAdditionalInfo();
            return null;
        }
    }

    /**
     * Holder for onClickDiscount; one instance serves the discount label and the price indicator
     * image.
     */
    public static class Function0Impl12 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl12 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickDiscount();
            return null;
        }
    }

    /**
     * Holder for the plus step button, calling onClickQuantityPlus.
     */
    public static class Function0Impl13 implements kotlin.jvm.functions.Function0<Unit> {
        private SaleNomenclatureViewState value;

        public Function0Impl13 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickQuantityPlus();
            return null;
        }
    }

    /**
     * Holder for the code view click. Its target is the NomenclatureBodyViewState, and
     * executeBindings only calls setValue with a non-null body state.
     */
    public static class Function0Impl5 implements kotlin.jvm.functions.Function0<Unit> {
        private NomenclatureBodyViewState value;

        public Function0Impl5 setValue(NomenclatureBodyViewState value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            value.onClickCustomNomenclature();
            return null;
        }
    }
}
