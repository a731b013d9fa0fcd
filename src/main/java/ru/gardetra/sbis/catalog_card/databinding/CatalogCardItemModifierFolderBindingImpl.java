/*
 * Puts the group's name from the model's child into the row once per bind, without observing
 * anything.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;

/**
 * Binds a modifier group row: its name.
 */
public class CatalogCardItemModifierFolderBindingImpl extends CatalogCardItemModifierFolderBinding {

    public CatalogCardItemModifierFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots; slot 1 is the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CatalogCardItemModifierFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]);
        takeViews(root, bindings);
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm viewModel) {
        // A null model leaves the previous text on the view.
        if (viewModel != null) {
            this.catalogCardName.setText(viewModel.getChild().getName());
        }
    }
}
