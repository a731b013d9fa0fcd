/*
 * Keeps the views of a nomenclature card in step with a NomenclatureViewState and the body state
 * it exposes. Setting the view model, or a change in any observable registered from it, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under a
 * lock, re-reads only the observables whose bits are set, and pushes the values into views through
 * binding adapters. It ends by running the four included bindings. Button clicks reach the view
 * model through small reusable Function0 wrappers, and the category reset icon goes through one
 * OnClickListener that calls back into _internalCallbackOnClick.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.BR;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListViewKt;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;
import ru.gardetra.sbis.design.SbisMobileIcon;
import ru.gardetra.sbis.design.utils.BindingKt;

/**
 * Binding for the wide landscape card layout. Besides extending the base binding, it serves as the
 * target of the reset icon's OnClickListener, which the constructor creates with callback id 1 and
 * which calls _internalCallbackOnClick here.
 */
public class CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl extends CatalogCardLayoutNomenclatureRetailBinding implements ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener.Listener {

    /**
     * Layouts included inside view slot 8, the inner ConstraintLayout. Their bindings land in
     * slots 14 to 17 of the mapped array and are passed to the base class as contained bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression. They are looked up by id into slots 18 to
     * 22 so the constructor can hand them to the base class as plain view references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the total number of view slots, 0 through 22, and must match the count given to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The three arrays line up by position: header to slot 14, body to 15, right column to 16,
        // product info to 17, each with its own layout resource.
        sIncludes.setIncludes(8, 
            new String[] {"catalog_card_item_header_retail", "catalog_card_item_body_retail", "catalog_card_layout_column_right", "catalog_card_prod_info"},
            new int[] {14, 15, 16, 17},
            new int[] {ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_header_retail,
                ru.gardetra.sbis.catalog_card.R.layout.catalog_card_item_body_retail,
                ru.gardetra.sbis.catalog_card.R.layout.catalog_card_layout_column_right,
                ru.gardetra.sbis.catalog_card.R.layout.catalog_card_prod_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.gardetra.sbis.catalog_card.R.id.catalog_card_toolbar, 18);
        sViewsWithIds.put(ru.gardetra.sbis.catalog_card.R.id.catalog_card_vat_rate_anchor, 19);
        sViewsWithIds.put(ru.gardetra.sbis.catalog_card.R.id.catalog_card_barrier_main_info, 20);
        sViewsWithIds.put(ru.gardetra.sbis.catalog_card.R.id.catalog_card_barrier_modifiers, 21);
        sViewsWithIds.put(ru.gardetra.sbis.catalog_card.R.id.catalog_card_reports_fragment_container, 22);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    /**
     * Body container taken from slot 8. Its visibility follows showBody, and it also hosts the
     * four included layouts.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * The single click listener for the category reset icon, built with callback id 1. A click
     * reaches _internalCallbackOnClick, which reads the view model only at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener iconResetClickListener;
    // listeners
    private ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl vatRateClickFunction;
    /**
     * Together with the VAT rate wrapper declared just above, these cached click wrappers hold one
     * view model action each. Each is created on the first bind with a view model and afterwards
     * only re-pointed through setValue, so later rebinds do not allocate new objects.
     */
    private ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl4 changeModeClickFunction;
    private ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl5 nomTypeClickFunction;
    private ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl1 removeClickFunction;
    private ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl2 backClickFunction;
    private ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl3 whReportsClickFunction;
    /**
     * Pending-work bit set, guarded by synchronized(this). Bits 0x1 to 0x100000 match observable
     * slots 0 to 20, 0x200000 marks a new view model and 0x400000 a full invalidation. Bits from
     * 0x800000 up are only ever set on the local copy in executeBindings. The field starts as all
     * ones until the constructor's invalidateAll replaces it with 0x400000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves the root views into the 23 slots, using sIncludes for the nested layouts and
     * sViewsWithIds for the id-only views, then passes the filled array to the private
     * constructor.
     */
    public CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the mapped slots to the view parameters of the base class. The null arguments fill
     * view parameters that this layout does not supply. 21 is the number of observable slots,
     * matching cases 0 to 20 in onFieldChange.
     */
    private CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 21
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[5]
            , (ru.gardetra.sbis.design.buttons.SbisButton) bindings[11]
            , (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[7]
            , (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[6]
            , (ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding) bindings[15]
            , (ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutColumnRightBinding) bindings[16]
            , null
            , null
            , (ru.gardetra.sbis.design.stubview.StubView) bindings[10]
            , null
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[4]
            , null
            , (ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderRetailBinding) bindings[14]
            , (ru.gardetra.sbis.catalog_common.view.TextViewShadowEllipsize) bindings[3]
            , (ru.gardetra.sbis.design.progress.SbisLoadingIndicator) bindings[12]
            , (ru.gardetra.sbis.catalog_common.view.TextViewShadowEllipsize) bindings[1]
            , (ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListView) bindings[9]
            , null
            , (ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , null
            , null
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]
            , (android.view.View) bindings[19]
            );
        // Each bound view has its mapping tag cleared once it is resolved. Included layouts are
        // registered with setContainedBinding instead, so their bindings are attached to this one.
        this.catalogCardBtnBack.setTag(null);
        this.catalogCardBtnEdit.setTag(null);
        this.catalogCardBtnRemove.setTag(null);
        this.catalogCardBtnReports.setTag(null);
        setContainedBinding(this.catalogCardCatalogNomItemBody);
        setContainedBinding(this.catalogCardColumnRight);
        this.catalogCardEmptyView.setTag(null);
        this.catalogCardIconReset.setTag(null);
        setContainedBinding(this.catalogCardItemHeader);
        this.catalogCardNomCategory.setTag(null);
        this.catalogCardNomProgressBar.setTag(null);
        this.catalogCardNomType.setTag(null);
        this.catalogCardNomenclatureModifiers.setTag(null);
        setContainedBinding(this.catalogCardProdInfoBlock);
        this.catalogCardReportsContainer.setTag(null);
        this.catalogCardVatRate.setTag(null);
        // The root card and the inner ConstraintLayout are not among the base class's views, so
        // this class keeps them in its own fields and clears their tags too.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.constraintLayout.setTag(null);
        setRootTag(roots);
        // listeners
        iconResetClickListener = new ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until it runs, no view shows view model data, and the
        // listener and width that only a full invalidation applies are not yet set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (catalogCardItemHeader.hasPendingBindings()) {
            return true;
        }
        if (catalogCardCatalogNomItemBody.hasPendingBindings()) {
            return true;
        }
        if (catalogCardColumnRight.hasPendingBindings()) {
            return true;
        }
        if (catalogCardProdInfoBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        catalogCardItemHeader.invalidateAll();
        catalogCardCatalogNomItemBody.invalidateAll();
        catalogCardColumnRight.invalidateAll();
        catalogCardProdInfoBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        catalogCardItemHeader.setLifecycleOwner(lifecycleOwner);
        catalogCardCatalogNomItemBody.setLifecycleOwner(lifecycleOwner);
        catalogCardColumnRight.setLifecycleOwner(lifecycleOwner);
        catalogCardProdInfoBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBodyViewStateNomenclatureType((androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgressBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelChangeMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBodyViewStateVatRate((androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate>) object, fieldId);
            case 4 :
                return onChangeViewModelReportsIsOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelBodyViewStateEnvdNotApplicable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowStub((androidx.databinding.ObservableField<ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch.EmptyData>) object, fieldId);
            case 7 :
                return onChangeCatalogCardColumnRight((ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutColumnRightBinding) object, fieldId);
            case 8 :
                return onChangeViewModelShowBody((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelShowReports((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelBodyViewStateNomCategory((androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel>) object, fieldId);
            case 11 :
                return onChangeViewModelShowBtnSave((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelShowBtnEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelBodyViewStateNomCategoryResetEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeCatalogCardProdInfoBlock((ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding) object, fieldId);
            case 15 :
                return onChangeCatalogCardCatalogNomItemBody((ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding) object, fieldId);
            case 16 :
                return onChangeCatalogCardItemHeader((ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderRetailBinding) object, fieldId);
            case 17 :
                return onChangeViewModelBodyViewStateExcisableProducts((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeCatalogCardHeader((ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderRetailBinding) object, fieldId);
            case 19 :
                return onChangeViewModelShowBtnRemove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelBodyViewStateModifiers((androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification counts, which is what ObservableField and ObservableBoolean send
     * when set; any other field id is ignored and returns false. Every handler below follows this
     * pattern with its own bit, from 0x2 for slot 1 up to 0x100000 for slot 20.
     */
    private boolean onChangeViewModelBodyViewStateNomenclatureType(androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel> ViewModelBodyViewStateNomenclatureType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressBar(androidx.databinding.ObservableBoolean ViewModelShowProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeMode(androidx.databinding.ObservableBoolean ViewModelChangeMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyViewStateVatRate(androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate> ViewModelBodyViewStateVatRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportsIsOpen(androidx.databinding.ObservableBoolean ViewModelReportsIsOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyViewStateEnvdNotApplicable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBodyViewStateEnvdNotApplicable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStub(androidx.databinding.ObservableField<ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch.EmptyData> ViewModelShowStub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the right column include. Its bit 0x80, like the other include bits 0x4000,
     * 0x8000, 0x10000 and 0x40000, is not tested by any mask in executeBindings, so it only marks
     * this binding dirty.
     */
    private boolean onChangeCatalogCardColumnRight(ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutColumnRightBinding CatalogCardColumnRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBody(androidx.databinding.ObservableBoolean ViewModelShowBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReports(androidx.databinding.ObservableBoolean ViewModelShowReports, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyViewStateNomCategory(androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel> ViewModelBodyViewStateNomCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is part of the 0x601800 mask, so a change to the save flag makes the pass re-read
     * showBtnEdit first. showBtnSave itself is read only when showBtnEdit turns out false.
     */
    private boolean onChangeViewModelShowBtnSave(androidx.databinding.ObservableBoolean ViewModelShowBtnSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBtnEdit(androidx.databinding.ObservableBoolean ViewModelShowBtnEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives only the reset icon's visibility, through the 0x602000 mask.
     */
    private boolean onChangeViewModelBodyViewStateNomCategoryResetEnabled(androidx.databinding.ObservableBoolean ViewModelBodyViewStateNomCategoryResetEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCatalogCardProdInfoBlock(ru.gardetra.sbis.catalog_card.databinding.CatalogCardProdInfoBinding CatalogCardProdInfoBlock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCatalogCardCatalogNomItemBody(ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyRetailBinding CatalogCardCatalogNomItemBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCatalogCardItemHeader(ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderRetailBinding CatalogCardItemHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyViewStateExcisableProducts(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBodyViewStateExcisableProducts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCatalogCardHeader(ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderRetailBinding CatalogCardHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBtnRemove(androidx.databinding.ObservableBoolean ViewModelShowBtnRemove, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Combined with 0x600000 as 0x700000, this bit forms the only mask that refreshes the modifier
     * list.
     */
    private boolean onChangeViewModelBodyViewStateModifiers(androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm>> ViewModelBodyViewStateModifiers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0 and keep those defaults when a branch is skipped or a
        // link in the getter chain is null. Each view write below is guarded by a mask that the
        // read feeding it also covers, so the writes use values read in this same pass.
        java.lang.String viewModelChangeModeGetCatalogCardBtnEditAndroidStringCatalogCardNomSaveViewModelChangeModeCatalogCardBtnEditAndroidStringCatalogCardNomChange = null;
        androidx.databinding.ObservableBoolean viewModelReportsIsOpen = null;
        ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate viewModelBodyViewStateVatRateGet = null;
        ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch.EmptyData viewModelShowStubGet = null;
        ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel viewModelBodyViewStateNomenclatureTypeGet = null;
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel = mViewModel;
        boolean viewModelChangeModeGet = false;
        boolean viewModelShowProgressBarGet = false;
        java.lang.String viewModelBodyViewStateNomCategoryGetName = null;
        java.util.List<ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm> viewModelBodyViewStateModifiersGet = null;
        int viewModelShowStubGetCatalogCardNomEmpty = 0;
        androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate> viewModelBodyViewStateVatRate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBodyViewStateEnvdNotApplicable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBodyViewStateExcisableProducts = null;
        boolean viewModelShowReportsGet = false;
        boolean viewModelShowBtnEditGetViewModelShowBtnSaveGet = false;
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModelBodyViewState = null;
        boolean viewModelBodyViewStateNomenclatureCategoryFeatureEnabled = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelBodyViewStateOnClickNomenclatureCategory = null;
        boolean viewModelShowBodyGet = false;
        androidx.databinding.ObservableBoolean viewModelBodyViewStateNomCategoryResetEnabled = null;
        boolean viewModelShowBtnEditGet = false;
        boolean viewModelBodyViewStateNomCategoryResetEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelShowReports = null;
        java.lang.Boolean viewModelBodyViewStateExcisableProductsGet = null;
        java.lang.Boolean viewModelBodyViewStateEnvdNotApplicableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBodyViewStateEnvdNotApplicableGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBodyViewStateExcisableProductsGet = false;
        ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel viewModelBodyViewStateNomCategoryGet = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch.EmptyData> viewModelShowStub = null;
        int cartWidth = 0;
        androidx.databinding.ObservableBoolean viewModelChangeMode = null;
        boolean viewModelReportsIsOpenGet = false;
        androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel> viewModelBodyViewStateNomCategory = null;
        androidx.databinding.ObservableBoolean viewModelShowBody = null;
        androidx.databinding.ObservableBoolean viewModelShowBtnEdit = null;
        androidx.databinding.ObservableBoolean viewModelShowBtnRemove = null;
        boolean viewModelShowBtnRemoveGet = false;
        androidx.databinding.ObservableBoolean viewModelShowBtnSave = null;
        boolean viewModelShowBtnSaveGet = false;
        androidx.databinding.ObservableBoolean viewModelShowProgressBar = null;
        androidx.databinding.ObservableField<ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel> viewModelBodyViewStateNomenclatureType = null;
        androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm>> viewModelBodyViewStateModifiers = null;
        ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl viewModelOnClickVatRateKotlinJvmFunctionsFunction0 = null;
        ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl1 viewModelOnClickRemoveKotlinJvmFunctionsFunction0 = null;
        ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl2 viewModelOnClickBackKotlinJvmFunctionsFunction0 = null;
        ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl3 viewModelOnClickWhReportsKotlinJvmFunctionsFunction0 = null;
        ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl4 viewModelOnClickChangeModeKotlinJvmFunctionsFunction0 = null;
        ru.gardetra.sbis.catalog_card.databinding.CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl.Function0Impl5 viewModelOnClickNomTypeKotlinJvmFunctionsFunction0 = null;

        // 0x7a3f7f is the union of every read mask in this block. A pass where only include bits
        // or higher derived bits are set skips all view model reads.
        if ((dirtyFlags & 0x7a3f7fL) != 0) {


            // Click wrappers are rebound only on a new view model or a full invalidation. With a
            // null view model they stay null, and setActionOnClick later receives null for every
            // button.
            if (((dirtyFlags & 0x600000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel::onClickVatRate
                        viewModelOnClickVatRateKotlinJvmFunctionsFunction0 = (((vatRateClickFunction == null) ? (vatRateClickFunction = new Function0Impl()) : vatRateClickFunction).setValue(viewModel));
                        // read viewModel::onClickRemove
                        viewModelOnClickRemoveKotlinJvmFunctionsFunction0 = (((removeClickFunction == null) ? (removeClickFunction = new Function0Impl1()) : removeClickFunction).setValue(viewModel));
                        // read viewModel::onClickBack
                        viewModelOnClickBackKotlinJvmFunctionsFunction0 = (((backClickFunction == null) ? (backClickFunction = new Function0Impl2()) : backClickFunction).setValue(viewModel));
                        // read viewModel::onClickWhReports
                        viewModelOnClickWhReportsKotlinJvmFunctionsFunction0 = (((whReportsClickFunction == null) ? (whReportsClickFunction = new Function0Impl3()) : whReportsClickFunction).setValue(viewModel));
                        // read viewModel::onClickChangeMode
                        viewModelOnClickChangeModeKotlinJvmFunctionsFunction0 = (((changeModeClickFunction == null) ? (changeModeClickFunction = new Function0Impl4()) : changeModeClickFunction).setValue(viewModel));
                        // read viewModel::onClickNomType
                        viewModelOnClickNomTypeKotlinJvmFunctionsFunction0 = (((nomTypeClickFunction == null) ? (nomTypeClickFunction = new Function0Impl5()) : nomTypeClickFunction).setValue(viewModel));
                    }
            }
            // Pattern used for each observable. Fetch it from the view model, register it in its
            // slot so a later set calls onFieldChange with that slot, then read its current value.
            // A null view model or a null observable leaves the default false.
            if (((dirtyFlags & 0x600002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showProgressBar
                        viewModelShowProgressBar = viewModel.getShowProgressBar();
                    }
                    updateRegistration(1, viewModelShowProgressBar);


                    if (viewModelShowProgressBar != null) {
                        // read viewModel.showProgressBar.get()
                        viewModelShowProgressBarGet = viewModelShowProgressBar.get();
                    }
            }
            // changeMode is read not only for its own bit but also when the type, VAT rate, ENVD,
            // category or excise bits are set (0x62042d). The adapters for those views take
            // changeMode as an argument and need its current value in the same pass.
            if (((dirtyFlags & 0x62042dL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.changeMode
                        viewModelChangeMode = viewModel.getChangeMode();
                    }
                    updateRegistration(2, viewModelChangeMode);


                    if (viewModelChangeMode != null) {
                        // read viewModel.changeMode.get()
                        viewModelChangeModeGet = viewModelChangeMode.get();
                    }
                // Marks on the local copy which branch of the title choice applies: 0x4000000 when
                // changeMode is true, 0x2000000 when false.
                if((dirtyFlags & 0x600004L) != 0) {
                    if(viewModelChangeModeGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // Title example: changeMode true gives catalog_card_nom_save and false gives
                // catalog_card_nom_change. The string is resolved from the edit button's own
                // Resources.
                if((dirtyFlags & 0x600004L) != 0) {

                        // read viewModel.changeMode.get() ? @string/catalog_card_nom_save : @string/catalog_card_nom_change
                        viewModelChangeModeGetCatalogCardBtnEditAndroidStringCatalogCardNomSaveViewModelChangeModeCatalogCardBtnEditAndroidStringCatalogCardNomChange = catalogCardBtnEdit.getResources().getString((viewModelChangeModeGet) ? (ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_save) : (ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_change));
                }
            }
            if (((dirtyFlags & 0x600010L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.reportsIsOpen
                        viewModelReportsIsOpen = viewModel.getReportsIsOpen();
                    }
                    updateRegistration(4, viewModelReportsIsOpen);


                    if (viewModelReportsIsOpen != null) {
                        // read viewModel.reportsIsOpen.get()
                        viewModelReportsIsOpenGet = viewModelReportsIsOpen.get();
                    }
            }
            // The stub value is read here, and the empty-text resource id below is set under the
            // same 0x600040 mask, so stubView always receives both from the same pass.
            if (((dirtyFlags & 0x600040L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showStub
                        viewModelShowStub = viewModel.getShowStub();
                    }
                    updateRegistration(6, viewModelShowStub);


                    if (viewModelShowStub != null) {
                        // read viewModel.showStub.get()
                        viewModelShowStubGet = viewModelShowStub.get();
                    }
            }
            if (((dirtyFlags & 0x600100L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showBody
                        viewModelShowBody = viewModel.getShowBody();
                    }
                    updateRegistration(8, viewModelShowBody);


                    if (viewModelShowBody != null) {
                        // read viewModel.showBody.get()
                        viewModelShowBodyGet = viewModelShowBody.get();
                    }
            }
            if (((dirtyFlags & 0x600200L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showReports
                        viewModelShowReports = viewModel.getShowReports();
                    }
                    updateRegistration(9, viewModelShowReports);


                    if (viewModelShowReports != null) {
                        // read viewModel.showReports.get()
                        viewModelShowReportsGet = viewModelShowReports.get();
                    }
            }
            // The body state object is not itself registered for changes. It is fetched again
            // whenever any nested observable bit, changeMode, a new view model or a full
            // invalidation is set, because every nested read below starts from it.
            if (((dirtyFlags & 0x72242dL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.bodyViewState
                        viewModelBodyViewState = viewModel.getBodyViewState();
                    }


                    // The type is re-read on its own bit 0x1 or on changeMode 0x4, because
                    // setNomenclatureType needs both values together.
                    if (((dirtyFlags & 0x600005L) != 0)) {

                            if (viewModelBodyViewState != null) {
                                // read viewModel.bodyViewState.nomenclatureType
                                viewModelBodyViewStateNomenclatureType = viewModelBodyViewState.getNomenclatureType();
                            }
                            updateRegistration(0, viewModelBodyViewStateNomenclatureType);


                            if (viewModelBodyViewStateNomenclatureType != null) {
                                // read viewModel.bodyViewState.nomenclatureType.get()
                                viewModelBodyViewStateNomenclatureTypeGet = viewModelBodyViewStateNomenclatureType.get();
                            }
                    }
                    // VAT rate, ENVD and excise flags are read as a group under 0x62002c, because
                    // one adapter call takes all three plus changeMode. A change to any one of
                    // them refreshes and re-registers all three.
                    if (((dirtyFlags & 0x62002cL) != 0)) {

                            if (viewModelBodyViewState != null) {
                                // read viewModel.bodyViewState.vatRate
                                viewModelBodyViewStateVatRate = viewModelBodyViewState.getVatRate();
                                // read viewModel.bodyViewState.envdNotApplicable
                                viewModelBodyViewStateEnvdNotApplicable = viewModelBodyViewState.getEnvdNotApplicable();
                                // read viewModel.bodyViewState.excisableProducts
                                viewModelBodyViewStateExcisableProducts = viewModelBodyViewState.getExcisableProducts();
                            }
                            updateRegistration(3, viewModelBodyViewStateVatRate);
                            updateRegistration(5, viewModelBodyViewStateEnvdNotApplicable);
                            updateRegistration(17, viewModelBodyViewStateExcisableProducts);


                            if (viewModelBodyViewStateVatRate != null) {
                                // read viewModel.bodyViewState.vatRate.get()
                                viewModelBodyViewStateVatRateGet = viewModelBodyViewStateVatRate.get();
                            }
                            if (viewModelBodyViewStateEnvdNotApplicable != null) {
                                // read viewModel.bodyViewState.envdNotApplicable.get()
                                viewModelBodyViewStateEnvdNotApplicableGet = viewModelBodyViewStateEnvdNotApplicable.get();
                            }
                            if (viewModelBodyViewStateExcisableProducts != null) {
                                // read viewModel.bodyViewState.excisableProducts.get()
                                viewModelBodyViewStateExcisableProductsGet = viewModelBodyViewStateExcisableProducts.get();
                            }
                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bodyViewState.envdNotApplicable.get())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelBodyViewStateEnvdNotApplicableGet = ViewDataBinding.safeUnbox(viewModelBodyViewStateEnvdNotApplicableGet);
                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bodyViewState.excisableProducts.get())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelBodyViewStateExcisableProductsGet = ViewDataBinding.safeUnbox(viewModelBodyViewStateExcisableProductsGet);
                    }
                    // The category name comes from the current CategoryModel. With no category the
                    // name stays null and is passed as null to setNomenclatureCategory, together
                    // with changeMode.
                    if (((dirtyFlags & 0x600404L) != 0)) {

                            if (viewModelBodyViewState != null) {
                                // read viewModel.bodyViewState.nomCategory
                                viewModelBodyViewStateNomCategory = viewModelBodyViewState.getNomCategory();
                            }
                            updateRegistration(10, viewModelBodyViewStateNomCategory);


                            if (viewModelBodyViewStateNomCategory != null) {
                                // read viewModel.bodyViewState.nomCategory.get()
                                viewModelBodyViewStateNomCategoryGet = viewModelBodyViewStateNomCategory.get();
                            }


                            if (viewModelBodyViewStateNomCategoryGet != null) {
                                // read viewModel.bodyViewState.nomCategory.get().getName()
                                viewModelBodyViewStateNomCategoryGetName = viewModelBodyViewStateNomCategoryGet.getName();
                            }
                    }
                    // The feature flag and the category click action are plain getters with no
                    // observable. They are refreshed only on a new view model or a full
                    // invalidation.
                    if (((dirtyFlags & 0x600000L) != 0)) {

                            if (viewModelBodyViewState != null) {
                                // read viewModel.bodyViewState.nomenclatureCategoryFeatureEnabled
                                viewModelBodyViewStateNomenclatureCategoryFeatureEnabled = viewModelBodyViewState.getNomenclatureCategoryFeatureEnabled();
                                // read viewModel.bodyViewState.onClickNomenclatureCategory
                                viewModelBodyViewStateOnClickNomenclatureCategory = viewModelBodyViewState.getOnClickNomenclatureCategory();
                            }
                    }
                    // The reset-enabled observable in slot 13 is fetched and re-registered only
                    // under its own mask, 0x602000.
                    if (((dirtyFlags & 0x602000L) != 0)) {

                            if (viewModelBodyViewState != null) {
                                // read viewModel.bodyViewState.nomCategoryResetEnabled
                                viewModelBodyViewStateNomCategoryResetEnabled = viewModelBodyViewState.getNomCategoryResetEnabled();
                            }
                            updateRegistration(13, viewModelBodyViewStateNomCategoryResetEnabled);


                            if (viewModelBodyViewStateNomCategoryResetEnabled != null) {
                                // read viewModel.bodyViewState.nomCategoryResetEnabled.get()
                                viewModelBodyViewStateNomCategoryResetEnabledGet = viewModelBodyViewStateNomCategoryResetEnabled.get();
                            }
                    }
                    // The modifier list observable sits in slot 20; its current list, possibly
                    // null, is passed straight to catalogNomSetModifiers.
                    if (((dirtyFlags & 0x700000L) != 0)) {

                            if (viewModelBodyViewState != null) {
                                // read viewModel.bodyViewState.modifiers
                                viewModelBodyViewStateModifiers = viewModelBodyViewState.getModifiers();
                            }
                            updateRegistration(20, viewModelBodyViewStateModifiers);


                            if (viewModelBodyViewStateModifiers != null) {
                                // read viewModel.bodyViewState.modifiers.get()
                                viewModelBodyViewStateModifiersGet = viewModelBodyViewStateModifiers.get();
                            }
                    }
            }
            // showBtnEdit is re-read when either it or showBtnSave changes (0x601800), because the
            // edit button's visibility combines both flags.
            if (((dirtyFlags & 0x601800L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showBtnEdit
                        viewModelShowBtnEdit = viewModel.getShowBtnEdit();
                    }
                    updateRegistration(12, viewModelShowBtnEdit);


                    if (viewModelShowBtnEdit != null) {
                        // read viewModel.showBtnEdit.get()
                        viewModelShowBtnEditGet = viewModelShowBtnEdit.get();
                    }
                // Sets 0x1000000 when edit is shown and 0x800000 when it is not. Only 0x800000
                // lets the next block read showBtnSave. Example: edit false and save true set
                // 0x800000, the save flag is read, and the button ends up visible.
                if((dirtyFlags & 0x601800L) != 0) {
                    if(viewModelShowBtnEditGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // The remove flag is read on its own bit 0x80000 or on a new view model or full
            // invalidation, and it feeds only the remove button's visibility.
            if (((dirtyFlags & 0x680000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showBtnRemove
                        viewModelShowBtnRemove = viewModel.getShowBtnRemove();
                    }
                    updateRegistration(19, viewModelShowBtnRemove);


                    if (viewModelShowBtnRemove != null) {
                        // read viewModel.showBtnRemove.get()
                        viewModelShowBtnRemoveGet = viewModelShowBtnRemove.get();
                    }
            }
        }
        // showBtnSave is read only when showBtnEdit is false
        if ((dirtyFlags & 0x800000L) != 0) {

                // Slot 11 is registered only inside this branch. While edit is shown, this pass
                // leaves the save flag's registration as it was and the save value at its default.
                if (viewModel != null) {
                    // read viewModel.showBtnSave
                    viewModelShowBtnSave = viewModel.getShowBtnSave();
                }
                updateRegistration(11, viewModelShowBtnSave);


                if (viewModelShowBtnSave != null) {
                    // read viewModel.showBtnSave.get()
                    viewModelShowBtnSaveGet = viewModelShowBtnSave.get();
                }
        }

        // A resource id, not a resolved string. It is passed to stubView as the empty-state text
        // whenever the stub value is refreshed.
        if ((dirtyFlags & 0x600040L) != 0) {
            // read R.string.catalog_card_nom_empty
            viewModelShowStubGetCatalogCardNomEmpty = ru.gardetra.sbis.catalog_card.R.string.catalog_card_nom_empty;
        }
        // cartWidth holds a dimen resource id. Only setWidthNotMuchParent uses it, on a full
        // invalidation.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read R.dimen.catalog_nom_cart_width
            cartWidth = ru.gardetra.sbis.catalog_common.R.dimen.catalog_nom_cart_width;
        }
        // Edit button visibility is true if showBtnEdit is true, otherwise it equals showBtnSave.
        // Example: edit false and save false hide the button; edit true shows it whatever save
        // holds.
        if (((dirtyFlags & 0x601800L) != 0)) {
            // read viewModel.showBtnEdit.get() ? true : viewModel.showBtnSave.get()
            viewModelShowBtnEditGetViewModelShowBtnSaveGet = ((viewModelShowBtnEditGet) ? (true) : (viewModelShowBtnSaveGet));
        }
        // Applied on a new view model or a full invalidation: every click action, the category
        // feature visibility and the view models of the four includes. The body and product info
        // includes receive the body state, while the header and right column receive the whole
        // view model.
        if (((dirtyFlags & 0x600000L)) != 0) {
                BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnBack, viewModelOnClickBackKotlinJvmFunctionsFunction0);
                BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnEdit, viewModelOnClickChangeModeKotlinJvmFunctionsFunction0);
                BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnRemove, viewModelOnClickRemoveKotlinJvmFunctionsFunction0);
                BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnReports, viewModelOnClickWhReportsKotlinJvmFunctionsFunction0);
                this.catalogCardCatalogNomItemBody.setViewModel(viewModelBodyViewState);
                this.catalogCardColumnRight.setViewModel(viewModel);
                this.catalogCardItemHeader.setViewModel(viewModel);
                BindingUtilsKtKt.setActionOnClick(this.catalogCardNomCategory, viewModelBodyViewStateOnClickNomenclatureCategory);
                BindingKt.visibleOrGone(this.catalogCardNomCategory, viewModelBodyViewStateNomenclatureCategoryFeatureEnabled);
                BindingUtilsKtKt.setActionOnClick(this.catalogCardNomType, viewModelOnClickNomTypeKotlinJvmFunctionsFunction0);
                this.catalogCardProdInfoBlock.setViewModel(viewModelBodyViewState);
                BindingUtilsKtKt.setActionOnClick(this.catalogCardVatRate, viewModelOnClickVatRateKotlinJvmFunctionsFunction0);
        }
        // The edit button's mode styling and its title both follow changeMode and are written
        // together under 0x600004.
        if ((dirtyFlags & 0x600004L) != 0) {
                BindingAdaptersKt.setChangeMode(this.catalogCardBtnEdit, viewModelChangeModeGet);
                this.catalogCardBtnEdit.setTitle(viewModelChangeModeGetCatalogCardBtnEditAndroidStringCatalogCardNomSaveViewModelChangeModeCatalogCardBtnEditAndroidStringCatalogCardNomChange);
        }
        if ((dirtyFlags & 0x601800L) != 0) {
                ExtensionKt.visible(this.catalogCardBtnEdit, viewModelShowBtnEditGetViewModelShowBtnSaveGet);
        }
        if ((dirtyFlags & 0x680000L) != 0) {
                ExtensionKt.visible(this.catalogCardBtnRemove, viewModelShowBtnRemoveGet);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
                ExtensionKt.visible(this.catalogCardBtnReports, viewModelShowReportsGet);
        }
        // Applied only on a full invalidation, which the constructor triggers. The reports icon,
        // the reset icon listener and the card width do not depend on the view model, so a view
        // model swap leaves them as they are.
        if ((dirtyFlags & 0x400000L) != 0) {
                this.catalogCardBtnReports.setIcon(SbisMobileIcon.Icon.smi_Motion);
                this.catalogCardIconReset.setOnClickListener(iconResetClickListener);
                BindingAdaptersKt.setWidthNotMuchParent(this.rootCard, cartWidth);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
                // stubView receives the empty-data value, null as its third argument, and the
                // empty-text resource id. All of these are refreshed together under 0x600040.
                ru.gardetra.sbis.catalog_common.ExtensionKt.stubView(this.catalogCardEmptyView, viewModelShowStubGet, null, viewModelShowStubGetCatalogCardNomEmpty);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
                BindingKt.visibleOrGone(this.catalogCardIconReset, viewModelBodyViewStateNomCategoryResetEnabledGet);
        }
        // The category view is refreshed when the category or changeMode changes, since both go
        // into one adapter call.
        if ((dirtyFlags & 0x600404L) != 0) {
                BindingAdaptersKt.setNomenclatureCategory(this.catalogCardNomCategory, viewModelBodyViewStateNomCategoryGetName, viewModelChangeModeGet);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
                BindingKt.visibleOrGone(this.catalogCardNomProgressBar, viewModelShowProgressBarGet);
        }
        // The type view follows both the type and changeMode (0x600005). The modifier list title
        // below follows only the type (0x600001).
        if ((dirtyFlags & 0x600005L) != 0) {
                BindingAdaptersKt.setNomenclatureType(this.catalogCardNomType, viewModelBodyViewStateNomenclatureTypeGet, viewModelChangeModeGet);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
                NomModifiersListViewKt.catalogNomSetModifiersTitle(this.catalogCardNomenclatureModifiers, viewModelBodyViewStateNomenclatureTypeGet);
        }
        // The modifier list gets the current list and null as its third argument; the write
        // happens only under 0x700000.
        if ((dirtyFlags & 0x700000L) != 0) {
                NomModifiersListViewKt.catalogNomSetModifiers(this.catalogCardNomenclatureModifiers, viewModelBodyViewStateModifiersGet, null);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
                ExtensionKt.visible(this.catalogCardReportsContainer, viewModelReportsIsOpenGet);
        }
        // One call passes the VAT rate, changeMode and the unboxed ENVD and excise flags. A change
        // to any of them rewrites the whole VAT rate view.
        if ((dirtyFlags & 0x62002cL) != 0) {
                BindingAdaptersKt.setNomenclatureVatRate(this.catalogCardVatRate, viewModelBodyViewStateVatRateGet, viewModelChangeModeGet, androidxDatabindingViewDataBindingSafeUnboxViewModelBodyViewStateEnvdNotApplicableGet, androidxDatabindingViewDataBindingSafeUnboxViewModelBodyViewStateExcisableProductsGet);
        }
        // The body container's visibility follows showBody alone, under 0x600100.
        if ((dirtyFlags & 0x600100L) != 0) {
                ExtensionKt.visible(this.constraintLayout, viewModelShowBodyGet);
        }
        // Included bindings run last. When the view model changed, this pass has already handed
        // them their new view models, so they bind fresh values in the same frame.
        executeBindingsOn(catalogCardItemHeader);
        executeBindingsOn(catalogCardCatalogNomItemBody);
        executeBindingsOn(catalogCardColumnRight);
        executeBindingsOn(catalogCardProdInfoBlock);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel = mViewModel;
        // viewModel.bodyViewState
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModelBodyViewState = null;


        if (viewModel != null) {



            viewModelBodyViewState = viewModel.getBodyViewState();

            if (viewModelBodyViewState != null) {



                viewModelBodyViewState.onClickResetNomenclatureCategory();
            }
        }
    }
    /**
     * Wraps onClickVatRate as a Kotlin Function0 for setActionOnClick on the VAT rate view.
     * setValue returns null for a null view model, so callers never get a wrapper whose invoke
     * would dereference null.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value;
        public Function0Impl setValue(ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // invoke calls the action on whichever view model the last setValue stored. So the
            // same cached wrapper follows the current view model after a swap.
            this.value.onClickVatRate();
            return null;
        }
    }
    /**
     * Same pattern for onClickChangeMode, wired to the edit button. The same button's title and
     * visibility are set from changeMode and the edit/save flags.
     */
    public static class Function0Impl4 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value;
        public Function0Impl4 setValue(ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onClickChangeMode();
            return null;
        }
    }
    /**
     * Same pattern for onClickRemove, wired to the remove button, whose visibility follows
     * showBtnRemove.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value;
        public Function0Impl1 setValue(ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onClickRemove();
            return null;
        }
    }
    /**
     * Same pattern for onClickNomType, wired to the nomenclature type view.
     */
    public static class Function0Impl5 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value;
        public Function0Impl5 setValue(ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onClickNomType();
            return null;
        }
    }
    /**
     * Same pattern for onClickWhReports, wired to the reports button, whose visibility follows
     * showReports.
     */
    public static class Function0Impl3 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value;
        public Function0Impl3 setValue(ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onClickWhReports();
            return null;
        }
    }
    /**
     * Same pattern for onClickBack, wired to the back button. Like every wrapper, it is rebound
     * only on a new view model or a full invalidation.
     */
    public static class Function0Impl2 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value;
        public Function0Impl2 setValue(ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onClickBack();
            return null;
        }
    }
}
