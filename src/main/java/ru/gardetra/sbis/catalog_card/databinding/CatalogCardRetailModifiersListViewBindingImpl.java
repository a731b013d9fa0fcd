/*
 * Wires the edit-modifiers button of the retail modifiers layout to the click action exposed by
 * NomenclatureBodyViewState; the title and container get no bound values.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;

/**
 * Binds the edit button of the applied compositions.
 */
public class CatalogCardRetailModifiersListViewBindingImpl extends CatalogCardRetailModifiersListViewBinding {

    public CatalogCardRetailModifiersListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CatalogCardRetailModifiersListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 of the 4-slot array become the edit button, container and title; 0
        // local fields because nothing observable is registered.
        super(bindingComponent, root, 0, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[3], (android.widget.LinearLayout) bindings[2], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]);
        takeViews(root, bindings);
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModel) {
        // The action is read once per bind, not observed, so a changed action reaches the button
        // only on the next bind; with no view model null is passed.
        BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnEditModifiers, viewModel == null ? null : viewModel.getOnClickRetailEditModifiers());
    }
}
