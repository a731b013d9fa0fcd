/*
 * Maps the nutrition value row into its label and value views and fills them from the
 * CalorificItem: the name goes to the label and the value to the value view.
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
 * Binds a nutrition value row.
 */
public class CatalogCardItemAttrCalorificItemBindingImpl extends CatalogCardItemAttrCalorificItemBinding {

    public CatalogCardItemAttrCalorificItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardItemAttrCalorificItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read the views from the array before takeViews clears their tags; the views
        // stay reachable through the fields afterwards.
        super(bindingComponent, root, (ru.gardetra.sbis.catalog_card.nom.view.TextViewWithDots) bindings[1], (SbisTextView) bindings[2]);
        takeViews(root, bindings);
    }

    @Override
    protected void bindTexts(@NonNull NomAttributesVm.CalorificItem viewModel, boolean expand) {
        catalogCardLabel.setText(viewModel.getName());
        // Unlike the text row there is no setTextWithLabel or expandMaxLines call, and expand is
        // ignored.
        TextViewBindingAdapter.setText(catalogCardValue, viewModel.getValue());
    }
}
