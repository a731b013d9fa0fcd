/*
 * Binds the whole goods card from a NomenclatureViewState and its body state, and owns three child
 * bindings: toolbar, prices and balances, and production info. Construction maps 20 view slots,
 * attaches the children, and installs the code field's text watcher and the code label's click
 * listener before scheduling the first pass. setViewModel, and any change in the twelve
 * observables registered in executeBindings, set one shared dirty flag. Each pass then re-reads
 * every observable, updates all views, and hands the states to the children, binding them in the
 * same pass.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.gardetra.sbis.catalog_card.BR;
import ru.gardetra.sbis.catalog_card.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState;
import ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ContentsNomenclatureVm;
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel;
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate;
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils;

/**
 * Binds the goods card: toolbar, images, name, price and balance, barcode (edited in change mode), EGAIS codes, body, modifiers, contents, production details, stub, progress and reports.
 */
public class CatalogCardLayoutNomenclatureBindingImpl extends CatalogCardLayoutNomenclatureBinding {

    /**
     * Views that carry ids but no expressions: mapBindings places the data list scroll view in
     * slot 18 and the reports container in slot 19.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.catalog_card_data_list, 18);
        sViewsWithIds.put(R.id.catalog_card_reports_fragment_container, 19);
    }

    /**
     * Included layouts across the 20 slots: the view in slot 0 holds the toolbar include (slot
     * 17), and the view in slot 1 holds the prices/balances and production-info includes (slots 15
     * and 16). mapBindings creates a child binding for each, which is why those slots are cast to
     * binding types below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    static {
        sIncludes.setIncludes(0,
            new String[] {"catalog_card_nomenclature_toolbar"},
            new int[] {17},
            new int[] {R.layout.catalog_card_nomenclature_toolbar});
        sIncludes.setIncludes(1,
            new String[] {"catalog_card_item_prices_balances", "catalog_card_prod_info"},
            new int[] {15, 16},
            new int[] {R.layout.catalog_card_item_prices_balances, R.layout.catalog_card_prod_info});
    }

    /**
     * The toolbar binding is kept here because the parent constructor receives only its root view.
     */
    @NonNull
    private final CatalogCardNomenclatureToolbarBinding mToolbar;
    /**
     * One flag for the whole layout: it starts true so the first pass binds everything, and any
     * observed change sets it again.
     */
    private boolean mDirty = true;

