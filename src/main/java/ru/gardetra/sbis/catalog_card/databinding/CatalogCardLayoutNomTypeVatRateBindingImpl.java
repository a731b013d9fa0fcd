/*
 * Binds a nomenclature body view state to four text views spread over several root views: category
 * name, reset icon, nomenclature type and VAT rate. Seven observable fields each own a dirty bit,
 * and executeBindings rereads only the fields behind set bits, moves observers onto them and calls
 * binding adapters; the change-mode flag is passed to three of those adapters, so it is reread on
 * nearly every pass. Click actions and the category feature flag are plain getters read only when
 * the view state is replaced or everything is invalidated. The reset icon's tap goes back to the
 * view state through a generated click wrapper.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.catalog_card.BR;

/**
 * Implements the generated click listener interface so the wrapper built in the constructor calls
 * back into this binding.
 */
public class CatalogCardLayoutNomTypeVatRateBindingImpl extends CatalogCardLayoutNomTypeVatRateBinding implements ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no ID-only views: all four mapped views carry binding
        // expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The layout has several top-level views, so mapBindings scans the whole roots array into four
     * slots.
     */
    public CatalogCardLayoutNomTypeVatRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private CatalogCardLayoutNomTypeVatRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root, and 7 is the number of observable slots, matching
        // onFieldChange cases 0 to 6.
        super(bindingComponent, roots[0], 7
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[3]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[0]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]
            );
        this.catalogCardCategoryName.setTag(null);
        this.catalogCardIconReset.setTag(null);
        this.catalogCardNomType.setTag(null);
        this.catalogCardVatRate.setTag(null);
        // Each root gets the binding tag, so the binding can be found from any of them.
        setRootTag(roots);
        // listeners
        mCallback20 = new ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit: every mask in executeBindings contains it, and it
                // alone attaches the reset icon listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable other than viewModel returns false; a viewModel of the wrong type fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState ViewModel) {
        // 0x80 is included in every field mask, so replacing the state rereads all seven
        // observables and the plain getters, moving each registration to the new state's objects;
        // a null state binds defaults such as false and null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 map to bits 0x1 through 0x40 in order; any other slot returns false and no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNomCategoryResetEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelChangeMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelExcisableProducts((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNomCategory((androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel>) object, fieldId);
            case 4 :
                return onChangeViewModelEnvdNotApplicable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNomenclatureType((androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel>) object, fieldId);
            case 6 :
                return onChangeViewModelVatRate((androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNomCategoryResetEnabled(androidx.databinding.ObservableBoolean ViewModelNomCategoryResetEnabled, int fieldId) {
        // Only a whole-value notification with BR._all marks the slot dirty and returns true,
        // which makes the base class schedule a rebind; all seven handlers share this rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeMode(androidx.databinding.ObservableBoolean ViewModelChangeMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExcisableProducts(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelExcisableProducts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNomCategory(androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel> ViewModelNomCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnvdNotApplicable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnvdNotApplicable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNomenclatureType(androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel> ViewModelNomenclatureType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVatRate(androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate> ViewModelVatRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bit layout: 0x1 reset enabled, 0x2 change mode, 0x4 excisable, 0x8 category, 0x10
        // envdNotApplicable, 0x20 type, 0x40 VAT rate, 0x80 new view state, 0x100 full refresh.
        // Taking and zeroing the field under the lock lets changes made during this pass set bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNomCategoryName = null;
        boolean viewModelNomCategoryJavaLangObjectNull = false;
        boolean viewModelNomenclatureCategoryFeatureEnabled = false;
        ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate viewModelVatRateGetValue = null;
        ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel viewModelNomenclatureTypeGetValue = null;
        boolean viewModelExcisableProductsUnboxed = false;
        boolean viewModelEnvdNotApplicableUnboxed = false;
        java.lang.Boolean viewModelEnvdNotApplicableGetValue = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel> viewModelNomenclatureType = null;
        java.lang.Boolean viewModelExcisableProductsGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickVatRate = null;
        ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel viewModelNomCategoryGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnvdNotApplicable = null;
        boolean viewModelNomCategoryResetEnabledGetValue = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickNomType = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate> viewModelVatRate = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickNomenclatureCategory = null;
        boolean viewModelChangeModeGetValue = false;
        androidx.databinding.ObservableBoolean viewModelNomCategoryResetEnabled = null;
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelExcisableProducts = null;
        androidx.databinding.ObservableBoolean viewModelChangeMode = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel> viewModelNomCategory = null;

        // 0x1ff covers every input bit; the rendering checks after this block use subsets of it.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 reacts only to the reset-enabled field besides the two refresh bits.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nomCategoryResetEnabled
                        viewModelNomCategoryResetEnabled = viewModel.getNomCategoryResetEnabled();
                    }
                    updateRegistration(0, viewModelNomCategoryResetEnabled);


                    // With a null state or field the value stays false, so the reset icon binds as
                    // hidden.
                    if (viewModelNomCategoryResetEnabled != null) {
                        // read viewModel.nomCategoryResetEnabled.get()
                        viewModelNomCategoryResetEnabledGetValue = viewModelNomCategoryResetEnabled.get();
                    }
            }
            // 0x1fe includes every field bit except reset enabled, because change mode is an
            // argument to the category, type and VAT adapters. Example: a VAT rate change alone
            // sets 0x40, which passes this mask, so change mode is reread and the VAT adapter gets
            // a current value for it.
            if ((dirtyFlags & 0x1feL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changeMode
                        viewModelChangeMode = viewModel.getChangeMode();
                    }
                    updateRegistration(1, viewModelChangeMode);


                    if (viewModelChangeMode != null) {
                        // read viewModel.changeMode.get()
                        viewModelChangeModeGetValue = viewModelChangeMode.get();
                    }
            }
            // 0x1d6 joins VAT rate, envdNotApplicable, excisable and change mode; a change in any
            // one rereads all three fields here, since the VAT adapter takes them together.
            if ((dirtyFlags & 0x1d6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.excisableProducts
                        viewModelExcisableProducts = viewModel.getExcisableProducts();
                        // read viewModel.envdNotApplicable
                        viewModelEnvdNotApplicable = viewModel.getEnvdNotApplicable();
                        // read viewModel.vatRate
                        viewModelVatRate = viewModel.getVatRate();
                    }
                    // Slots 2, 4 and 6 must match the case numbers in onFieldChange so each change
                    // sets the bit of its own field.
                    updateRegistration(2, viewModelExcisableProducts);
                    updateRegistration(4, viewModelEnvdNotApplicable);
                    updateRegistration(6, viewModelVatRate);


                    // The two Boolean fields may hold null; safeUnbox below turns a null into
                    // false, so a missing value binds as false rather than throwing.
                    if (viewModelExcisableProducts != null) {
                        // read viewModel.excisableProducts.get()
                        viewModelExcisableProductsGetValue = viewModelExcisableProducts.get();
                    }
                    if (viewModelEnvdNotApplicable != null) {
                        // read viewModel.envdNotApplicable.get()
                        viewModelEnvdNotApplicableGetValue = viewModelEnvdNotApplicable.get();
                    }
                    if (viewModelVatRate != null) {
                        // read viewModel.vatRate.get()
                        viewModelVatRateGetValue = viewModelVatRate.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.excisableProducts.get())
                    viewModelExcisableProductsUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExcisableProductsGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.envdNotApplicable.get())
                    viewModelEnvdNotApplicableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnvdNotApplicableGetValue);
            }
            // These four are plain getters with no registration, so a new lambda or feature flag
            // reaches the views only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClickNomenclatureCategory
                        viewModelOnClickNomenclatureCategory = viewModel.getOnClickNomenclatureCategory();
                        // read viewModel.onClickVatRate
                        viewModelOnClickVatRate = viewModel.getOnClickVatRate();
                        // read viewModel.onClickNomType
                        viewModelOnClickNomType = viewModel.getOnClickNomType();
                        // read viewModel.nomenclatureCategoryFeatureEnabled
                        viewModelNomenclatureCategoryFeatureEnabled = viewModel.getNomenclatureCategoryFeatureEnabled();
                    }
            }
            // 0x18a reruns on category or change-mode changes, the two inputs of the category
            // adapter.
            if ((dirtyFlags & 0x18aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nomCategory
                        viewModelNomCategory = viewModel.getNomCategory();
                    }
                    updateRegistration(3, viewModelNomCategory);


                    if (viewModelNomCategory != null) {
                        // read viewModel.nomCategory.get()
                        viewModelNomCategoryGetValue = viewModelNomCategory.get();
                    }


                    // read viewModel.nomCategory.get() != null
                    viewModelNomCategoryJavaLangObjectNull = (viewModelNomCategoryGetValue) != (null);
                // A null category value leaves the name null, which the adapter receives as is.
                if(viewModelNomCategoryJavaLangObjectNull) {
                        // read viewModel.nomCategory.get().getName()
                        viewModelNomCategoryName = (viewModelNomCategoryGetValue).getName();
                }
            }
            // 0x1a2 pairs nomenclature type with change mode for the type adapter.
            if ((dirtyFlags & 0x1a2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nomenclatureType
                        viewModelNomenclatureType = viewModel.getNomenclatureType();
                    }
                    updateRegistration(5, viewModelNomenclatureType);


                    // A null type field or value passes null to the type adapter.
                    if (viewModelNomenclatureType != null) {
                        // read viewModel.nomenclatureType.get()
                        viewModelNomenclatureTypeGetValue = viewModelNomenclatureType.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // Click actions are Kotlin Function0 values; with a null view state each is null when
            // handed to setActionOnClick.
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.catalogCardCategoryName, viewModelOnClickNomenclatureCategory);
            ru.gardetra.sbis.design.utils.BindingKt.visibleOrGone(this.catalogCardCategoryName, viewModelNomenclatureCategoryFeatureEnabled);
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.catalogCardNomType, viewModelOnClickNomType);
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.catalogCardVatRate, viewModelOnClickVatRate);
        }
        if ((dirtyFlags & 0x18aL) != 0) {

            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setNomenclatureCategory(this.catalogCardCategoryName, viewModelNomCategoryName, viewModelChangeModeGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The wrapper never changes, so it is attached only on the full-refresh pass.
            this.catalogCardIconReset.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            ru.gardetra.sbis.design.utils.BindingKt.visibleOrGone(this.catalogCardIconReset, viewModelNomCategoryResetEnabledGetValue);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setNomenclatureType(this.catalogCardNomType, viewModelNomenclatureTypeGetValue, viewModelChangeModeGetValue);
        }
        if ((dirtyFlags & 0x1d6L) != 0) {

            // Example: VAT rate set, change mode true, envdNotApplicable null and excisable true
            // pass the adapter the rate, true, false and true.
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setNomenclatureVatRate(this.catalogCardVatRate, viewModelVatRateGetValue, viewModelChangeModeGetValue, viewModelEnvdNotApplicableUnboxed, viewModelExcisableProductsUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view state is read into a local once, so the null check and the call see the same
        // object; with no state the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickResetNomenclatureCategory();
        }
    }
}
