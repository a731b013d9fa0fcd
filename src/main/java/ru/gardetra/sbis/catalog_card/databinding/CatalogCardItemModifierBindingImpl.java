/*
 * Copies a modifier's name and price from the model's child into the row once per bind call.
 * Nothing is observed, so a change in the model appears only after the next bind.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils;

/**
 * Binds a modifier row: name and price.
 */
public class CatalogCardItemModifierBindingImpl extends CatalogCardItemModifierBinding {

    public CatalogCardItemModifierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 1 is the name view and slot 2 the price view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardItemModifierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as no observable field is registered.
        super(bindingComponent, root, 0, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]);
        takeViews(root, bindings);
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm viewModel) {
        // With a null model both views keep whatever text they had before, for example from a
        // recycled row.
        if (viewModel != null) {
            this.catalogCardName.setText(viewModel.getChild().getName());
            Double price = viewModel.getChild().getPrice();
            // A null price clears the price text; otherwise formatSum builds it from the number.
            this.catalogCardPrice.setText(price == null ? null : TextFormatUtils.INSTANCE.formatSum(price, true));
        }
    }
}
