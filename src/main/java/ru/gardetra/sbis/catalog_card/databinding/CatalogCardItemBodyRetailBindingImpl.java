/*
 * Fills the sale line card body from nine observables of a NomenclatureBodyViewState. Each
 * observable sits in a fixed slot from 0 to 8, so a change to any of them reruns bind. bind
 * rereads every value on each pass and shows a view only when its value is present. It refreshes
 * the attribute list only on a new list object, while the modifier, composition and contents views
 * are fed on every pass. The item type read first also picks the titles of both modifier lists.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;
import java.util.Collections;
import java.util.List;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ContentsNomenclatureVm;
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel;
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate;

/**
 * Binds the body of the sale line card: type, VAT rate, code, description, attributes, modifiers, compositions and contents.
 */
public class CatalogCardItemBodyRetailBindingImpl extends CatalogCardItemBodyRetailBinding {

    public CatalogCardItemBodyRetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts here, so only the nine mapped views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private CatalogCardItemBodyRetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields match the nine registrations in bind. Slot map: 1 type, 2 VAT rate, 3
        // code, 4 description, 5 attributes, 6 modifiers, 7 composition modifiers, 8 contents.
        super(bindingComponent, root, 9, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[3], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[4], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1], (ru.gardetra.sbis.catalog_card.nom.view.NomenclatureContentsListView) bindings[8], (ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListView) bindings[6], (ru.gardetra.sbis.catalog_card.nom.view.NomenclatureParamsListView) bindings[5], (ru.gardetra.sbis.catalog_card.retail_modifiers.RetailNomModifiersListView) bindings[7], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]);
        takeViews(root, bindings);
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModel) {
        // Each getter is skipped for a null view model, and registering null clears that slot.
        ObservableField<NomenclatureTypeModel> type = viewModel == null ? null : viewModel.getNomenclatureType();
        updateRegistration(0, type);
        ObservableField<NomenclatureVatRate> vatRate = viewModel == null ? null : viewModel.getVatRate();
        updateRegistration(1, vatRate);
        ObservableField<String> code = viewModel == null ? null : viewModel.getCustomNomenclature();
        updateRegistration(2, code);
        ObservableField<CharSequence> description = viewModel == null ? null : viewModel.getDescription();
        updateRegistration(3, description);
        ObservableField<List<NomAttributesVm>> params = viewModel == null ? null : viewModel.getNomenclatureParams();
        updateRegistration(4, params);
        ObservableField<List<ModifierVm>> modifiers = viewModel == null ? null : viewModel.getModifiers();
        updateRegistration(5, modifiers);
        ObservableField<List<ru.gardetra.retail.compositions_decl.CompositionsFeature.DataSource.CompositionElement>> compositions = viewModel == null ? null : viewModel.getRetailAppliedModifiers();
        updateRegistration(6, compositions);
        ObservableBoolean compositionsEditable = viewModel == null ? null : viewModel.getRetailModifierEditBtnVisible();
        updateRegistration(7, compositionsEditable);
        ObservableField<List<ContentsNomenclatureVm>> contents = viewModel == null ? null : viewModel.getContentsNomenclatureVm();
        updateRegistration(8, contents);
        NomenclatureTypeModel typeValue = type == null ? null : type.get();
        BindingAdaptersKt.setNomenclatureType(this.catalogCardNomType, typeValue, false);
        // The type view is hidden exactly when no type value is present.
        ExtensionKt.visible(this.catalogCardNomType, typeValue != null);
        NomenclatureVatRate vatRateValue = vatRate == null ? null : vatRate.get();
        BindingAdaptersKt.setNomenclatureVatRate(this.catalogCardVatRate, vatRateValue, false, false, false);
        // The VAT rate view is shown only with a non-null rate.
        ExtensionKt.visible(this.catalogCardVatRate, vatRateValue != null);
        String codeValue = code == null ? null : code.get();
        TextViewBindingAdapter.setText(this.catalogCardCodeView, codeValue);
        // The visibility of the code view is decided by visibleIfNotBlank from the same value the
        // view shows.
        BindingAdaptersKt.visibleIfNotBlank(this.catalogCardCodeView, codeValue);
        CharSequence descriptionValue = description == null ? null : description.get();
        TextViewBindingAdapter.setText(this.catalogCardDescription, descriptionValue);
        BindingAdaptersKt.visibleIfNotBlank(this.catalogCardDescription, descriptionValue);
        List<NomAttributesVm> attributes = params == null ? null : params.get();
        // Reference check: only a new list object reaches setData, and null becomes an empty list.
        if (attributes != mShownParams) {
            mShownParams = attributes;
            this.catalogCardParams.setData(attributes == null ? Collections.emptyList() : attributes);
        }
        ExtensionKt.visible(this.catalogCardParams, attributes != null && !attributes.isEmpty());
        // Unlike the other lists, a null modifier list is passed through as null, together with a
        // fixed Boolean.FALSE.
        ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListViewKt.catalogNomSetModifiers(this.catalogCardNomenclatureModifiers, modifiers == null ? null : modifiers.get(), Boolean.FALSE);
        // The modifiers title follows the type value, so a type change also retitles this list.
        ru.gardetra.sbis.catalog_card.nom.view.NomModifiersListViewKt.catalogNomSetModifiersTitle(this.catalogCardNomenclatureModifiers, typeValue);
        // Skipped for a null view model, so the view keeps whatever state it was given on an
        // earlier pass.
        if (viewModel != null) {
            ru.gardetra.sbis.catalog_card.retail_modifiers.RetailNomModifiersListViewKt.retailNomSetBodyViewState(this.catalogCardRetailNomenclatureModifiers, viewModel);
        }
        List<ru.gardetra.retail.compositions_decl.CompositionsFeature.DataSource.CompositionElement> compositionList = compositions == null ? null : compositions.get();
        // A null composition list becomes an empty one, and editing is allowed only when the flag
        // observable exists and is true.
        ru.gardetra.sbis.catalog_card.retail_modifiers.RetailNomModifiersListViewKt.retailNomSetModifiers(this.catalogCardRetailNomenclatureModifiers,
            compositionList == null ? Collections.emptyList() : compositionList, compositionsEditable != null && compositionsEditable.get());
        ru.gardetra.sbis.catalog_card.retail_modifiers.RetailNomModifiersListViewKt.retailNomSetModifiersTitle(this.catalogCardRetailNomenclatureModifiers, typeValue);
        List<ContentsNomenclatureVm> contentList = contents == null ? null : contents.get();
        // No identity check here, so the contents list gets setData on every bind, with an empty
        // list when null.
        this.catalogCardNomenclatureContents.setData(contentList == null ? Collections.emptyList() : contentList);
    }

    /**
     * Last attribute list given to catalogCardParams, used for the reference check in bind.
     */
    private List<NomAttributesVm> mShownParams;
}
