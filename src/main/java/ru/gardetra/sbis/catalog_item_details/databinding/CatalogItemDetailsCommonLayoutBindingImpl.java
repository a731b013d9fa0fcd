/*
 * Connects a nomenclature view state to the item-details common layout. The constructor picks
 * twelve views out of the inflated roots by slot. Each observable read from the state is
 * registered in one of six slots, so its later changes arrive in onFieldChange. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the values whose bits are set, and pushes them
 * into the price, weight, image, visibility and nested nomenclature views.
 */
package ru.gardetra.sbis.catalog_item_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_item_details.BR;
import ru.gardetra.sbis.catalog_item_details.R;

public class CatalogItemDetailsCommonLayoutBindingImpl extends CatalogItemDetailsCommonLayoutBinding  {

    /**
     * There are no included sub-layouts, so mapBindings has nothing to expand and
     * hasPendingBindings only needs to check this binding's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have an id but no binding expression to their slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two fragment containers land in slots 10 and 11, the last of the 12 slots passed to
        // mapBindings. The constructor hands them to the base class by those indices.
        sViewsWithIds.put(R.id.catalog_item_details_modifier_list_container, 10);
        sViewsWithIds.put(R.id.catalog_item_details_related_products_container, 11);
    }
    // views
    @NonNull
    private final LinearLayout boundLinearLayout;
    /**
     * These views have no layout id and are kept only in this subclass. They are filled from
     * binding slots 2, 3, 8 and 9.
     */
    @NonNull
    private final ru.gardetra.sbis.catalog_card.nom.view.images.NomImagesSlider boundImagesSlider;
    @NonNull
    private final ru.gardetra.sbis.catalog_card.nom.view.NomenclatureHeaderView boundHeaderView;
    @NonNull
    private final ru.gardetra.sbis.catalog_card.nom.view.NomenclatureBodyView boundBodyView;
    @NonNull
    private final ru.gardetra.sbis.catalog_card.nom.view.NomenclatureToolbarView boundToolbarView;

