/*
 * Binds the balance block of a catalog card: a balance figure, a cost-price label whose tap calls
 * onClickBalance, and pack and units texts that fall back to a "units not selected" string.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears those bits and updates only the views whose masks match.
 * Four view model observables (balance, shortUnitsName, showOnlyUnits, showBalance) sit in slots 0
 * to 3 and are re-registered whenever the view model changes. Taps reach the view model through
 * mCallback6 for the label and through a reused Function0Impl for the pack texts.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.BR;

/**
 * Implements the callback listener interface so that mCallback6 can hand clicks back to
 * _internalCallbackOnClick.
 */
public class CatalogCardItemBalanceBindingImpl extends CatalogCardItemBalanceBinding implements ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBalanceBindingImpl.Function0Impl mViewModelOnClickUnitsKotlinJvmFunctionsFunction0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public CatalogCardItemBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 6 views: index 0 is the ConstraintLayout root, and indexes 1 to 5 are the five
        // SbisTextView children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CatalogCardItemBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, which match cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[4]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[3]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[5]
            );
        this.catalogCardBalance.setTag(null);
        this.catalogCardLabelCostPrice.setTag(null);
        this.catalogCardLabelUnits.setTag(null);
        this.catalogCardPack.setTag(null);
        this.catalogCardPackUnits.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and every mask includes it, so the next pass rebinds all views
                // and also runs the one-time setup that only happens under 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, because mDirtyFlags starts as
            // all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false and changes nothing for ids not declared here; a value of the wrong type fails
     * at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.unaccentedBalance == variableId) {
            setUnaccentedBalance((java.lang.Boolean) variable);
        }
        else if (BR.packUnderlined == variableId) {
            setPackUnderlined((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnaccentedBalance(@Nullable java.lang.Boolean UnaccentedBalance) {
        // Null is allowed here; safeUnbox reads it as false when it is bound.
        this.mUnaccentedBalance = UnaccentedBalance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.unaccentedBalance);
        super.requestRebind();
    }
    public void setPackUnderlined(@Nullable java.lang.Boolean PackUnderlined) {
        // Passed on as it is, and possibly null, to underlinedText for both pack texts.
        this.mPackUnderlined = PackUnderlined;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.packUnderlined);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState ViewModel) {
        // 0x40 is in every view model mask (0xc1, 0xc0, 0xe2, 0xc4, 0xc8), so all four observables
        // are re-read and re-registered from the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls: 0 is balance, 1 shortUnitsName, 2
        // showOnlyUnits and 3 showBalance.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalance((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeViewModelShortUnitsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowOnlyUnits((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowBalance((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalance(androidx.databinding.ObservableField<java.lang.Double> ViewModelBalance, int fieldId) {
        // Only whole-object changes (BR._all) mark a flag; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShortUnitsName(androidx.databinding.ObservableField<java.lang.String> ViewModelShortUnitsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOnlyUnits(androidx.databinding.ObservableBoolean ViewModelShowOnlyUnits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBalance(androidx.databinding.ObservableBoolean ViewModelShowBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock keeps bits set by concurrent
            // setters for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean unaccentedBalance = mUnaccentedBalance;
        java.lang.Boolean packUnderlined = mPackUnderlined;
        int catalogCommonBalanceLabel = 0;
        ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBalanceBindingImpl.Function0Impl viewModelOnClickUnitsKotlinJvmFunctionsFunction0 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUnaccentedBalance = false;
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel = mViewModel;
        java.lang.Double javaLangDoubleViewModelBalanceGet = null;
        java.lang.Boolean viewModelShowBalanceBooleanGet = false;
        boolean javaLangStringViewModelShortUnitsNametrue = false;
        java.lang.String packUnitsStrings = null;
        boolean viewModelShowOnlyUnitsBooleanGet = false;
        androidx.databinding.ObservableField<java.lang.Double> viewModelBalance = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShortUnitsName = null;
        java.lang.String viewModelShortUnitsName7 = null;
        androidx.databinding.ObservableBoolean viewModelShowOnlyUnits = null;
        androidx.databinding.ObservableBoolean viewModelShowBalance = null;

        // Runs only on a full rebind: the label resource id, the click listener, the underlined
        // label and the minimum widths depend on no variable, so they are set once per
        // invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

                // read @string/catalog_common_balance_label
                catalogCommonBalanceLabel = ru.gardetra.sbis.catalog_common.R.string.catalog_common_balance_label;
        }
        // 0xc1 covers balance (0x1), viewModel (0x40) and full rebind (0x80).
        if ((dirtyFlags & 0xc1L) != 0) {



                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.getBalance();
                }
                // Moves slot 0 to the current balance observable, or to null when there is no view
                // model, in which case the balance reads as null.
                updateRegistration(0, viewModelBalance);


                if (viewModelBalance != null) {
                    // read viewModel.balance.get()
                    javaLangDoubleViewModelBalanceGet = viewModelBalance.get();
                }
        }
        // 0x90 is unaccentedBalance (0x10) or full rebind, and a null Boolean unboxes to false.
        if ((dirtyFlags & 0x90L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(unaccentedBalance)
                androidxDatabindingViewDataBindingSafeUnboxUnaccentedBalance = androidx.databinding.ViewDataBinding.safeUnbox(unaccentedBalance);
        }
        if ((dirtyFlags & 0xc0L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onClickUnits
                    viewModelOnClickUnitsKotlinJvmFunctionsFunction0 = (((mViewModelOnClickUnitsKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnClickUnitsKotlinJvmFunctionsFunction0 = new ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBalanceBindingImpl.Function0Impl()) : mViewModelOnClickUnitsKotlinJvmFunctionsFunction0).setValue(viewModel));
                }
        }
        // 0xe2 covers shortUnitsName (0x2), packUnderlined (0x20), viewModel (0x40) and full
        // rebind; packUnderlined is included because it feeds the same underlinedText calls.
        if ((dirtyFlags & 0xe2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shortUnitsName
                    viewModelShortUnitsName = viewModel.getShortUnitsName();
                }
                updateRegistration(1, viewModelShortUnitsName);


                if (viewModelShortUnitsName != null) {
                    // read viewModel.shortUnitsName.get()
                    viewModelShortUnitsName7 = viewModelShortUnitsName.get();
                }


                // read viewModel.shortUnitsName.get() == null
                javaLangStringViewModelShortUnitsNametrue = (viewModelShortUnitsName7) == (null);
            // Records the chosen branch in the local flag copy only; mDirtyFlags is left
            // unchanged.
            if((dirtyFlags & 0xe2L) != 0) {
                if(javaLangStringViewModelShortUnitsNametrue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showOnlyUnits
                    viewModelShowOnlyUnits = viewModel.getShowOnlyUnits();
                }
                // Re-points slot 2 to the current observable; with no view model, both units views
                // are given false.
                updateRegistration(2, viewModelShowOnlyUnits);


                if (viewModelShowOnlyUnits != null) {
                    // read viewModel.showOnlyUnits.get()
                    viewModelShowOnlyUnitsBooleanGet = viewModelShowOnlyUnits.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showBalance
                    viewModelShowBalance = viewModel.getShowBalance();
                }
                // Re-points slot 3 to the current observable; a missing view model or observable
                // leaves the value false.
                updateRegistration(3, viewModelShowBalance);


                if (viewModelShowBalance != null) {
                    // read viewModel.showBalance.get()
                    viewModelShowBalanceBooleanGet = viewModelShowBalance.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xe2L) != 0) {

            // Example: shortUnitsName "kg" gives "kg" to both pack texts, but a null name gives
            // the catalog_card_nom_units_not_selected string to catalogCardPackUnits only.
            if (javaLangStringViewModelShortUnitsNametrue) {
                packUnitsStrings = this.catalogCardPackUnits.getResources().getString(ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_units_not_selected);
            }
            else {
                packUnitsStrings = viewModelShortUnitsName7;
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setUnaccentedBalance(this.catalogCardBalance, androidxDatabindingViewDataBindingSafeUnboxUnaccentedBalance);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The balance is the third argument, with null as the second; a null Double reaches
            // the adapter when no balance is known.
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setSellingBalance(this.catalogCardBalance, null, javaLangDoubleViewModelBalanceGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached once only; the listener reads mViewModel at click time, so a later view
            // model change does not need it reattached.
            this.catalogCardLabelCostPrice.setOnClickListener(mCallback6);
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.underlinedText(this.catalogCardLabelCostPrice, catalogCommonBalanceLabel, null);
            // Both pack views get 2 as the ems argument and true as the third argument.
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setMinConstrainedWidthEms(this.catalogCardPack, 2, true);
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setMinConstrainedWidthEms(this.catalogCardPackUnits, 2, true);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The same showOnlyUnits value controls the visibility of both the units label and the
            // units text.
            ru.gardetra.sbis.commonstorekeeper.ExtensionKt.visible(this.catalogCardLabelUnits, viewModelShowOnlyUnitsBooleanGet);
            ru.gardetra.sbis.commonstorekeeper.ExtensionKt.visible(this.catalogCardPackUnits, viewModelShowOnlyUnitsBooleanGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Both pack views share one action, so a tap on either calls onClickUnits on the
            // current view model.
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.catalogCardPack, viewModelOnClickUnitsKotlinJvmFunctionsFunction0);
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.catalogCardPackUnits, viewModelOnClickUnitsKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // showBalance controls the visibility of the balance, the cost-price label and the
            // pack text.
            ru.gardetra.sbis.commonstorekeeper.ExtensionKt.visible(this.catalogCardBalance, viewModelShowBalanceBooleanGet);
            ru.gardetra.sbis.commonstorekeeper.ExtensionKt.visible(this.catalogCardBalance, viewModelShowBalanceBooleanGet);
            ru.gardetra.sbis.commonstorekeeper.ExtensionKt.visible(this.catalogCardLabelCostPrice, viewModelShowBalanceBooleanGet);
            ru.gardetra.sbis.commonstorekeeper.ExtensionKt.visible(this.catalogCardPack, viewModelShowBalanceBooleanGet);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // catalogCardPack gets the raw name, which may be null, while catalogCardPackUnits
            // gets the text that has the fallback.
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.underlinedText(this.catalogCardPack, viewModelShortUnitsName7, packUnderlined);
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.underlinedText(this.catalogCardPackUnits, packUnitsStrings, packUnderlined);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local so the null check and the call use the same object
        // even if setViewModel runs meanwhile; sourceId is not checked, since mCallback6 with id 1
        // is the only source here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickBalance();
        }
    }
    /**
     * A Kotlin Function0 passed to setActionOnClick; one instance is kept in
     * mViewModelOnClickUnitsKotlinJvmFunctionsFunction0 and given a new target by setValue.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value;
        public Function0Impl setValue(ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value) {
            this.value = value;
            // Returns null for a null target, so no callable action is passed on.
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // Calls onClickUnits on the stored view model and returns null as its Unit result.
            this.value.onClickUnits();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.balance
        flag 1 (0x2L): viewModel.shortUnitsName
        flag 2 (0x4L): viewModel.showOnlyUnits
        flag 3 (0x8L): viewModel.showBalance
        flag 4 (0x10L): unaccentedBalance
        flag 5 (0x20L): packUnderlined
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.shortUnitsName.get() == null ? @string/catalog_card_nom_units_not_selected : viewModel.shortUnitsName.get()
        flag 9 (0x200L): viewModel.shortUnitsName.get() == null ? @string/catalog_card_nom_units_not_selected : viewModel.shortUnitsName.get()
    flag mapping end*/
}
