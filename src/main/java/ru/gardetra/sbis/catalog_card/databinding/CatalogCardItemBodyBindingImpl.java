/*
 * Fills the goods card body from a NomenclatureBodyViewState. Four of its observables sit in fixed
 * registration slots, so a change to any of them reruns bind. bind rereads every value on each
 * pass, switches the description between read-only text and an edit field by change mode,
 * refreshes the attribute list only when a new list object arrives, and forwards the view model to
 * the two included layouts. Text typed in the edit field goes back into inputDescription through a
 * watcher set up once in the constructor.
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
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm;

/**
 * Binds the goods card body: description (edited in change mode), type, VAT rate, category, marking and attribute rows.
 */
public class CatalogCardItemBodyBindingImpl extends CatalogCardItemBodyBinding {

    /**
     * Six binding slots; the root at index 0 holds the VAT rate/type layout and the marking
     * layout, which land in slots 4 and 5 as the constructor casts expect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        sIncludes.setIncludes(0, new String[] {"catalog_card_layout_nom_type_vat_rate", "catalog_card_layout_marked_production_group"}, new int[] {4, 5},
            new int[] {R.layout.catalog_card_layout_nom_type_vat_rate, R.layout.catalog_card_layout_marked_production_group});
    }

    public CatalogCardItemBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the six entries the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private CatalogCardItemBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four observables registered in bind. Slot map: 1 description
        // text, 2 edit field, 3 attribute list, 4 type/VAT include, 5 marking include.
        super(bindingComponent, root, 4, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1], (android.widget.EditText) bindings[2], (CatalogCardLayoutMarkedProductionGroupBinding) bindings[5], (CatalogCardLayoutNomTypeVatRateBinding) bindings[4], (ru.gardetra.sbis.catalog_card.nom.view.NomenclatureParamsListView) bindings[3]);
        // The two included bindings are handed over together with the views.
        takeViews(root, bindings, catalogCardNomTypeVatRate, catalogCardMarkedProductionGroupLayout);
        // mViewModel is read on every text change, so typing while no view model is set is
        // ignored; otherwise each change replaces inputDescription with the field's current
        // string.
        TextViewBindingAdapter.setTextWatcher(this.catalogCardDescriptionEdit, null, null, null, () -> {
            NomenclatureBodyViewState viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getInputDescription().set(TextViewBindingAdapter.getTextString(this.catalogCardDescriptionEdit));
            }
        });
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModel) {
        // A null view model registers null in each slot, which drops any earlier listener for that
        // slot.
        ObservableBoolean changeMode = viewModel == null ? null : viewModel.getChangeMode();
        updateRegistration(0, changeMode);
        ObservableField<CharSequence> description = viewModel == null ? null : viewModel.getDescription();
        updateRegistration(1, description);
        ObservableField<String> inputDescription = viewModel == null ? null : viewModel.getInputDescription();
        updateRegistration(2, inputDescription);
        ObservableField<List<NomAttributesVm>> params = viewModel == null ? null : viewModel.getNomenclatureParams();
        updateRegistration(3, params);
        // False when the view model or its change mode is missing, so a bare binding shows the
        // read-only layout.
        boolean edit = changeMode != null && changeMode.get();
        CharSequence descriptionText = description == null ? null : description.get();
        TextViewBindingAdapter.setText(this.catalogCardDescription, descriptionText);
        // The read-only text shows only outside change mode and when it is non-empty. For example,
        // "" is hidden, and "Milk" is shown unless edit is true.
        ExtensionKt.visible(this.catalogCardDescription, !edit && descriptionText != null && descriptionText.length() > 0);
        TextViewBindingAdapter.setText(this.catalogCardDescriptionEdit, inputDescription == null ? null : inputDescription.get());
        ExtensionKt.visible(this.catalogCardDescriptionEdit, edit);
        List<NomAttributesVm> attributes = params == null ? null : params.get();
        // Identity comparison, so rebinding with the same list object, for example after change
        // mode toggles, does not reset the list view. A null list is passed on as an empty list.
        if (attributes != mShownParams) {
            mShownParams = attributes;
            this.catalogCardParams.setData(attributes == null ? Collections.emptyList() : attributes);
        }
        // The list stays hidden for both a null list and an empty one.
        ExtensionKt.visible(this.catalogCardParams, attributes != null && !attributes.isEmpty());
        // Both included layouts get the same body view model on every pass, including null.
        this.catalogCardNomTypeVatRate.setViewModel(viewModel);
        this.catalogCardMarkedProductionGroupLayout.setViewModel(viewModel);
    }

    /**
     * List object last passed to catalogCardParams; bind compares against it by reference.
     */
    private List<NomAttributesVm> mShownParams;
}
