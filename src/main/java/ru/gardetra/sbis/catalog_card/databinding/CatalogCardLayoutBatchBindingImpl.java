/*
 * Shows the batch of a sale line from the view state's indicated-batch field. A tap anywhere on
 * the row goes to the view state. bind is the only method that reads the state, and it runs again
 * whenever the registered batch field changes.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;
import kotlin.Unit;
import androidx.databinding.ObservableField;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;

/**
 * Binds the goods batch of a sale line; a tap opens the batch choice.
 */
public class CatalogCardLayoutBatchBindingImpl extends CatalogCardLayoutBatchBinding {

    public CatalogCardLayoutBatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardLayoutBatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 and slot 1 go to the parent constructor, and the 1 declares one observable slot,
        // matching the single updateRegistration(0, ...) in bind.
        super(bindingComponent, root, 1, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]);
        takeViews(root, bindings);
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel) {
        ObservableField<ru.gardetra.sbis.cashboxes_lite_decl.model.IndicatedBatch> batch = viewModel == null ? null : viewModel.getIndicatedBatch();
        // After this registration, a later set on the field triggers a rebind; a null field clears
        // slot 0 instead.
        updateRegistration(0, batch);
        ru.gardetra.sbis.cashboxes_lite_decl.model.IndicatedBatch batchValue = batch == null ? null : batch.get();
        BindingAdaptersKt.setBatch(this.catalogCardBatchLabel, batchValue);
        BindingAdaptersKt.setBatchBestBefore(this.catalogCardBatchBestBefore, batchValue);
        // The lambda returns Unit.INSTANCE because the action is a Kotlin function type; with no
        // view state the row gets a null action.
        BindingUtilsKtKt.setActionOnClick(getRoot(), viewModel == null ? null : () -> {
            viewModel.onClickBatch();
            return Unit.INSTANCE;
        });
    }
}
