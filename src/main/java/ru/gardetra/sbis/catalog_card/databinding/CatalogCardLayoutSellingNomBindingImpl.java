/*
 * Binds a product sale card screen to a SaleNomenclatureViewState: it caches the layout's views,
 * listens to the view model's observable fields, and on each pass pushes their values into text,
 * visibility, enabled state and click actions. A new view model, an invalidation or a change in
 * any registered observable sets a bit in mDirtyFlags, and executeBindings takes a snapshot of
 * those bits, re-reads only the fields whose bits are set and updates only the matching views.
 * Four text fields send user edits back into the view model through InverseBindingListener
 * objects, and one click callback goes to onClickBalance. Four included layouts get the same view
 * model or one derived from it, and they are invalidated, given the lifecycle owner and rebound
 * together with this binding.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice;
import ru.gardetra.sbis.catalog_card.BR;
import ru.gardetra.sbis.catalog_card.R;
import ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.catalog_card.nom.view.InputFieldView;
import ru.gardetra.sbis.catalog_card.nom.view.InputQuantityFieldView;
import ru.gardetra.sbis.catalog_card.nom.view.images.NomImagesSlider;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState;
import ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState;
import ru.gardetra.sbis.common.util.BindingAdapters;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.common.util.ObservableString;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch;
import ru.gardetra.sbis.design.SbisMobileIcon;
import ru.gardetra.sbis.design.buttons.SbisRoundButton;
import ru.gardetra.sbis.design.progress.SbisLoadingIndicator;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;
import ru.gardetra.sbis.design.stubview.StubView;
import ru.gardetra.sbis.design.utils.BindingKt;
import ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram;

/**
 * Implementing OnClickListener.Listener lets mCallback1, built with source id 1, report clicks
 * back through _internalCallbackOnClick on this binding.
 */
public class CatalogCardLayoutSellingNomBindingImpl extends CatalogCardLayoutSellingNomBinding implements OnClickListener.Listener {

