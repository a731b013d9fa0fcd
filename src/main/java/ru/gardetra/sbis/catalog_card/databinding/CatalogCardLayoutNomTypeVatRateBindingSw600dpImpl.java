/*
 * Binds the nomenclature type, VAT rate and category rows to a NomenclatureBodyViewState for the
 * sw600dp layout. Setting the view model or changing any of its seven observed fields only sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * re-reads just the properties they cover, and re-registers the observable fields so that later
 * changes come back through onFieldChange. It then pushes the values into the four text views
 * through binding adapters. The reset icon's click goes through mCallback8 into
 * _internalCallbackOnClick, which forwards it to the current view model.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.BR;
import ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the generated listener can call back into
 * _internalCallbackOnClick with its source id.
 */
public class CatalogCardLayoutNomTypeVatRateBindingSw600dpImpl extends CatalogCardLayoutNomTypeVatRateBinding implements OnClickListener.Listener {

    /**
     * Both tables stay null because this layout has no included layouts and no extra id-only
     * views, so mapBindings gets no extra lookup data.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1. It is attached to the reset icon only on a
     * full invalidate, because it does not depend on the view model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Holds one bit per observed value, as listed in the flag mapping at the end, and bit 0x100
     * means everything. Every read and write is done under synchronized(this). It starts at -1,
     * but the constructor's invalidateAll replaces that with 0x100 straight away.
     */
    private long mDirtyFlags = -1L;
    /**
     * Constructor.
     *
     * @param bindingComponent binding component
     * @param views root views
     */
    public CatalogCardLayoutNomTypeVatRateBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // mapBindings collects four views from the root, and the private constructor casts them by
        // their array positions.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 4, sIncludes, sViewsWithIds));
    }
    private CatalogCardLayoutNomTypeVatRateBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // 7 is the number of observable slots that executeBindings registers (ids 0 to 6) and
        // onFieldChange dispatches. The views follow the base constructor's order: slot 2 is the
        // category name, 3 the reset icon, 0 the nomenclature type and 1 the VAT rate.
        super(bindingComponent, views[0], 7
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[3]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[0]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]
            );
        // Clears the tags that view mapping used; setRootTag then links the root views back to
        // this binding.
        this.catalogCardCategoryName.setTag(null);
        this.catalogCardIconReset.setTag(null);
        this.catalogCardNomType.setTag(null);
        this.catalogCardVatRate.setTag(null);
        setRootTag(views);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings runs every branch, including the
        // one that attaches mCallback8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x100 is part of every mask that
                // executeBindings checks, so this bit alone forces every branch to run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings to check, so pending work just means a non-zero dirty value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel. The cast throws ClassCastException if
        // the object is not a NomenclatureBodyViewState.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask except the listener-only 0x100 check, so a new view model
            // re-reads and re-registers all of its fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // sets dirty bit 1 << n (slot 6, the VAT rate, sets 0x40). Returning true tells the base
        // class to schedule a rebind; unknown slots return false.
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
        // As in every handler below, only whole-object notifications (BR._all, which
        // ObservableBoolean and ObservableField send on set) mark the value dirty. Notifications
        // for a specific property id are ignored.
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
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelChangeMode = null;
        androidx.databinding.ObservableBoolean viewModelNomCategoryResetEnabled = null;
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickNomenclatureCategory = null;
        java.lang.Boolean viewModelExcisableProductsGet = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel> viewModelNomCategory = null;
        ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel viewModelNomCategoryGet = null;
        ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel viewModelNomenclatureTypeGet = null;
        ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate viewModelVatRateGet = null;
        boolean viewModelExcisableProductsGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelExcisableProducts = null;
        java.lang.String viewModelNomCategoryGetName = null;
        boolean viewModelEnvdNotApplicableGetBoolean = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickVatRate = null;
        boolean viewModelNomCategoryResetEnabledGet = false;
        boolean viewModelChangeModeGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnvdNotApplicable = null;
        java.lang.Boolean viewModelEnvdNotApplicableGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickNomType = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel> viewModelNomenclatureType = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate> viewModelVatRate = null;
        boolean viewModelNomenclatureCategoryFeatureEnabled = false;

        // When the view model is null, every local keeps its null or false default, so the
        // adapters receive empty values.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x181L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.nomCategoryResetEnabled
                        viewModelNomCategoryResetEnabled = viewModel.getNomCategoryResetEnabled();
                    }
                    // Registering on every pass moves the listener to whatever object the view
                    // model now returns; passing null drops the old registration for that slot.
                    updateRegistration(0, viewModelNomCategoryResetEnabled);


                    if (viewModelNomCategoryResetEnabled != null) {
                        // read viewModel.nomCategoryResetEnabled.get()
                        viewModelNomCategoryResetEnabledGet = viewModelNomCategoryResetEnabled.get();
                    }
            }
            // Mask 0x1fe is every bit except 0x1, because changeMode is passed to the category,
            // type and VAT rate adapters. For example, a VAT rate change sets 0x40, which matches
            // 0x1fe and 0x1d6 but not 0x18a or 0x1a2. So changeMode is read and only
            // setNomenclatureVatRate runs.
            if (((dirtyFlags & 0x1feL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.changeMode
                        viewModelChangeMode = viewModel.getChangeMode();
                    }
                    updateRegistration(1, viewModelChangeMode);


                    if (viewModelChangeMode != null) {
                        // read viewModel.changeMode.get()
                        viewModelChangeModeGet = viewModelChangeMode.get();
                    }
            }
            // 0x1d6 covers changeMode (0x2), excisableProducts (0x4), envdNotApplicable (0x10),
            // vatRate (0x40), the view model and a full invalidate. The three fields are read
            // together because the VAT rate adapter takes all of them in one call.
            if (((dirtyFlags & 0x1d6L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.excisableProducts
                        viewModelExcisableProducts = viewModel.getExcisableProducts();
                        // read viewModel.envdNotApplicable
                        viewModelEnvdNotApplicable = viewModel.getEnvdNotApplicable();
                        // read viewModel.vatRate
                        viewModelVatRate = viewModel.getVatRate();
                    }
                    updateRegistration(2, viewModelExcisableProducts);
                    updateRegistration(4, viewModelEnvdNotApplicable);
                    updateRegistration(6, viewModelVatRate);


                    if (viewModelExcisableProducts != null) {
                        // read viewModel.excisableProducts.get()
                        viewModelExcisableProductsGet = viewModelExcisableProducts.get();
                    }
                    // A missing field or a field holding null leaves the Boolean null, and
                    // safeUnbox below turns that into false before it reaches the adapter.
                    if (viewModelEnvdNotApplicable != null) {
                        // read viewModel.envdNotApplicable.get()
                        viewModelEnvdNotApplicableGet = viewModelEnvdNotApplicable.get();
                    }
                    if (viewModelVatRate != null) {
                        // read viewModel.vatRate.get()
                        viewModelVatRateGet = viewModelVatRate.get();
                    }


                    // read viewModel.excisableProducts.get()
                    viewModelExcisableProductsGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExcisableProductsGet);
                    // read viewModel.envdNotApplicable.get()
                    viewModelEnvdNotApplicableGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnvdNotApplicableGet);
            }
            // These are plain getters, not observable fields, so they are re-read only when the
            // view model is replaced or everything is invalidated (0x180).
            if (((dirtyFlags & 0x180L) != 0)) {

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
            // 0x18a covers nomCategory (0x8), changeMode (0x2), the view model and a full
            // invalidate. Only the category's name is passed on, and it stays null if the field or
            // its value is null.
            if (((dirtyFlags & 0x18aL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.nomCategory
                        viewModelNomCategory = viewModel.getNomCategory();
                    }
                    updateRegistration(3, viewModelNomCategory);


                    if (viewModelNomCategory != null) {
                        // read viewModel.nomCategory.get()
                        viewModelNomCategoryGet = viewModelNomCategory.get();
                    }


                    if (viewModelNomCategoryGet != null) {
                        // read viewModel.nomCategory.get().name
                        viewModelNomCategoryGetName = viewModelNomCategoryGet.getName();
                    }
            }
            // 0x1a2 covers nomenclatureType (0x20), changeMode (0x2), the view model and a full
            // invalidate.
            if (((dirtyFlags & 0x1a2L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.nomenclatureType
                        viewModelNomenclatureType = viewModel.getNomenclatureType();
                    }
                    updateRegistration(5, viewModelNomenclatureType);


                    if (viewModelNomenclatureType != null) {
                        // read viewModel.nomenclatureType.get()
                        viewModelNomenclatureTypeGet = viewModelNomenclatureType.get();
                    }
            }
        }
        // Click actions and the category row's visibility change only when the view model is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {

            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.catalogCardCategoryName, viewModelOnClickNomenclatureCategory);
            ru.gardetra.sbis.design.utils.BindingKt.visibleOrGone(this.catalogCardCategoryName, viewModelNomenclatureCategoryFeatureEnabled);
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.catalogCardNomType, viewModelOnClickNomType);
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.catalogCardVatRate, viewModelOnClickVatRate);
        }
        if ((dirtyFlags & 0x18aL) != 0) {

            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setNomenclatureCategory(this.catalogCardCategoryName, viewModelNomCategoryGetName, viewModelChangeModeGet);
        }
        // The listener never changes, so it is set only on a full invalidate, such as the one the
        // constructor triggers.
        if ((dirtyFlags & 0x100L) != 0) {

            this.catalogCardIconReset.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The reset icon follows nomCategoryResetEnabled, which defaults to false when the
            // view model or the field is missing.
            ru.gardetra.sbis.design.utils.BindingKt.visibleOrGone(this.catalogCardIconReset, viewModelNomCategoryResetEnabledGet);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setNomenclatureType(this.catalogCardNomType, viewModelNomenclatureTypeGet, viewModelChangeModeGet);
        }
        if ((dirtyFlags & 0x1d6L) != 0) {

            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setNomenclatureVatRate(this.catalogCardVatRate, viewModelVatRateGet, viewModelChangeModeGet, viewModelEnvdNotApplicableGetBoolean, viewModelExcisableProductsGetBoolean);
        }
    }
    /**
     * sourceId and the clicked view are ignored because mCallback8 is the only callback. The click
     * does nothing when no view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickResetNomenclatureCategory();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nomCategoryResetEnabled
        flag 1 (0x2L): viewModel.changeMode
        flag 2 (0x4L): viewModel.excisableProducts
        flag 3 (0x8L): viewModel.nomCategory
        flag 4 (0x10L): viewModel.envdNotApplicable
        flag 5 (0x20L): viewModel.nomenclatureType
        flag 6 (0x40L): viewModel.vatRate
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