    /**
     * roots holds every top-level view of the layout; the first becomes this binding's root.
     */
    public CatalogCardLayoutNomenclatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }

    private CatalogCardLayoutNomenclatureBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 12 is the number of observable slots that executeBindings uses (0 to 11), so a new
        // registration must raise it. Each view argument is the object mapped into a slot; for
        // example, slot 6 is the editable code field and slot 9 the body view.
        super(bindingComponent, roots[0], 12
            , null
            , null
            , (ru.gardetra.sbis.catalog_card.nom.view.NomenclatureBodyView) bindings[9]
            , null
            , null
            , null
            , null
            , null
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , null
            , (android.widget.ScrollView) bindings[18]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[8]
            , (ru.gardetra.sbis.design.stubview.StubView) bindings[12]
            , (ru.gardetra.sbis.catalog_card.nom.view.NomenclatureHeaderView) bindings[3]
            , (ru.gardetra.sbis.catalog_card.nom.view.images.ImagesGalleryView) bindings[2]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[4]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[7]
            , (ru.gardetra.sbis.design.progress.SbisLoadingIndicator) bindings[13]
            , (ru.gardetra.sbis.catalog_card.nom.view.NomenclatureContentsListView) bindings[11]
            , (ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListView) bindings[10]
            , (CatalogCardItemPricesBalancesBinding) bindings[15]
            , (CatalogCardProdInfoBinding) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.FrameLayout) bindings[19]
            , ((ViewDataBinding) bindings[17]).getRoot());
        this.mToolbar = (CatalogCardNomenclatureToolbarBinding) bindings[17];
        // mapBindings located the views by their tags; clearing them leaves the views' tags free
        // afterwards.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Attaching the three children makes this binding their container, so their rebind
        // requests go through this binding.
        setContainedBinding(this.catalogCardPricesBalances);
        setContainedBinding(this.catalogCardProdInfoBlock);
        setContainedBinding(this.mToolbar);
        // Tags every root with this binding so it can be found again from any of them.
        setRootTag(roots);
        // Edits in the code field are written back into the body's custom nomenclature field,
        // which both code views read. The write marks this binding dirty, and the next pass sets
        // the same text back; TextViewBindingAdapter.setText ignores unchanged text, so the cycle
        // stops there and the cursor is not reset.
        TextViewBindingAdapter.setTextWatcher(this.catalogCardCodeEdit, null, null, null, () -> {
            NomenclatureViewState viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getBodyViewState().getCustomNomenclature().set(TextViewBindingAdapter.getTextString(this.catalogCardCodeEdit));
            }
        });
        // The listener reads mViewModel at click time, so it follows later setViewModel calls and
        // does nothing while no state is set.
        this.catalogCardLabelCode.setOnClickListener(view -> {
            NomenclatureViewState viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onClickCodes();
            }
        });
        // Schedules the first full pass, which also covers the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirty is read and written under this object's lock in every method that uses it.
        synchronized (this) {
            mDirty = true;
        }
        // The children are invalidated too, so a full rebind also redraws the toolbar and the two
        // info blocks.
        catalogCardPricesBalances.invalidateAll();
        catalogCardProdInfoBlock.invalidateAll();
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirty) {
                return true;
            }
        }
        if (catalogCardPricesBalances.hasPendingBindings()) {
            return true;
        }
        if (catalogCardProdInfoBlock.hasPendingBindings()) {
            return true;
        }
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view-model variable is handled; any other id returns false so the caller knows
        // nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel) {
        // Replacing the state invalidates everything, children included, because every observed
        // field is taken from the state.
        this.mViewModel = viewModel;
        invalidateAll();
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each child so that all of them observe against the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        catalogCardPricesBalances.setLifecycleOwner(lifecycleOwner);
        catalogCardProdInfoBlock.setLifecycleOwner(lifecycleOwner);
        mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before any values are read, so a change that arrives during this
        // pass sets it again and causes another pass.
        synchronized (this) {
            mDirty = false;
        }
        NomenclatureViewState viewModel = mViewModel;
        // Without a view state every observable below is null, which clears its slot and leaves
        // the views hidden or empty.
        NomenclatureBodyViewState body = viewModel == null ? null : viewModel.getBodyViewState();
        ObservableBoolean showBody = viewModel == null ? null : viewModel.getShowBody();
        // Slot numbers must stay unique and below the 12 declared in the constructor; slots 6 to
        // 11 come from the body state.
        updateRegistration(0, showBody);
        ObservableField<ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch.EmptyData> showStub = viewModel == null ? null : viewModel.getShowStub();
        updateRegistration(1, showStub);
        ObservableBoolean progress = viewModel == null ? null : viewModel.getShowProgressBar();
        updateRegistration(2, progress);
        ObservableBoolean reportsIsOpen = viewModel == null ? null : viewModel.getReportsIsOpen();
        updateRegistration(3, reportsIsOpen);
        ObservableField<List<ru.gardetra.sbis.catalog_common.data.ImageInfo>> images = viewModel == null ? null : viewModel.getImagesList();
        updateRegistration(4, images);
        ObservableBoolean changeMode = viewModel == null ? null : viewModel.getChangeMode();
        updateRegistration(5, changeMode);
        ObservableField<String> code = body == null ? null : body.getCustomNomenclature();
        updateRegistration(6, code);
        ObservableField<String> codeEgais = body == null ? null : body.getCodeEgais();
        updateRegistration(7, codeEgais);
        ObservableField<List<ModifierVm>> modifiers = body == null ? null : body.getModifiers();
        updateRegistration(8, modifiers);
        ObservableField<NomenclatureTypeModel> type = body == null ? null : body.getNomenclatureType();
        updateRegistration(9, type);
        ObservableField<List<ContentsNomenclatureVm>> contents = body == null ? null : body.getContentsNomenclatureVm();
        updateRegistration(10, contents);
        ObservableField<String> outputWeight = body == null ? null : body.getContentsOutputWeight();
        updateRegistration(11, outputWeight);
        // Edit mode decides which of the two code views is shown.
        boolean edit = changeMode != null && changeMode.get();
        ExtensionKt.visible(this.catalogCardDataList, showBody != null && showBody.get());
        ru.gardetra.sbis.catalog_common.ExtensionKt.stubView(this.catalogCardEmptyView, showStub == null ? null : showStub.get(), null, R.string.catalog_card_nom_empty);
        ru.gardetra.sbis.design.utils.BindingKt.visibleOrGone(this.catalogCardNomProgressBar, progress != null && progress.get());
        ExtensionKt.visible(this.catalogCardReportsContainer, reportsIsOpen != null && reportsIsOpen.get());
        // Only full URLs reach the gallery; images without one are dropped. Example: images with
        // URLs a, none and b give [a, b].
        List<String> urls = new ArrayList<>();
        List<ru.gardetra.sbis.catalog_common.data.ImageInfo> imageList = images == null ? null : images.get();
        if (imageList != null) {
            for (ru.gardetra.sbis.catalog_common.data.ImageInfo image : imageList) {
                if (image.getFullUrl() != null) {
                    urls.add(image.getFullUrl());
                }
            }
        }
        // The gallery is reloaded only when the list differs from the last one shown; on the first
        // pass mShownImages is null, so even an empty list is set once.
        if (!urls.equals(mShownImages)) {
            mShownImages = urls;
            this.catalogCardImagesGallery.setImagesUrl(urls);
        }
        this.catalogCardHeader.setViewState(viewModel);
        String codeValue = code == null ? null : code.get();
        // A blank code counts as none: "  " trims to empty, so hasCode is false.
        boolean hasCode = codeValue != null && !codeValue.trim().isEmpty();
        TextViewBindingAdapter.setText(this.catalogCardCode, codeValue);
        TextViewBindingAdapter.setText(this.catalogCardCodeEdit, codeValue);
        // Example: not editing with code "123" shows the code and its label; not editing with a
        // blank code hides both; editing shows the edit field and the label whatever the code.
        ExtensionKt.visible(this.catalogCardCode, !edit && hasCode);
        ExtensionKt.visible(this.catalogCardCodeEdit, edit);
        ExtensionKt.visible(this.catalogCardLabelCode, edit || hasCode);
        String egais = codeEgais == null ? null : codeEgais.get();
        TextViewBindingAdapter.setText(this.catalogCardEgaisCode, egais);
        // The EGAIS code and its label share the blank check, so they appear and disappear
        // together.
        BindingAdaptersKt.visibleIfNotBlank(this.catalogCardEgaisCode, egais);
        BindingAdaptersKt.visibleIfNotBlank(this.catalogCardLabelEgaisCode, egais);
        // Without a view state the body view keeps the state it was last given.
        if (viewModel != null) {
            this.catalogCardBody.setViewState(viewModel);
        }
        NomenclatureTypeModel typeValue = type == null ? null : type.get();
        ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListViewKt.catalogNomSetModifiers(this.catalogCardNomenclatureModifiers, modifiers == null ? null : modifiers.get(), null);
        ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListViewKt.catalogNomSetModifiersTitle(this.catalogCardNomenclatureModifiers, typeValue);
        List<ContentsNomenclatureVm> contentList = contents == null ? null : contents.get();
        // A missing list becomes an empty one, so the contents view always receives a non-null
        // list.
        this.catalogCardNomenclatureContents.setData(contentList == null ? Collections.emptyList() : contentList);
        this.catalogCardNomenclatureContents.setOutputWeight(outputWeight == null ? null : outputWeight.get());
        // The children get their states here and are bound right below, so the whole card updates
        // in one pass instead of waiting for their own scheduled rebinds.
        this.catalogCardPricesBalances.setViewModel(viewModel);
        this.catalogCardProdInfoBlock.setViewModel(body);
        this.mToolbar.setViewModel(viewModel);
        executeBindingsOn(catalogCardPricesBalances);
        executeBindingsOn(catalogCardProdInfoBlock);
        executeBindingsOn(mToolbar);
    }

    /**
     * The last URL list handed to the gallery, compared on each pass to skip redundant reloads; it
     * stays null until the first pass.
     */
    private List<String> mShownImages;
}
