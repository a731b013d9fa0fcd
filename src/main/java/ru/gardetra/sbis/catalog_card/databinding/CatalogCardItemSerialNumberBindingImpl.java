/*
 * Maps the two views of a serial number row into the binding and binds no data.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;

/**
 * Maps the serial number row; its text and remove action are set by SerialNumbersView.
 */
public class CatalogCardItemSerialNumberBindingImpl extends CatalogCardItemSerialNumberBinding {

    public CatalogCardItemSerialNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardItemSerialNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds the remove icon and slot 1 the serial number text; exchanging these casts
        // would swap the two fields.
        super(bindingComponent, root, 0, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]);
        takeViews(root, bindings);
    }

    /**
     * Empty, because the model type is Void and no view is filled from data.
     */
    @Override
    protected void bind(@Nullable Void viewModel) {
    }
}