    /**
     * mapBindings walks the roots and fills an array of 12 views indexed by binding slot, and the
     * private constructor then unpacks that array.
     */
    public CatalogItemDetailsCommonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    private CatalogItemDetailsCommonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 6 is the number of observable slots, matching the slot ids 0 to 5 used by
        // updateRegistration and onFieldChange. The other arguments are views at fixed slots, so
        // any change to the layout must keep these indices in step.
        super(bindingComponent, roots[0], 6
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags the layout used so that mapBindings could find each view. The subclass's
        // own views below are cleared the same way.
        this.catalogCardDataList.setTag(null);
        this.catalogItemDetailsInfo.setTag(null);
        this.catalogItemDetailsInfoIcon.setTag(null);
        this.catalogItemDetailsSubtitlePrice.setTag(null);
        this.catalogItemDetailsSubtitlePriceFraction.setTag(null);
        // Slot 1 is the container whose visibility follows showBody.
        this.boundLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.boundLinearLayout.setTag(null);
        this.boundImagesSlider = (ru.gardetra.sbis.catalog_card.nom.view.images.NomImagesSlider) bindings[2];
        this.boundImagesSlider.setTag(null);
        this.boundHeaderView = (ru.gardetra.sbis.catalog_card.nom.view.NomenclatureHeaderView) bindings[3];
        this.boundHeaderView.setTag(null);
        this.boundBodyView = (ru.gardetra.sbis.catalog_card.nom.view.NomenclatureBodyView) bindings[8];
        this.boundBodyView.setTag(null);
        this.boundToolbarView = (ru.gardetra.sbis.catalog_card.nom.view.NomenclatureToolbarView) bindings[9];
        this.boundToolbarView.setTag(null);
        // Links the root views to this binding. invalidateAll then schedules a first full bind, so
        // the views are bound once, with null values, even before a state is set.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 is part of every mask in executeBindings, so
                // this one bit forces every value to be re-read and every view to be updated.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. There are no child bindings
            // to ask, because sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel (119) is accepted; BR.ViewModel (72) and every other id return false.
        // A variable of another type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in every mask of executeBindings. A new state therefore causes all
            // values to be re-read and all six registrations to move to the new state's
            // observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration, so each case must agree
        // with the slot number used in executeBindings. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBodyViewStateNomenclatureType((androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel>) object, fieldId);
            case 1 :
                return onChangeViewModelBodyViewStateExecutionTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBodyViewStateContentsOutputWeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPriceDouble((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 4 :
                return onChangeViewModelImageUrlList((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 5 :
                return onChangeViewModelShowBody((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBodyViewStateNomenclatureType(androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel> ViewModelBodyViewStateNomenclatureType, int fieldId) {
        // Only a whole-value change (field id 0, BR._all) is recorded; any other field id sets no
        // bit and returns false. Every handler below follows this pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyViewStateExecutionTime(androidx.databinding.ObservableField<java.lang.String> ViewModelBodyViewStateExecutionTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyViewStateContentsOutputWeight(androidx.databinding.ObservableField<java.lang.String> ViewModelBodyViewStateContentsOutputWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 on its own refreshes only the two price text views: 0x8 matches mask 0xc8 but none
     * of 0xc7, 0xd0, 0xe0 or 0xc0.
     */
    private boolean onChangeViewModelPriceDouble(androidx.databinding.ObservableField<java.lang.Double> ViewModelPriceDouble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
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
     * Bit 0x20 drives only the visibility of the slot 1 container.
     */
    private boolean onChangeViewModelShowBody(androidx.databinding.ObservableBoolean ViewModelShowBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while this method
        // runs sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBodyViewStateExecutionTimeGet = null;
        java.lang.String viewModelBodyViewStateContentsOutputWeightGet = null;
        java.lang.Double viewModelPriceDoubleGet = null;
        boolean viewModelShowBodyGet = false;
        androidx.databinding.ObservableBoolean viewModelShowBody = null;
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModelBodyViewState = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel> viewModelBodyViewStateNomenclatureType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBodyViewStateContentsOutputWeight = null;
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel = mViewModel;
        java.util.List<java.lang.String> viewModelImageUrlListGet = null;
        androidx.databinding.ObservableField<java.lang.Double> viewModelPriceDouble = null;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelImageUrlList = null;
        ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel viewModelBodyViewStateNomenclatureTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBodyViewStateExecutionTime = null;
        ru.gardetra.sbis.catalog_decl.catalog.CategoryType viewModelBodyViewStateNomenclatureTypeCategory = null;

        // 0xff covers all eight bits, so when no bit is set nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc7 combines the three body-state bits (0x1, 0x2, 0x4) with viewModel and
            // invalidate-all. These values are read together because output weight, execution time
            // and category all feed the same two helpers. Any null link in the chain leaves the
            // category null.
            if ((dirtyFlags & 0xc7L) != 0) {
                    // read viewModel != null ? viewModel.getBodyViewState() : null
                    viewModelBodyViewState = (viewModel != null) ? viewModel.getBodyViewState() : null;


                    // read viewModel.bodyViewState != null ? viewModel.bodyViewState.getNomenclatureType() : null
                    viewModelBodyViewStateNomenclatureType = (((viewModelBodyViewState) != null) ? viewModelBodyViewState.getNomenclatureType() : null);
                    // read viewModel.bodyViewState != null ? viewModel.bodyViewState.getExecutionTime() : null
                    viewModelBodyViewStateExecutionTime = (((viewModelBodyViewState) != null) ? viewModelBodyViewState.getExecutionTime() : null);
                    // read viewModel.bodyViewState != null ? viewModel.bodyViewState.getContentsOutputWeight() : null
                    viewModelBodyViewStateContentsOutputWeight = (((viewModelBodyViewState) != null) ? viewModelBodyViewState.getContentsOutputWeight() : null);


                    // Re-registers slots 0 to 2 on whatever observables are current, so a replaced
                    // body state stops reporting through its old fields. A null value clears the
                    // slot.
                    updateRegistration(0, viewModelBodyViewStateNomenclatureType);
                    updateRegistration(1, viewModelBodyViewStateExecutionTime);
                    updateRegistration(2, viewModelBodyViewStateContentsOutputWeight);


                    // read viewModel.bodyViewState.nomenclatureType.get()
                    viewModelBodyViewStateNomenclatureTypeGet = (viewModelBodyViewStateNomenclatureType != null) ? viewModelBodyViewStateNomenclatureType.get() : null;
                    // read viewModel.bodyViewState.executionTime.get()
                    viewModelBodyViewStateExecutionTimeGet = (viewModelBodyViewStateExecutionTime != null) ? viewModelBodyViewStateExecutionTime.get() : null;
                    // read viewModel.bodyViewState.contentsOutputWeight.get()
                    viewModelBodyViewStateContentsOutputWeightGet = (viewModelBodyViewStateContentsOutputWeight != null) ? viewModelBodyViewStateContentsOutputWeight.get() : null;


                    // read viewModel.bodyViewState.nomenclatureType.get() != null ? viewModel.bodyViewState.nomenclatureType.get().getCategory() : null
                    viewModelBodyViewStateNomenclatureTypeCategory = ((viewModelBodyViewStateNomenclatureTypeGet) != null) ? viewModelBodyViewStateNomenclatureTypeGet.getCategory() : null;
            }
            // Example: with only 0x8 set, 0x8 & 0xc8 is 0x8, so the price is read, while 0x8 &
            // 0xc7 is 0 and the body-state reads are skipped.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // With no view state, the price stays null and slot 3 is cleared.
                    if (viewModel != null) {
                        // read viewModel.priceDouble
                        viewModelPriceDouble = viewModel.getPriceDouble();
                    }


                    updateRegistration(3, viewModelPriceDouble);


                    // read viewModel.priceDouble.get()
                    viewModelPriceDoubleGet = (viewModelPriceDouble != null) ? viewModelPriceDouble.get() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrlList
                        viewModelImageUrlList = viewModel.getImageUrlList();
                    }


                    updateRegistration(4, viewModelImageUrlList);


                    // read viewModel.imageUrlList.get()
                    viewModelImageUrlListGet = (viewModelImageUrlList != null) ? viewModelImageUrlList.get() : null;
            }
            // With a null state or a null showBody, viewModelShowBodyGet keeps its default of
            // false.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBody
                        viewModelShowBody = viewModel.getShowBody();
                    }


                    updateRegistration(5, viewModelShowBody);


                    // read viewModel.showBody.get()
                    viewModelShowBodyGet = (viewModelShowBody != null) ? viewModelShowBody.get() : false;
            }
        }
        // Each write mask below equals the matching read mask above, so every helper runs only
        // when the values it receives were freshly read in this pass.
        if ((dirtyFlags & 0xc7L) != 0) {

            ru.gardetra.sbis.catalog_item_details.presentation.view.CommonLayoutDataBindingHelpersKt.setOutputWeight(this.catalogItemDetailsInfo, viewModelBodyViewStateContentsOutputWeightGet, viewModelBodyViewStateExecutionTimeGet, viewModelBodyViewStateNomenclatureTypeCategory);
            ru.gardetra.sbis.catalog_item_details.presentation.view.CommonLayoutDataBindingHelpersKt.setOutputWeightIcon(this.catalogItemDetailsInfoIcon, viewModelBodyViewStateContentsOutputWeightGet, viewModelBodyViewStateExecutionTimeGet, viewModelBodyViewStateNomenclatureTypeCategory);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Both price views receive the same Double, which may be null.
            ru.gardetra.sbis.catalog_item_details.presentation.view.CommonLayoutDataBindingHelpersKt.setFormatFloorPrice(this.catalogItemDetailsSubtitlePrice, viewModelPriceDoubleGet);
            ru.gardetra.sbis.catalog_item_details.presentation.view.CommonLayoutDataBindingHelpersKt.setFormatFractionPrice(this.catalogItemDetailsSubtitlePriceFraction, viewModelPriceDoubleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Receives false when there is no state or no showBody field.
            ru.gardetra.sbis.design.utils.BindingKt.visibleOrGone(this.boundLinearLayout, viewModelShowBodyGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The list is passed exactly as the field holds it, which may be null.
            this.boundImagesSlider.setImagesUrl(viewModelImageUrlListGet);
        }
        // The three nomenclature views get the whole state only when it is replaced or all flags
        // are set. A change to a single observable field does not reach them through this binding.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.boundHeaderView.setViewState(viewModel);
            this.boundBodyView.setViewState(viewModel);
            this.boundToolbarView.setViewModel(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bodyViewState.nomenclatureType
        flag 1 (0x2L): viewModel.bodyViewState.executionTime
        flag 2 (0x4L): viewModel.bodyViewState.contentsOutputWeight
        flag 3 (0x8L): viewModel.priceDouble
        flag 4 (0x10L): viewModel.imageUrlList
        flag 5 (0x20L): viewModel.showBody
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
