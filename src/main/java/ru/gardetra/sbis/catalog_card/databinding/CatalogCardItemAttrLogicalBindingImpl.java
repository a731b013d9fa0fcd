/*
 * Maps the yes/no row and writes the attribute name into the label and a yes or no string resource
 * into the value.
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
 * Binds a yes/no attribute row.
 */
public class CatalogCardItemAttrLogicalBindingImpl extends CatalogCardItemAttrLogicalBinding {

    public CatalogCardItemAttrLogicalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardItemAttrLogicalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 of the three-slot array are the label and the value view.
        super(bindingComponent, root, (ru.gardetra.sbis.catalog_card.nom.view.TextViewWithDots) bindings[1], (SbisTextView) bindings[2]);
        takeViews(root, bindings);
    }

    @Override
    protected void bindTexts(@NonNull NomAttributesVm.Logical viewModel, boolean expand) {
        catalogCardLabel.setText(viewModel.getName());
        // true shows catalog_card_yes and false shows catalog_card_no; the value is never shown as
        // raw text, and expand is ignored.
        catalogCardValue.setText(viewModel.getValue() ? R.string.catalog_card_yes : R.string.catalog_card_no);
    }
}
