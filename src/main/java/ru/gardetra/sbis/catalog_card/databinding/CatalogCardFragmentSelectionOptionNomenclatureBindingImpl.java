/*
 * Maps the one-root goods selection option layout; with no variables and no observed fields,
 * rebinding only clears the dirty flag.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;

/**
 * Maps the goods selection option; it binds no variables.
 */
public class CatalogCardFragmentSelectionOptionNomenclatureBindingImpl extends CatalogCardFragmentSelectionOptionNomenclatureBinding {

    public CatalogCardFragmentSelectionOptionNomenclatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root view; the two nulls mean no included layouts and no separately
        // mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CatalogCardFragmentSelectionOptionNomenclatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        takeViews(root, bindings);
    }

    @Override
    protected void bind(@Nullable Void viewModel) {
    }
}
