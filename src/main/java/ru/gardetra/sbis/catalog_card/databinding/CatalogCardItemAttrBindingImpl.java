/*
 * Maps the text attribute row and fills it. The label gets the attribute name, and the value view
 * gets the value together with its trailing label. The value view is then passed, with the expand
 * flag, to expandMaxLines.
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
 * Binds a text attribute row.
 */
public class CatalogCardItemAttrBindingImpl extends CatalogCardItemAttrBinding {

    public CatalogCardItemAttrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 and 2 of this three-slot array hold the label and value views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardItemAttrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ru.gardetra.sbis.catalog_card.nom.view.TextViewWithDots) bindings[1], (SbisTextView) bindings[2]);
        takeViews(root, bindings);
    }

    @Override
    protected void bindTexts(@NonNull NomAttributesVm.Text viewModel, boolean expand) {
        catalogCardLabel.setText(viewModel.getName());
        BindingAdaptersKt.setTextWithLabel(catalogCardValue, viewModel.getValue(), viewModel.getLabelAfter());
        // expand reaches only expandMaxLines, with 5 as its last argument; the header, nutrition
        // value, group and yes/no rows ignore expand.
        BindingAdaptersKt.expandMaxLines(catalogCardValue, expand, 5);
    }
}
