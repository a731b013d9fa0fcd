/*
 * Maps the group title row from a two-slot array, slot 1 being the title view, and writes only the
 * group name into it.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.gardetra.sbis.catalog_card.R;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;

/**
 * Binds the title row of an attribute group.
 */
public class CatalogCardItemAttrGroupBindingImpl extends CatalogCardItemAttrGroupBinding {

    public CatalogCardItemAttrGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the title; no included layouts and no other id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CatalogCardItemAttrGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SbisTextView) bindings[1]);
        takeViews(root, bindings);
    }

    @Override
    protected void bindTexts(@NonNull NomAttributesVm.Group viewModel, boolean expand) {
        // Only the label is set; there is no value view to fill, and expand is ignored.
        catalogCardLabel.setText(viewModel.getName());
    }
}