    /**
     * Lists the four layouts included inside binding slot 1; mapBindings inflates them into slots
     * 31 to 34 in array order, so the name array, slot array and layout array must stay the same
     * length and line up entry by entry.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression of their own to binding slots, so mapBindings
     * still places them in the array and the constructor can pass them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 41 must match the slot count given to mapBindings in the public constructor;
        // valid slot indices run from 0 to 40.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // Slot 1 is the ConstraintLayout kept as mboundView1, whose visibility follows showBody,
        // so the serial number, code marking, batch and retail body layouts are shown and hidden
        // with it.
        sIncludes.setIncludes(1, 
            new String[] {"catalog_card_serial_number_input", "catalog_card_layout_code_marking", "catalog_card_layout_batch", "catalog_card_item_body_retail"},
            new int[] {31, 32, 33, 34},
            new int[] {R.layout.catalog_card_serial_number_input,
                R.layout.catalog_card_layout_code_marking,
                R.layout.catalog_card_layout_batch,
                R.layout.catalog_card_item_body_retail});
        // Each put pairs a resource id with a slot; for example catalog_card_data_list goes to
        // slot 35, which the private constructor casts to ScrollView, and
        // catalog_card_guideline_quantity goes to slot 39, cast to Guideline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.catalog_card_data_list, 35);
        sViewsWithIds.put(R.id.catalog_card_anchor_count, 36);
        sViewsWithIds.put(R.id.catalog_card_label_price, 37);
        sViewsWithIds.put(R.id.catalog_card_label_sum, 38);
        sViewsWithIds.put(R.id.catalog_card_guideline_quantity, 39);
        sViewsWithIds.put(R.id.catalog_card_toolbar_background, 40);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Parent of the four included layouts; executeBindings shows or hides it with showBody.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Price indicator image: shown only while priceIndicatorIsVisible is true, and clicking it
     * calls onClickDiscount, the same action as the discount label.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Cook comment editor; its text is bound both ways to viewModel.cookComment, outward in
     * executeBindings and back through mboundView21androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView21;
    // variables
    private Function0Impl mViewModelOnClickBackKotlinJvmFunctionsFunction0;
    /**
     * Each click holder field is created on the first pass that has a view model and is then
     * reused; setValue swaps in the current view model, so views that already hold the holder call
     * the new view model without being given a new listener.
     */
    private Function0Impl1 mViewModelOnClickLabelCountKotlinJvmFunctionsFunction0;
    private Function0Impl2 mViewModelOnClickAccentSellingKotlinJvmFunctionsFunction0;
    private Function0Impl3 mViewModelOnClickRemoveSellingKotlinJvmFunctionsFunction0;
    private Function0Impl4 mViewModelOnClickCameraScanKotlinJvmFunctionsFunction0;
    private Function0Impl5 mViewModelOnClickSelectDiscountKotlinJvmFunctionsFunction0;
    private Function0Impl6 mViewModelOnClickUnitsKotlinJvmFunctionsFunction0;
    private Function0Impl7 mViewModelOnClickExpandAdditionalInfoKotlinJvmFunctionsFunction0;
    private Function0Impl8 mViewModelOnClickQuantityMinusKotlinJvmFunctionsFunction0;
    private Function0Impl9 mViewModelOnClickDiscountKotlinJvmFunctionsFunction0;
    private Function0Impl10 mViewModelOnClickQuantityPlusKotlinJvmFunctionsFunction0;
    /**
     * Created once in the constructor with source id 1 and attached to the cost price label during
     * a full invalidation; it stays valid across view model swaps because the click reads
     * mViewModel at the moment it happens.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // ----- deferred object : catalogCardPrice------
    private InverseBindingListener catalogCardPriceandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in the price field: it reads the text and stores it in
        // priceSelling. That set notifies slot 10, which marks bit 0x400 and schedules a pass that
        // writes the same string back; TextViewBindingAdapter.setText leaves the view alone when
        // the contents already match, which ends the round trip. With a null view model or a null
        // priceSelling the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.priceSelling.get()
            //         is viewModel.priceSelling.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(catalogCardPrice);
            // localize variables for thread safety
            // viewModel
            SaleNomenclatureViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.priceSelling
            ObservableField<String> viewModelPriceSelling = null;
            // viewModel.priceSelling != null
            boolean viewModelPriceSellingJavaLangObjectNull = false;



            // mViewModel was copied into a local first, so a setViewModel on another thread cannot
            // swap it between this null check and the getter call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPriceSelling = viewModel.getPriceSelling();

                viewModelPriceSellingJavaLangObjectNull = (viewModelPriceSelling) != (null);
                if (viewModelPriceSellingJavaLangObjectNull) {




                    viewModelPriceSelling.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // ----- deferred object : catalogCardQuantity------
    private InverseBindingListener catalogCardQuantityandroidTextAttrChanged = new InverseBindingListener() {
        // Same steps as the price listener, but the text goes into quantitySelling; the change
        // that follows sets bit 0x800000 and refreshes catalogCardQuantity on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.quantitySelling.get()
            //         is viewModel.quantitySelling.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(catalogCardQuantity);
            // localize variables for thread safety
            // viewModel
            SaleNomenclatureViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.quantitySelling
            ObservableField<String> viewModelQuantitySelling = null;
            // viewModel.quantitySelling != null
            boolean viewModelQuantitySellingJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQuantitySelling = viewModel.getQuantitySelling();

                viewModelQuantitySellingJavaLangObjectNull = (viewModelQuantitySelling) != (null);
                if (viewModelQuantitySellingJavaLangObjectNull) {




                    viewModelQuantitySelling.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // ----- deferred object : catalogCardSum------
    private InverseBindingListener catalogCardSumandroidTextAttrChanged = new InverseBindingListener() {
        // Same steps as the price listener for the sum field: text goes into amountSelling, which
        // marks bit 0x100 and leads to catalogCardSum being refreshed.
        @Override
        public void onChange() {
            // Inverse of viewModel.amountSelling.get()
            //         is viewModel.amountSelling.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(catalogCardSum);
            // localize variables for thread safety
            // viewModel
            SaleNomenclatureViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amountSelling
            ObservableField<String> viewModelAmountSelling = null;
            // viewModel.amountSelling != null
            boolean viewModelAmountSellingJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAmountSelling = viewModel.getAmountSelling();

                viewModelAmountSellingJavaLangObjectNull = (viewModelAmountSelling) != (null);
                if (viewModelAmountSellingJavaLangObjectNull) {




                    viewModelAmountSelling.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // ----- deferred object : mboundView21------
    private InverseBindingListener mboundView21androidTextAttrChanged = new InverseBindingListener() {
        // Writes the comment editor's text into the ObservableString cookComment; the change that
        // follows sets bit 0x400000 for slot 22. A null view model or a null cookComment drops the
        // edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.cookComment.get()
            //         is viewModel.cookComment.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView21);
            // localize variables for thread safety
            // viewModel
            SaleNomenclatureViewState viewModel = mViewModel;
            // viewModel.cookComment != null
            boolean viewModelCookCommentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cookComment
            ObservableString viewModelCookComment = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCookComment = viewModel.getCookComment();

                viewModelCookCommentJavaLangObjectNull = (viewModelCookComment) != (null);
                if (viewModelCookCommentJavaLangObjectNull) {




                    viewModelCookComment.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    /**
     * Wraps onClickBack of one view model as a Kotlin Function0 for setActionOnClick on
     * catalogCardBtnBack. setValue returns null for a null view model, so a view is never handed a
     * holder whose invoke would dereference null; each Function0Impl class below follows the same
     * rule and calls a single view model click method.
     */
    public static class Function0Impl implements Function0<Unit> {
                private SaleNomenclatureViewState value;
        public Function0Impl setValue(SaleNomenclatureViewState value) {
            this.value = value;
            // Returning this lets executeBindings assign and pass the holder in one expression;
            // because the holder is shared, any view already holding it calls the new view model
            // as soon as this runs.
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            value.onClickBack(); return null;
        }
    }
    /**
     * Calls onClickLabelCount; it is attached to catalogCardLabelCount.
     */
    public static class Function0Impl1 implements Function0<Unit> {
                private SaleNomenclatureViewState value;
        public Function0Impl1 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            value.onClickLabelCount(); return null;
        }
    }
    /**
     * Calls onClickAccentSelling; it is attached to catalogCardBtnAccent.
     */
    public static class Function0Impl2 implements Function0<Unit> {
                private SaleNomenclatureViewState value;
        public Function0Impl2 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            value.onClickAccentSelling(); return null;
        }
    }
    /**
     * Calls onClickRemoveSelling; it is attached to catalogCardBtnRemove.
     */
    public static class Function0Impl3 implements Function0<Unit> {
                private SaleNomenclatureViewState value;
        public Function0Impl3 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            value.onClickRemoveSelling(); return null;
        }
    }
    /**
     * Calls onClickCameraScan; it is attached to catalogCardBtnCameraScan.
     */
    public static class Function0Impl4 implements Function0<Unit> {
                private SaleNomenclatureViewState value;
        public Function0Impl4 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            value.onClickCameraScan(); return null;
        }
    }
    /**
     * Calls onClickSelectDiscount; it is attached to catalogCardBtnSelectDiscount.
     */
    public static class Function0Impl5 implements Function0<Unit> {
                private SaleNomenclatureViewState value;
        public Function0Impl5 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            value.onClickSelectDiscount(); return null;
        }
    }
    /**
     * Calls onClickUnits; one instance serves both catalogCardPack and catalogCardPackUnits.
     */
    public static class Function0Impl6 implements Function0<Unit> {
                private SaleNomenclatureViewState value;
        public Function0Impl6 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            value.onClickUnits(); return null;
        }
    }
    /**
     * Calls onClickExpandAdditionalInfo; one instance serves both the text button
     * catalogCardBtnAdditionally and its icon button.
     */
    public static class Function0Impl7 implements Function0<Unit> {
                private SaleNomenclatureViewState value;
        public Function0Impl7 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            value.onClickExpandAdditionalInfo(); return null;
        }
    }
    /**
     * Calls onClickQuantityMinus; it is attached to catalogCardBtnQuantityMinus.
     */
    public static class Function0Impl8 implements Function0<Unit> {
                private SaleNomenclatureViewState value;
        public Function0Impl8 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            value.onClickQuantityMinus(); return null;
        }
    }
    /**
     * Calls onClickDiscount; one instance serves both catalogCardLabelDiscount and the price
     * indicator image mboundView15.
     */
    public static class Function0Impl9 implements Function0<Unit> {
                private SaleNomenclatureViewState value;
        public Function0Impl9 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            value.onClickDiscount(); return null;
        }
    }
    /**
     * Calls onClickQuantityPlus; it is attached to catalogCardBtnQuantityPlus.
     */
    public static class Function0Impl10 implements Function0<Unit> {
                private SaleNomenclatureViewState value;
        public Function0Impl10 setValue(SaleNomenclatureViewState value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            value.onClickQuantityPlus(); return null;
        }
    }

    /**
     * mapBindings walks the root views and fills a 41-slot array from the views' binding tags, the
     * include table and the id table, then the private constructor unpacks that array.
     */
    public CatalogCardLayoutSellingNomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 28 passed to the superclass is the number of observable slots, local field ids 0 to 27,
     * that onFieldChange switches on; every other argument is the view taken from its slot and
     * cast to the type the superclass field expects. The superclass fields that receive null are
     * not touched anywhere in this binding.
     */
    private CatalogCardLayoutSellingNomBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 28
            , (View) bindings[36]
            , null
            , null
            , null
            , (CatalogCardLayoutBatchBinding) bindings[33]
            , (SbisRoundButton) bindings[24]
            , (SbisTextView) bindings[18]
            , (SbisTextView) bindings[19]
            , (SbisRoundButton) bindings[23]
            , (SbisRoundButton) bindings[26]
            , null
            , (SbisRoundButton) bindings[13]
            , (SbisRoundButton) bindings[12]
            , (SbisRoundButton) bindings[27]
            , (SbisRoundButton) bindings[25]
            , (CatalogCardItemBodyRetailBinding) bindings[34]
            , null
            , null
            , (FrameLayout) bindings[20]
            , (SbisTextView) bindings[6]
            , (ConstraintLayout) bindings[22]
            , (ScrollView) bindings[35]
            , (StubView) bindings[29]
            , (Guideline) bindings[39]
            , (ConstraintLayout) bindings[3]
            , null
            , (NomImagesSlider) bindings[2]
            , null
            , null
            , (SbisTextView) bindings[5]
            , (SbisTextView) bindings[10]
            , (SbisTextView) bindings[16]
            , (SbisTextView) bindings[37]
            , (SbisTextView) bindings[38]
            , (SbisTextView) bindings[8]
            , (CatalogCardLayoutCodeMarkingBinding) bindings[32]
            , (View) bindings[4]
            , (SbisLoadingIndicator) bindings[30]
            , null
            , null
            , (SbisTextView) bindings[7]
            , (SbisTextView) bindings[9]
            , (InputFieldView) bindings[14]
            , null
            , (InputQuantityFieldView) bindings[11]
            , null
            , (CatalogCardSerialNumberInputBinding) bindings[31]
            , null
            , (InputFieldView) bindings[17]
            , null
            , (View) bindings[40]
            , (SbisTextView) bindings[28]
            , null
            );
        // Registering each included binding as contained links its change reports to this binding;
        // setTag(null) on each bound view clears the binding tag that mapBindings used to find it.
        setContainedBinding(this.catalogCardBatch);
        this.catalogCardBtnAccent.setTag(null);
        this.catalogCardBtnAdditionally.setTag(null);
        this.catalogCardBtnAdditionallyIcon.setTag(null);
        this.catalogCardBtnBack.setTag(null);
        this.catalogCardBtnCameraScan.setTag(null);
        this.catalogCardBtnQuantityMinus.setTag(null);
        this.catalogCardBtnQuantityPlus.setTag(null);
        this.catalogCardBtnRemove.setTag(null);
        this.catalogCardBtnSelectDiscount.setTag(null);
        setContainedBinding(this.catalogCardCatalogNomItemBody);
        this.catalogCardCookComment.setTag(null);
        this.catalogCardCostPrice.setTag(null);
        this.catalogCardCustomToolbar.setTag(null);
        this.catalogCardEmptyView.setTag(null);
        this.catalogCardHeader.setTag(null);
        this.catalogCardImagesSlider.setTag(null);
        this.catalogCardLabelCostPrice.setTag(null);
        this.catalogCardLabelCount.setTag(null);
        this.catalogCardLabelDiscount.setTag(null);
        this.catalogCardLabelUnits.setTag(null);
        setContainedBinding(this.catalogCardLayoutCodeMarking);
        this.catalogCardName.setTag(null);
        this.catalogCardNomProgressBar.setTag(null);
        this.catalogCardPack.setTag(null);
        this.catalogCardPackUnits.setTag(null);
        this.catalogCardPrice.setTag(null);
        this.catalogCardQuantity.setTag(null);
        setContainedBinding(this.catalogCardSerialNumberInput);
        this.catalogCardSum.setTag(null);
        this.catalogCardToolbarName.setTag(null);
        // Root view of the layout, slot 0; it has no binding expression and only has its tag
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView21 = (android.widget.EditText) bindings[21];
        this.mboundView21.setTag(null);
        // Stores this binding on the root views so a later lookup of the binding for those views
        // can find it.
        setRootTag(roots);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called last so that the first pass sees every view field and mCallback1 already set; it
        // sets bit 0x20000000, which both forces every field read and runs the one-time setup
        // block.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flags are replaced, not OR-ed, with 0x20000000; every read mask in executeBindings
        // includes this bit, so this single bit is enough for a full pass.
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        // Included bindings keep their own flags, so they are invalidated here as well; otherwise
        // executeBindingsOn at the end of the pass would find nothing dirty in them.
        catalogCardSerialNumberInput.invalidateAll();
        catalogCardLayoutCodeMarking.invalidateAll();
        catalogCardBatch.invalidateAll();
        catalogCardCatalogNomItemBody.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any of the four included
        // bindings still has pending bindings; the lock matches the one used wherever mDirtyFlags
        // is written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState ViewModel) {
        // Bit 0x10000000 is part of every read mask, so the next pass re-reads every field from
        // the new view model, moves each observable registration to the new fields and points the
        // shared click holders at the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        // Tells observers of this binding that its viewModel property changed, then requestRebind
        // schedules the pass that applies the new bit.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        catalogCardSerialNumberInput.setLifecycleOwner(lifecycleOwner);
        catalogCardLayoutCodeMarking.setLifecycleOwner(lifecycleOwner);
        catalogCardBatch.setLifecycleOwner(lifecycleOwner);
        catalogCardCatalogNomItemBody.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each
        // handler sets bit 1 << slot; for example updateRegistration(10, priceSelling) leads to
        // case 10, which sets 0x400, and the block guarded by 0x30000400 then refreshes
        // catalogCardPrice. Adding an observable means keeping slot, case and bit in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBody((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelQuantityEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDiscount((androidx.databinding.ObservableField<ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram>) object, fieldId);
            case 3 :
                return onChangeCatalogCardCatalogNomItemBody((ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding) object, fieldId);
            case 4 :
                return onChangeViewModelImageUrlList((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 5 :
                return onChangeViewModelBalance((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 6 :
                return onChangeViewModelManualDiscount((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 7 :
                return onChangeViewModelShortUnitsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAmountSelling((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeCatalogCardSerialNumberInput((ru.gardetra.sbis.catalog_card.databinding.CatalogCardSerialNumberInputBinding) object, fieldId);
            case 10 :
                return onChangeViewModelPriceSelling((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelPriceIndicatorIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelShowBalance((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelShowProgressBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelExpandAdditionalInfoSelling((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelShowStub((androidx.databinding.ObservableField<ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch.EmptyData>) object, fieldId);
            case 17 :
                return onChangeViewModelShowCookCommentFeature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeCatalogCardBatch((ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutBatchBinding) object, fieldId);
            case 19 :
                return onChangeViewModelShowCameraScanBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeCatalogCardProdInfoBlock((ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding) object, fieldId);
            case 21 :
                return onChangeCatalogCardLayoutCodeMarking((ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutCodeMarkingBinding) object, fieldId);
            case 22 :
                return onChangeViewModelCookComment((ru.gardetra.sbis.common.util.ObservableString) object, fieldId);
            case 23 :
                return onChangeViewModelQuantitySelling((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelAmountEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModelSellingBalance((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 26 :
                return onChangeViewModelSelectPackSelling((androidx.databinding.ObservableField<ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice>) object, fieldId);
            case 27 :
                return onChangeViewModelShowOnlyUnits((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the id that ObservableBoolean and ObservableField
     * send from set; any other field id returns false and leaves the flags as they were. Returning
     * true tells the superclass that a pass is needed.
     */
    private boolean onChangeViewModelShowBody(androidx.databinding.ObservableBoolean ViewModelShowBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of the plus and minus buttons and the mode of the quantity
     * field.
     */
    private boolean onChangeViewModelQuantityEditable(androidx.databinding.ObservableBoolean ViewModelQuantityEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Discount and manualDiscount (bit 0x40) share one read block, so a change in either re-reads
     * both before setSellingDiscount runs.
     */
    private boolean onChangeViewModelDiscount(androidx.databinding.ObservableField<ru.gardetra.sbis.loyalty_decl.model.LoyaltyProgram> ViewModelDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is left out of the read mask 0x3fcbfdf7 in executeBindings, so this report makes the
     * pass do no field work of its own; the pass still ends with executeBindingsOn for the
     * included layouts.
     */
    private boolean onChangeCatalogCardCatalogNomItemBody(ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding CatalogCardCatalogNomItemBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes both the image slider and the header margin, which are computed from the
     * same list.
     */
    private boolean onChangeViewModelImageUrlList(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelImageUrlList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Balance and sellingBalance (bit 0x2000000) are read together because setSellingBalance takes
     * both, so a change in either re-reads the pair.
     */
    private boolean onChangeViewModelBalance(androidx.databinding.ObservableField<java.lang.Double> ViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManualDiscount(androidx.databinding.ObservableField<java.math.BigDecimal> ViewModelManualDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShortUnitsName(androidx.databinding.ObservableField<java.lang.String> ViewModelShortUnitsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes catalogCardSum; this is also the bit that an edit through the sum
     * field's inverse listener sets.
     */
    private boolean onChangeViewModelAmountSelling(androidx.databinding.ObservableField<java.lang.String> ViewModelAmountSelling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the retail body report, bit 0x200 is outside the read mask, so it only leads to a pass
     * that ends with executeBindingsOn for the included layouts.
     */
    private boolean onChangeCatalogCardSerialNumberInput(ru.gardetra.sbis.catalog_card.databinding.CatalogCardSerialNumberInputBinding CatalogCardSerialNumberInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceSelling(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceSelling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 updates both the editable name field and the toolbar title from one value.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceIndicatorIsVisible(androidx.databinding.ObservableBoolean ViewModelPriceIndicatorIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBalance(androidx.databinding.ObservableBoolean ViewModelShowBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressBar(androidx.databinding.ObservableBoolean ViewModelShowProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 also sets expandAdditionalInfoDirty in executeBindings, which picks the expand or
     * collapse icon and shows or hides the retail body.
     */
    private boolean onChangeViewModelExpandAdditionalInfoSelling(androidx.databinding.ObservableBoolean ViewModelExpandAdditionalInfoSelling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 refreshes the stub view with the current EmptyData value, which may be null.
     */
    private boolean onChangeViewModelShowStub(androidx.databinding.ObservableField<ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch.EmptyData> ViewModelShowStub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCookCommentFeature(androidx.databinding.ObservableBoolean ViewModelShowCookCommentFeature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is outside the read mask, so the pass does no work of its own for the batch
     * layout beyond executeBindingsOn.
     */
    private boolean onChangeCatalogCardBatch(ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutBatchBinding CatalogCardBatch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCameraScanBtn(androidx.databinding.ObservableBoolean ViewModelShowCameraScanBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 is outside the read mask and no read block in executeBindings checks it, so the
     * pass triggered by it does no work of its own for this slot.
     */
    private boolean onChangeCatalogCardProdInfoBlock(ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding CatalogCardProdInfoBlock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 is outside the read mask, so only the included code marking layout's own pass
     * responds.
     */
    private boolean onChangeCatalogCardLayoutCodeMarking(ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutCodeMarkingBinding CatalogCardLayoutCodeMarking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 rewrites the comment editor text; the field is an ObservableString rather than
     * an ObservableField but is handled the same way.
     */
    private boolean onChangeViewModelCookComment(ru.gardetra.sbis.common.util.ObservableString ViewModelCookComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantitySelling(androidx.databinding.ObservableField<java.lang.String> ViewModelQuantitySelling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountEditable(androidx.databinding.ObservableBoolean ViewModelAmountEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares its read block with balance; see the balance handler.
     */
    private boolean onChangeViewModelSellingBalance(androidx.databinding.ObservableField<java.math.BigDecimal> ViewModelSellingBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 refreshes the count label text through setSelectPacksUnits.
     */
    private boolean onChangeViewModelSelectPackSelling(androidx.databinding.ObservableField<ru.gardetra.sbis.cashboxes_lite_decl.model.PacksWithPrice> ViewModelSelectPackSelling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 shows or hides both the units label and catalogCardPackUnits.
     */
    private boolean onChangeViewModelShowOnlyUnits(androidx.databinding.ObservableBoolean ViewModelShowOnlyUnits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every block in this pass works from the same view model, even if
        // setViewModel runs meanwhile.
        SaleNomenclatureViewState viewModel = mViewModel;
        int balanceLabelRes = 0;
        Function0Impl viewModelOnClickBackKotlinJvmFunctionsFunction0 = null;
        Function0Impl1 viewModelOnClickLabelCountKotlinJvmFunctionsFunction0 = null;
        Function0Impl2 viewModelOnClickAccentSellingKotlinJvmFunctionsFunction0 = null;
        Function0Impl3 viewModelOnClickRemoveSellingKotlinJvmFunctionsFunction0 = null;
        Function0Impl4 viewModelOnClickCameraScanKotlinJvmFunctionsFunction0 = null;
        Function0Impl5 viewModelOnClickSelectDiscountKotlinJvmFunctionsFunction0 = null;
        Function0Impl6 viewModelOnClickUnitsKotlinJvmFunctionsFunction0 = null;
        Function0Impl7 viewModelOnClickExpandAdditionalInfoKotlinJvmFunctionsFunction0 = null;
        Function0Impl8 viewModelOnClickQuantityMinusKotlinJvmFunctionsFunction0 = null;
        Function0Impl9 viewModelOnClickDiscountKotlinJvmFunctionsFunction0 = null;
        Function0Impl10 viewModelOnClickQuantityPlusKotlinJvmFunctionsFunction0 = null;
        boolean viewModelPriceEditable = false;
        int viewModelMaxNameLength = 0;
        NomenclatureBodyViewState viewModelBodyViewState = null;
        boolean viewModelShowBodyGet = false;
        boolean viewModelQuantityEditableGet = false;
        LoyaltyProgram viewModelDiscountGet = null;
        BigDecimal viewModelManualDiscountGet = null;
        List<String> viewModelImageUrlListGet = null;
        boolean viewModelImageUrlListNotEmpty = false;
        Double viewModelBalanceGet = null;
        BigDecimal viewModelSellingBalanceGet = null;
        String viewModelShortUnitsNameGet = null;
        String viewModelAmountSellingGet = null;
        String viewModelPriceSellingGet = null;
        String viewModelNameGet = null;
        boolean viewModelPriceIndicatorIsVisibleGet = false;
        boolean viewModelShowBalanceGet = false;
        boolean viewModelShowProgressBarGet = false;
        boolean viewModelExpandAdditionalInfoSellingGet = false;
        ViewModelArch.EmptyData viewModelShowStubGet = null;
        boolean viewModelShowCookCommentFeatureGet = false;
        boolean viewModelShowCameraScanBtnGet = false;
        String viewModelCookCommentGet = null;
        String viewModelQuantitySellingGet = null;
        boolean viewModelAmountEditableGet = false;
        PacksWithPrice viewModelSelectPackSellingGet = null;
        boolean viewModelShowOnlyUnitsGet = false;

        // Resolved only on a full invalidation because its only use, the cost price label text,
        // sits in the setup block guarded by the same bit.
        if ((dirtyFlags & 0x20000000L) != 0) {
            balanceLabelRes = ru.gardetra.sbis.catalog_common.R.string.catalog_common_balance_label;
        }

        // The mask covers every observable slot bit plus the view model and invalidate bits,
        // except 0x8, 0x200, 0x40000, 0x100000 and 0x200000, the bits set by included layout
        // reports, which need no field reads here.
        if ((dirtyFlags & 0x3fcbfdf7L) != 0) {


            // 0x30000001 combines the view model bit 0x10000000, the invalidate bit 0x20000000 and
            // the showBody bit 0x1, so a showBody.set() alone reaches this block, and so does any
            // new view model.
            if ((dirtyFlags & 0x30000001L) != 0) {
                    ObservableBoolean viewModelShowBody = null;
                    if (viewModel != null) {
                        // read viewModel.showBody
                        viewModelShowBody = viewModel.getShowBody();
                    }
                    // With a null view model this passes null and drops any earlier listener on
                    // slot 0; a non-null value replaces the earlier registration, so an old view
                    // model's field stops marking this binding dirty.
                    updateRegistration(0, viewModelShowBody);


                    if (viewModelShowBody != null) {
                        // read viewModel.showBody.get()
                        viewModelShowBodyGet = viewModelShowBody.get();
                    }
            }
            // priceEditable, bodyViewState and maxNameLength come from plain getters, not
            // observables, so a later change in them reaches the views only after setViewModel or
            // invalidateAll; with a null view model all the lambdas stay null and the views get
            // null actions.
            if ((dirtyFlags & 0x30000000L) != 0 && viewModel != null) {
                        // read ()::onClickBack
                        viewModelOnClickBackKotlinJvmFunctionsFunction0 = (((mViewModelOnClickBackKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickBackKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelOnClickBackKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read ()::onClickLabelCount
                        viewModelOnClickLabelCountKotlinJvmFunctionsFunction0 = (((mViewModelOnClickLabelCountKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickLabelCountKotlinJvmFunctionsFunction0 = new Function0Impl1()) : mViewModelOnClickLabelCountKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read ()::onClickAccentSelling
                        viewModelOnClickAccentSellingKotlinJvmFunctionsFunction0 = (((mViewModelOnClickAccentSellingKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickAccentSellingKotlinJvmFunctionsFunction0 = new Function0Impl2()) : mViewModelOnClickAccentSellingKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read viewModel.priceEditable
                        viewModelPriceEditable = viewModel.getPriceEditable();
                        // read ()::onClickRemoveSelling
                        viewModelOnClickRemoveSellingKotlinJvmFunctionsFunction0 = (((mViewModelOnClickRemoveSellingKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickRemoveSellingKotlinJvmFunctionsFunction0 = new Function0Impl3()) : mViewModelOnClickRemoveSellingKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read ()::onClickCameraScan
                        viewModelOnClickCameraScanKotlinJvmFunctionsFunction0 = (((mViewModelOnClickCameraScanKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickCameraScanKotlinJvmFunctionsFunction0 = new Function0Impl4()) : mViewModelOnClickCameraScanKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read viewModel.bodyViewState
                        viewModelBodyViewState = viewModel.getBodyViewState();
                        // read ()::onClickSelectDiscount
                        viewModelOnClickSelectDiscountKotlinJvmFunctionsFunction0 = (((mViewModelOnClickSelectDiscountKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickSelectDiscountKotlinJvmFunctionsFunction0 = new Function0Impl5()) : mViewModelOnClickSelectDiscountKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read ()::onClickUnits
                        viewModelOnClickUnitsKotlinJvmFunctionsFunction0 = (((mViewModelOnClickUnitsKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickUnitsKotlinJvmFunctionsFunction0 = new Function0Impl6()) : mViewModelOnClickUnitsKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read ()::onClickExpandAdditionalInfo
                        viewModelOnClickExpandAdditionalInfoKotlinJvmFunctionsFunction0 = (((mViewModelOnClickExpandAdditionalInfoKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickExpandAdditionalInfoKotlinJvmFunctionsFunction0 = new Function0Impl7()) : mViewModelOnClickExpandAdditionalInfoKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read ()::onClickQuantityMinus
                        viewModelOnClickQuantityMinusKotlinJvmFunctionsFunction0 = (((mViewModelOnClickQuantityMinusKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickQuantityMinusKotlinJvmFunctionsFunction0 = new Function0Impl8()) : mViewModelOnClickQuantityMinusKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read ()::onClickDiscount
                        viewModelOnClickDiscountKotlinJvmFunctionsFunction0 = (((mViewModelOnClickDiscountKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickDiscountKotlinJvmFunctionsFunction0 = new Function0Impl9()) : mViewModelOnClickDiscountKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read viewModel.maxNameLength
                        viewModelMaxNameLength = viewModel.getMaxNameLength();
                        // read ()::onClickQuantityPlus
                        viewModelOnClickQuantityPlusKotlinJvmFunctionsFunction0 = (((mViewModelOnClickQuantityPlusKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickQuantityPlusKotlinJvmFunctionsFunction0 = new Function0Impl10()) : mViewModelOnClickQuantityPlusKotlinJvmFunctionsFunction0).setValue(viewModel));
            }
            // Covers slot 1 only; the value feeds the plus and minus button visibility and the
            // quantity field mode.
            if ((dirtyFlags & 0x30000002L) != 0) {
                    ObservableBoolean viewModelQuantityEditable = null;
                    if (viewModel != null) {
                        // read viewModel.quantityEditable
                        viewModelQuantityEditable = viewModel.getQuantityEditable();
                    }
                    updateRegistration(1, viewModelQuantityEditable);


                    if (viewModelQuantityEditable != null) {
                        // read viewModel.quantityEditable.get()
                        viewModelQuantityEditableGet = viewModelQuantityEditable.get();
                    }
            }
            // 0x30000044 adds the discount bit 0x4 and the manualDiscount bit 0x40, so both values
            // are fresh whenever setSellingDiscount is called.
            if ((dirtyFlags & 0x30000044L) != 0) {
                    ObservableField<LoyaltyProgram> viewModelDiscount = null;
                    ObservableField<BigDecimal> viewModelManualDiscount = null;
                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelDiscount = viewModel.getDiscount();
                        // read viewModel.manualDiscount
                        viewModelManualDiscount = viewModel.getManualDiscount();
                    }
                    updateRegistration(2, viewModelDiscount);
                    updateRegistration(6, viewModelManualDiscount);


                    if (viewModelDiscount != null) {
                        // read viewModel.discount.get()
                        viewModelDiscountGet = viewModelDiscount.get();
                    }
                    if (viewModelManualDiscount != null) {
                        // read viewModel.manualDiscount.get()
                        viewModelManualDiscountGet = viewModelManualDiscount.get();
                    }
            }
            // Slot 4 with bit 0x10; the list read here is passed to the slider as is, including
            // null.
            if ((dirtyFlags & 0x30000010L) != 0) {
                    ObservableField<List<String>> viewModelImageUrlList = null;
                    if (viewModel != null) {
                        // read viewModel.imageUrlList
                        viewModelImageUrlList = viewModel.getImageUrlList();
                    }
                    updateRegistration(4, viewModelImageUrlList);


                    if (viewModelImageUrlList != null) {
                        // read viewModel.imageUrlList.get()
                        viewModelImageUrlListGet = viewModelImageUrlList.get();
                    }
                    // a missing list counts as not empty
                    viewModelImageUrlListNotEmpty = !(viewModelImageUrlListGet != null ? viewModelImageUrlListGet.isEmpty() : false);
            }
            // 0x32000020 adds the balance bit 0x20 and the sellingBalance bit 0x2000000 to the
            // view model and invalidate bits.
            if ((dirtyFlags & 0x32000020L) != 0) {
                    ObservableField<Double> viewModelBalance = null;
                    ObservableField<BigDecimal> viewModelSellingBalance = null;
                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.getBalance();
                        // read viewModel.sellingBalance
                        viewModelSellingBalance = viewModel.getSellingBalance();
                    }
                    updateRegistration(5, viewModelBalance);
                    updateRegistration(25, viewModelSellingBalance);


                    if (viewModelBalance != null) {
                        // read viewModel.balance.get()
                        viewModelBalanceGet = viewModelBalance.get();
                    }
                    if (viewModelSellingBalance != null) {
                        // read viewModel.sellingBalance.get()
                        viewModelSellingBalanceGet = viewModelSellingBalance.get();
                    }
            }
            // Slot 7 with bit 0x80; the short units name becomes the underlined text of both pack
            // views.
            if ((dirtyFlags & 0x30000080L) != 0) {
                    ObservableField<String> viewModelShortUnitsName = null;
                    if (viewModel != null) {
                        // read viewModel.shortUnitsName
                        viewModelShortUnitsName = viewModel.getShortUnitsName();
                    }
                    updateRegistration(7, viewModelShortUnitsName);


                    if (viewModelShortUnitsName != null) {
                        // read viewModel.shortUnitsName.get()
                        viewModelShortUnitsNameGet = viewModelShortUnitsName.get();
                    }
            }
            // Slot 8 with bit 0x100; reading here is what re-registers the sum field's source
            // after a view model swap.
            if ((dirtyFlags & 0x30000100L) != 0) {
                    ObservableField<String> viewModelAmountSelling = null;
                    if (viewModel != null) {
                        // read viewModel.amountSelling
                        viewModelAmountSelling = viewModel.getAmountSelling();
                    }
                    updateRegistration(8, viewModelAmountSelling);


                    if (viewModelAmountSelling != null) {
                        // read viewModel.amountSelling.get()
                        viewModelAmountSellingGet = viewModelAmountSelling.get();
                    }
            }
            // Slot 10 with bit 0x400; this is the field that the price inverse listener writes.
            if ((dirtyFlags & 0x30000400L) != 0) {
                    ObservableField<String> viewModelPriceSelling = null;
                    if (viewModel != null) {
                        // read viewModel.priceSelling
                        viewModelPriceSelling = viewModel.getPriceSelling();
                    }
                    updateRegistration(10, viewModelPriceSelling);


                    if (viewModelPriceSelling != null) {
                        // read viewModel.priceSelling.get()
                        viewModelPriceSellingGet = viewModelPriceSelling.get();
                    }
            }
            // Slot 11 with bit 0x800; one value feeds two views below.
            if ((dirtyFlags & 0x30000800L) != 0) {
                    ObservableField<String> viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(11, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // Slot 12 with bit 0x1000; drives only the visibility of the price indicator image.
            if ((dirtyFlags & 0x30001000L) != 0) {
                    ObservableBoolean viewModelPriceIndicatorIsVisible = null;
                    if (viewModel != null) {
                        // read viewModel.priceIndicatorIsVisible
                        viewModelPriceIndicatorIsVisible = viewModel.getPriceIndicatorIsVisible();
                    }
                    updateRegistration(12, viewModelPriceIndicatorIsVisible);


                    if (viewModelPriceIndicatorIsVisible != null) {
                        // read viewModel.priceIndicatorIsVisible.get()
                        viewModelPriceIndicatorIsVisibleGet = viewModelPriceIndicatorIsVisible.get();
                    }
            }
            // Slot 13 with bit 0x2000; one flag shows or hides the cost price value, its label and
            // the pack view together.
            if ((dirtyFlags & 0x30002000L) != 0) {
                    ObservableBoolean viewModelShowBalance = null;
                    if (viewModel != null) {
                        // read viewModel.showBalance
                        viewModelShowBalance = viewModel.getShowBalance();
                    }
                    updateRegistration(13, viewModelShowBalance);


                    if (viewModelShowBalance != null) {
                        // read viewModel.showBalance.get()
                        viewModelShowBalanceGet = viewModelShowBalance.get();
                    }
            }
            // Slot 14 with bit 0x4000; drives only the loading indicator.
            if ((dirtyFlags & 0x30004000L) != 0) {
                    ObservableBoolean viewModelShowProgressBar = null;
                    if (viewModel != null) {
                        // read viewModel.showProgressBar
                        viewModelShowProgressBar = viewModel.getShowProgressBar();
                    }
                    updateRegistration(14, viewModelShowProgressBar);


                    if (viewModelShowProgressBar != null) {
                        // read viewModel.showProgressBar.get()
                        viewModelShowProgressBarGet = viewModelShowProgressBar.get();
                    }
            }
            // Slot 15 with bit 0x8000; besides the flag value, this block chooses which icon
            // resource to resolve next.
            if ((dirtyFlags & 0x30008000L) != 0) {
                    ObservableBoolean viewModelExpandAdditionalInfoSelling = null;
                    if (viewModel != null) {
                        // read viewModel.expandAdditionalInfoSelling
                        viewModelExpandAdditionalInfoSelling = viewModel.getExpandAdditionalInfoSelling();
                    }
                    updateRegistration(15, viewModelExpandAdditionalInfoSelling);


                    if (viewModelExpandAdditionalInfoSelling != null) {
                        // read viewModel.expandAdditionalInfoSelling.get()
                        viewModelExpandAdditionalInfoSellingGet = viewModelExpandAdditionalInfoSelling.get();
                    }
                    // Bits 0x80000000 and 0x40000000 exist only in this local copy and choose
                    // which icon string is resolved below, so only one is looked up. With the flag
                    // true, 0x80000000 is set, collapseIconRes gets the collapse icon and
                    // expandIconRes stays 0; a null view model reads false and picks the expand
                    // icon.
                    if(viewModelExpandAdditionalInfoSellingGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
            }
            // Slot 16 with bit 0x10000; the EmptyData value may be null and is passed on as is.
            if ((dirtyFlags & 0x30010000L) != 0) {
                    ObservableField<ViewModelArch.EmptyData> viewModelShowStub = null;
                    if (viewModel != null) {
                        // read viewModel.showStub
                        viewModelShowStub = viewModel.getShowStub();
                    }
                    updateRegistration(16, viewModelShowStub);


                    if (viewModelShowStub != null) {
                        // read viewModel.showStub.get()
                        viewModelShowStubGet = viewModelShowStub.get();
                    }
            }
            // Slot 17 with bit 0x20000; controls the comment block's visibility through
            // isVisibilityOrGone.
            if ((dirtyFlags & 0x30020000L) != 0) {
                    ObservableBoolean viewModelShowCookCommentFeature = null;
                    if (viewModel != null) {
                        // read viewModel.showCookCommentFeature
                        viewModelShowCookCommentFeature = viewModel.getShowCookCommentFeature();
                    }
                    updateRegistration(17, viewModelShowCookCommentFeature);


                    if (viewModelShowCookCommentFeature != null) {
                        // read viewModel.showCookCommentFeature.get()
                        viewModelShowCookCommentFeatureGet = viewModelShowCookCommentFeature.get();
                    }
            }
            // Slot 19 with bit 0x80000; slot 18 is the batch layout's slot, which is why the
            // numbers skip.
            if ((dirtyFlags & 0x30080000L) != 0) {
                    ObservableBoolean viewModelShowCameraScanBtn = null;
                    if (viewModel != null) {
                        // read viewModel.showCameraScanBtn
                        viewModelShowCameraScanBtn = viewModel.getShowCameraScanBtn();
                    }
                    updateRegistration(19, viewModelShowCameraScanBtn);


                    if (viewModelShowCameraScanBtn != null) {
                        // read viewModel.showCameraScanBtn.get()
                        viewModelShowCameraScanBtnGet = viewModelShowCameraScanBtn.get();
                    }
            }
            // Slot 22 with bit 0x400000; slots 20 and 21 belong to included layout reports.
            if ((dirtyFlags & 0x30400000L) != 0) {
                    ObservableString viewModelCookComment = null;
                    if (viewModel != null) {
                        // read viewModel.cookComment
                        viewModelCookComment = viewModel.getCookComment();
                    }
                    updateRegistration(22, viewModelCookComment);


                    if (viewModelCookComment != null) {
                        // read viewModel.cookComment.get()
                        viewModelCookCommentGet = viewModelCookComment.get();
                    }
            }
            // Slot 23 with bit 0x800000; the quantity inverse listener writes this field.
            if ((dirtyFlags & 0x30800000L) != 0) {
                    ObservableField<String> viewModelQuantitySelling = null;
                    if (viewModel != null) {
                        // read viewModel.quantitySelling
                        viewModelQuantitySelling = viewModel.getQuantitySelling();
                    }
                    updateRegistration(23, viewModelQuantitySelling);


                    if (viewModelQuantitySelling != null) {
                        // read viewModel.quantitySelling.get()
                        viewModelQuantitySellingGet = viewModelQuantitySelling.get();
                    }
            }
            // Slot 24 with bit 0x1000000; only the enabled state of the sum field depends on it.
            if ((dirtyFlags & 0x31000000L) != 0) {
                    ObservableBoolean viewModelAmountEditable = null;
                    if (viewModel != null) {
                        // read viewModel.amountEditable
                        viewModelAmountEditable = viewModel.getAmountEditable();
                    }
                    updateRegistration(24, viewModelAmountEditable);


                    if (viewModelAmountEditable != null) {
                        // read viewModel.amountEditable.get()
                        viewModelAmountEditableGet = viewModelAmountEditable.get();
                    }
            }
            // Slot 26 with bit 0x4000000; slot 25 is sellingBalance, read together with balance
            // above.
            if ((dirtyFlags & 0x34000000L) != 0) {
                    ObservableField<PacksWithPrice> viewModelSelectPackSelling = null;
                    if (viewModel != null) {
                        // read viewModel.selectPackSelling
                        viewModelSelectPackSelling = viewModel.getSelectPackSelling();
                    }
                    updateRegistration(26, viewModelSelectPackSelling);


                    if (viewModelSelectPackSelling != null) {
                        // read viewModel.selectPackSelling.get()
                        viewModelSelectPackSellingGet = viewModelSelectPackSelling.get();
                    }
            }
            // Slot 27 with bit 0x8000000, the highest slot, matching the 28 slots passed to the
            // superclass.
            if ((dirtyFlags & 0x38000000L) != 0) {
                    ObservableBoolean viewModelShowOnlyUnits = null;
                    if (viewModel != null) {
                        // read viewModel.showOnlyUnits
                        viewModelShowOnlyUnits = viewModel.getShowOnlyUnits();
                    }
                    updateRegistration(27, viewModelShowOnlyUnits);


                    if (viewModelShowOnlyUnits != null) {
                        // read viewModel.showOnlyUnits.get()
                        viewModelShowOnlyUnitsGet = viewModelShowOnlyUnits.get();
                    }
            }
        }
        int expandIconRes = 0;
        if ((dirtyFlags & 0x40000000L) != 0) {
            expandIconRes = ru.gardetra.sbis.catalog_common.R.string.catalog_nom_retail_mobile_icon_expand;
        }
        int collapseIconRes = 0;
        if ((dirtyFlags & 0x80000000L) != 0) {
            collapseIconRes = ru.gardetra.sbis.catalog_common.R.string.catalog_nom_retail_mobile_icon_collapse;
        }
        // Uses the same mask as the read block for expandAdditionalInfoSelling, so the icon and
        // the body visibility are updated exactly when that flag was re-read.
        long expandAdditionalInfoDirty = dirtyFlags & 0x30008000L;
        int additionalInfoIconRes = 0;
        if (expandAdditionalInfoDirty != 0) {
            // read viewModel.expandAdditionalInfoSelling.get() ? collapse icon : expand icon
            additionalInfoIconRes = viewModelExpandAdditionalInfoSellingGet ? collapseIconRes : expandIconRes;
        }
        // batch finished

        if ((dirtyFlags & 0x30000000L) != 0) {
            // The included layouts get the whole view model, except the retail body, which gets
            // bodyViewState; setting them only marks them dirty, and their views change in
            // executeBindingsOn at the end of this pass.
            this.catalogCardBatch.setViewModel(viewModel);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnAccent, viewModelOnClickAccentSellingKotlinJvmFunctionsFunction0);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnAdditionally, viewModelOnClickExpandAdditionalInfoKotlinJvmFunctionsFunction0);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnAdditionallyIcon, viewModelOnClickExpandAdditionalInfoKotlinJvmFunctionsFunction0);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnBack, viewModelOnClickBackKotlinJvmFunctionsFunction0);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnCameraScan, viewModelOnClickCameraScanKotlinJvmFunctionsFunction0);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnQuantityMinus, viewModelOnClickQuantityMinusKotlinJvmFunctionsFunction0);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnQuantityPlus, viewModelOnClickQuantityPlusKotlinJvmFunctionsFunction0);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnRemove, viewModelOnClickRemoveSellingKotlinJvmFunctionsFunction0);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnSelectDiscount, viewModelOnClickSelectDiscountKotlinJvmFunctionsFunction0);
            this.catalogCardCatalogNomItemBody.setViewModel(viewModelBodyViewState);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardLabelCount, viewModelOnClickLabelCountKotlinJvmFunctionsFunction0);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardLabelDiscount, viewModelOnClickDiscountKotlinJvmFunctionsFunction0);
            this.catalogCardLayoutCodeMarking.setViewModel(viewModel);
            // The limit comes from maxNameLength and is 0 when the view model is null, since the
            // local keeps its default.
            TextViewBindingAdapter.setMaxLength((EditText) this.catalogCardName, viewModelMaxNameLength);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardPack, viewModelOnClickUnitsKotlinJvmFunctionsFunction0);
            BindingUtilsKtKt.setActionOnClick(this.catalogCardPackUnits, viewModelOnClickUnitsKotlinJvmFunctionsFunction0);
            // The price field is editable only while priceEditable is true; with a null view model
            // it is disabled.
            this.catalogCardPrice.setEnabled(viewModelPriceEditable);
            this.catalogCardSerialNumberInput.setViewModel(viewModel);
            // The price indicator image shares the discount click holder with
            // catalogCardLabelDiscount.
            BindingUtilsKtKt.setActionOnClick(this.mboundView15, viewModelOnClickDiscountKotlinJvmFunctionsFunction0);
        }
        // One showBody value drives four views, including mboundView1, which holds all four
        // included layouts.
        if ((dirtyFlags & 0x30000001L) != 0) {
            ExtensionKt.visible(this.catalogCardBtnAccent, viewModelShowBodyGet);
            ExtensionKt.visible(this.catalogCardBtnRemove, viewModelShowBodyGet);
            ExtensionKt.visible(this.catalogCardBtnSelectDiscount, viewModelShowBodyGet);
            ExtensionKt.visible(this.mboundView1, viewModelShowBodyGet);
        }
        // Sets the icon resource chosen above and shows the retail body root only while additional
        // info is expanded.
        if (expandAdditionalInfoDirty != 0) {
            this.catalogCardBtnAdditionallyIcon.setText(additionalInfoIconRes);
            ExtensionKt.visible(this.catalogCardCatalogNomItemBody.getRoot(), viewModelExpandAdditionalInfoSellingGet);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {
            ExtensionKt.visible(this.catalogCardBtnCameraScan, viewModelShowCameraScanBtnGet);
        }
        // Plus and minus buttons and the quantity field mode all follow quantityEditable, so they
        // change together.
        if ((dirtyFlags & 0x30000002L) != 0) {
            ExtensionKt.visible(this.catalogCardBtnQuantityMinus, viewModelQuantityEditableGet);
            ExtensionKt.visible(this.catalogCardBtnQuantityPlus, viewModelQuantityEditableGet);
            BindingAdaptersKt.catalogNomChangeMode(this.catalogCardQuantity, viewModelQuantityEditableGet);
        }
        // Runs only on a full invalidation: fixed icon, fixed styling, the cost price click
        // callback and the text watchers are attached once and are not repeated when only the view
        // model changes.
        if ((dirtyFlags & 0x20000000L) != 0) {
            this.catalogCardBtnSelectDiscount.setIcon(SbisMobileIcon.Icon.smi_discount);
            // Clicking the cost price label goes through mCallback1 to _internalCallbackOnClick
            // and then to onClickBalance.
            this.catalogCardLabelCostPrice.setOnClickListener(mCallback1);
            // Passes the resource id resolved above; the pack views later use the string overload
            // with Boolean.TRUE instead of null.
            BindingAdaptersKt.underlinedText(this.catalogCardLabelCostPrice, balanceLabelRes, null);
            BindingAdaptersKt.clearFocusIfNeed((EditText) this.catalogCardName, true);
            BindingAdaptersKt.setOnTouchNestedScrollViewListener((EditText) this.catalogCardName, true);
            BindingAdaptersKt.backgroundError((EditText) this.catalogCardName, false, false);
            BindingAdaptersKt.setMinConstrainedWidthEms(this.catalogCardPack, 2, true);
            BindingAdaptersKt.setMinConstrainedWidthEms(this.catalogCardPackUnits, 2, true);
            // Each watcher forwards edits to its inverse listener; since those listeners read
            // mViewModel at each change, they keep working after a view model swap without being
            // attached again.
            TextViewBindingAdapter.setTextWatcher(this.catalogCardPrice, null, null, null, catalogCardPriceandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.catalogCardQuantity, null, null, null, catalogCardQuantityandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.catalogCardSum, null, null, null, catalogCardSumandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView21, null, null, null, mboundView21androidTextAttrChanged);
        }
        // Cook comment visibility uses isVisibilityOrGone, while most other flags in this method
        // use ExtensionKt.visible.
        if ((dirtyFlags & 0x30020000L) != 0) {
            BindingAdapters.isVisibilityOrGone(this.catalogCardCookComment, viewModelShowCookCommentFeatureGet);
        }
        if ((dirtyFlags & 0x30002000L) != 0) {
            ExtensionKt.visible(this.catalogCardCostPrice, viewModelShowBalanceGet);
            ExtensionKt.visible(this.catalogCardLabelCostPrice, viewModelShowBalanceGet);
            ExtensionKt.visible(this.catalogCardPack, viewModelShowBalanceGet);
        }
        // Both values come from the same read block, so neither argument is stale when only one of
        // them changed.
        if ((dirtyFlags & 0x32000020L) != 0) {
            BindingAdaptersKt.setSellingBalance(this.catalogCardCostPrice, viewModelSellingBalanceGet, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0x30010000L) != 0) {
            // The stub view gets the current EmptyData value and null for the two remaining
            // arguments.
            ru.gardetra.sbis.catalog_common.ExtensionKt.stubView(this.catalogCardEmptyView, viewModelShowStubGet, null, null);
        }
        if ((dirtyFlags & 0x30000010L) != 0) {
            // An empty list passes false; because of the inverted check above, a null list passes
            // true, while the slider itself receives null.
            BindingAdaptersKt.cardTitleMargin(this.catalogCardHeader, viewModelImageUrlListNotEmpty);
            this.catalogCardImagesSlider.setImagesUrl(viewModelImageUrlListGet);
        }
        if ((dirtyFlags & 0x34000000L) != 0) {
            // The selected pack may be null, for example when the view model is null, and is
            // passed on as is.
            BindingAdaptersKt.setSelectPacksUnits(this.catalogCardLabelCount, viewModelSelectPackSellingGet);
        }
        if ((dirtyFlags & 0x30000044L) != 0) {
            // Both discount sources are passed together; either may be null.
            BindingAdaptersKt.setSellingDiscount(this.catalogCardLabelDiscount, viewModelDiscountGet, viewModelManualDiscountGet);
        }
        if ((dirtyFlags & 0x38000000L) != 0) {
            // The units label and catalogCardPackUnits share showOnlyUnits, while catalogCardPack
            // follows showBalance.
            ExtensionKt.visible(this.catalogCardLabelUnits, viewModelShowOnlyUnitsGet);
            ExtensionKt.visible(this.catalogCardPackUnits, viewModelShowOnlyUnitsGet);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {
            // The name field is set through TextViewBindingAdapter, which leaves the text alone
            // when the contents already match, while the toolbar title is set directly.
            TextViewBindingAdapter.setText((EditText) this.catalogCardName, viewModelNameGet);
            this.catalogCardToolbarName.setText(viewModelNameGet);
        }
        if ((dirtyFlags & 0x30004000L) != 0) {
            // Uses visibleOrGone from the design BindingKt rather than ExtensionKt.visible.
            BindingKt.visibleOrGone(this.catalogCardNomProgressBar, viewModelShowProgressBarGet);
        }
        if ((dirtyFlags & 0x30000080L) != 0) {
            // Both pack views show the same short units name with the underline flag set to true.
            BindingAdaptersKt.underlinedText(this.catalogCardPack, viewModelShortUnitsNameGet, Boolean.TRUE);
            BindingAdaptersKt.underlinedText(this.catalogCardPackUnits, viewModelShortUnitsNameGet, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x30000400L) != 0) {
            // Setting the text here fires the price watcher too; the inverse listener then writes
            // the value back and the next pass stops because setText sees matching contents.
            TextViewBindingAdapter.setText(this.catalogCardPrice, viewModelPriceSellingGet);
        }
        if ((dirtyFlags & 0x30800000L) != 0) {
            // Same round trip as the price field, through quantitySelling and bit 0x800000.
            TextViewBindingAdapter.setText(this.catalogCardQuantity, viewModelQuantitySellingGet);
        }
        if ((dirtyFlags & 0x30000100L) != 0) {
            TextViewBindingAdapter.setText(this.catalogCardSum, viewModelAmountSellingGet);
        }
        if ((dirtyFlags & 0x31000000L) != 0) {
            // The sum field is editable only while amountEditable is true; a null view model
            // disables it.
            this.catalogCardSum.setEnabled(viewModelAmountEditableGet);
        }
        if ((dirtyFlags & 0x30001000L) != 0) {
            // Hides or shows the price indicator image, which also carries the discount click
            // action.
            ExtensionKt.visible(this.mboundView15, viewModelPriceIndicatorIsVisibleGet);
        }
        if ((dirtyFlags & 0x30400000L) != 0) {
            // Same round trip as the other text fields, through cookComment and bit 0x400000.
            TextViewBindingAdapter.setText(this.mboundView21, viewModelCookCommentGet);
        }
        // The included bindings run after this binding's own views, so the view models handed to
        // them earlier in this pass are applied in the same pass.
        executeBindingsOn(catalogCardSerialNumberInput);
        executeBindingsOn(catalogCardLayoutCodeMarking);
        executeBindingsOn(catalogCardBatch);
        executeBindingsOn(catalogCardCatalogNomItemBody);
    }
    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel = mViewModel;



        // sourceId is not checked because mCallback1 with id 1 is the only callback; the view
        // model is read at click time, so the click reaches whichever view model is bound then,
        // and it is ignored when none is bound.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Reached only from the cost price label, the one view given mCallback1.
            viewModel.onClickBalance();
        }
    }
}
