/*
 * Shows the custom nomenclature code of the goods card in the right column, and sends a tap on the
 * code label to the view state's onClickCodes. bind reads the code field from the body state,
 * registers it in slot 0 so any later set triggers a rebind, and writes its current value to the
 * code view.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;

/**
 * Binds the barcode column of the retail goods card; a tap on the label opens the codes.
 */
public class CatalogCardLayoutColumnRightBindingImpl extends CatalogCardLayoutColumnRightBinding {

    public CatalogCardLayoutColumnRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardLayoutColumnRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the parent constructor's parameter order, slot 2 becomes catalogCardCode and
        // slot 1 catalogCardLabelCode; the 1 is the number of observed fields.
        super(bindingComponent, root, 1, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]);
        takeViews(root, bindings);
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel) {
        ObservableField<String> code = viewModel == null ? null : viewModel.getBodyViewState().getCustomNomenclature();
        updateRegistration(0, code);
        TextViewBindingAdapter.setText(this.catalogCardCode, code == null ? null : code.get());
        // With no view state the label gets a null action.
        BindingUtilsKtKt.setActionOnClick(this.catalogCardLabelCode, viewModel == null ? null : () -> {
            viewModel.onClickCodes();
            return Unit.INSTANCE;
        });
    }
}
