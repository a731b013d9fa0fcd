/*
 * Maps the nutrition header row: slots 1 and 2 of the three-slot array are the label and value
 * views, whose tags takeViews then clears.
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
 * Binds the nutrition header row and the value beside it.
 */
public class CatalogCardItemAttrCalorificHeaderBindingImpl extends CatalogCardItemAttrCalorificHeaderBinding {

    public CatalogCardItemAttrCalorificHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardItemAttrCalorificHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SbisTextView) bindings[1], (SbisTextView) bindings[2]);
        takeViews(root, bindings);
    }

    @Override
    protected void bindTexts(@NonNull NomAttributesVm.CalorificHeader viewModel, boolean expand) {
        // The label is a fixed string resource; the view model supplies only the value.
        catalogCardLabel.setText(R.string.catalog_card_calorific_header);
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals what it
        // already shows, so rebinding an unchanged value does not reset the view.
        TextViewBindingAdapter.setText(catalogCardValue, viewModel.getValue());
    }
}
