/*
 * Fills the production info layout from NomenclatureBodyViewState: the description text comes from
 * the observable prodInfoDescription, and the whole block's visibility follows that same text.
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
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;

/**
 * Binds the production details; hidden while they are blank.
 */
public class CatalogCardProdInfoBindingImpl extends CatalogCardProdInfoBinding {

    public CatalogCardProdInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a 3-slot array; slot 1 becomes the title
        // and slot 2 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardProdInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]);
        takeViews(root, bindings);
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModel) {
        ObservableField<CharSequence> description = viewModel == null ? null : viewModel.getProdInfoDescription();
        // Registering the field as local slot 0, the single slot declared to the base, makes
        // ViewDataBinding watch it for changes; passing null drops the earlier registration.
        updateRegistration(0, description);
        CharSequence value = description == null ? null : description.get();
        TextViewBindingAdapter.setText(this.catalogCardProdInfoDescription, value);
        // With no view model the value is null, so the text is cleared and the same null goes to
        // visibleIfNotBlank.
        BindingAdaptersKt.visibleIfNotBlank(getRoot(), value);
    }
}
