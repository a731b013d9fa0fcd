/*
 * Maps the title view into the binding; no data is bound.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;

/**
 * Maps the section title row.
 */
public class CatalogCardItemTitleBindingImpl extends CatalogCardItemTitleBinding {

    public CatalogCardItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots; slot 1 is the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CatalogCardItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]);
        takeViews(root, bindings);
    }

    /**
     * Empty: with a Void model nothing is set here.
     */
    @Override
    protected void bind(@Nullable Void viewModel) {
    }
}
