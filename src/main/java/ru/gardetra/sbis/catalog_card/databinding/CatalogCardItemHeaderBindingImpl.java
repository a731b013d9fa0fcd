/*
 * Binds the name and short name fields of the goods card to a NomenclatureViewState in both
 * directions. The layout has several top-level views, so the constructor maps an array of roots.
 * Watchers set up there copy typed text into name and shortName, and bind pushes the observable
 * values back into the fields. bind also enables the fields only in change mode, sets or clears an
 * error on the name, and hides an empty short name outside change mode.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState;

/**
 * Binds name and short name of the goods card both ways; they are editable in change mode.
 */
public class CatalogCardItemHeaderBindingImpl extends CatalogCardItemHeaderBinding {

    public CatalogCardItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects the two edit fields across all top-level roots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, null));
    }

    private CatalogCardItemHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root. Four local fields match the four registrations in
        // bind.
        super(bindingComponent, roots[0], 4, (android.widget.EditText) bindings[0], (android.widget.EditText) bindings[1]);
        takeViews(roots, bindings);
        // Each watcher reads mViewModel at the moment of the edit, so text changed with no view
        // model set is not stored; otherwise the field's whole string replaces the observable
        // value.
        TextViewBindingAdapter.setTextWatcher(this.catalogCardName, null, null, null, () -> {
            NomenclatureViewState viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getName().set(TextViewBindingAdapter.getTextString(this.catalogCardName));
            }
        });
        TextViewBindingAdapter.setTextWatcher(this.catalogCardShortName, null, null, null, () -> {
            NomenclatureViewState viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getShortName().set(TextViewBindingAdapter.getTextString(this.catalogCardShortName));
            }
        });
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel) {
        // Slots 0 to 3 hold name, short name, change mode and the name error flag; a null view
        // model clears all four.
        ObservableField<String> name = viewModel == null ? null : viewModel.getName();
        updateRegistration(0, name);
        ObservableField<String> shortName = viewModel == null ? null : viewModel.getShortName();
        updateRegistration(1, shortName);
        ObservableBoolean changeMode = viewModel == null ? null : viewModel.getChangeMode();
        updateRegistration(2, changeMode);
        ObservableBoolean nameError = viewModel == null ? null : viewModel.getNameInputError();
        updateRegistration(3, nameError);
        // False without a view model or change mode, which leaves both fields disabled.
        boolean edit = changeMode != null && changeMode.get();
        TextViewBindingAdapter.setText(this.catalogCardName, name == null ? null : name.get());
        this.catalogCardName.setEnabled(edit);
        // When the error flag is true, the message comes from the field's context resources; a
        // false or missing flag passes null, which removes the error.
        this.catalogCardName.setError(nameError != null && nameError.get()
            ? this.catalogCardName.getContext().getString(R.string.catalog_card_error_msg_empty_field) : null);
        String shortNameValue = shortName == null ? null : shortName.get();
        TextViewBindingAdapter.setText(this.catalogCardShortName, shortNameValue);
        this.catalogCardShortName.setEnabled(edit);
        // The short name stays visible while editing even when empty. Outside change mode it shows
        // only with text: "" is hidden, and "Cola" is shown.
        ExtensionKt.visible(this.catalogCardShortName, edit || (shortNameValue != null && !shortNameValue.isEmpty()));
    }
}
