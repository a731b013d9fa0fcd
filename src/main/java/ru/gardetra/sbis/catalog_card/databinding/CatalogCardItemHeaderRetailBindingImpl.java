/*
 * Sets the header name from the model's observable name field and stays subscribed to it, so later
 * changes to that field update the text without another bind call.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the name on the retail goods card.
 */
public class CatalogCardItemHeaderRetailBindingImpl extends CatalogCardItemHeaderRetailBinding {

    public CatalogCardItemHeaderRetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has two slots; only slot 1, the name view, is read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CatalogCardItemHeaderRetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 matches the single registration slot that bind uses.
        super(bindingComponent, root, 1, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]);
        takeViews(root, bindings);
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel) {
        ObservableField<String> name = viewModel == null ? null : viewModel.getName();
        // Slot 0 tracks the current name field; a null model registers null, which drops the
        // listener left by a previous model.
        updateRegistration(0, name);
        // A null model or null field value clears the text rather than leaving the old name.
        TextViewBindingAdapter.setText(this.catalogCardName, name == null ? null : name.get());
    }
}
