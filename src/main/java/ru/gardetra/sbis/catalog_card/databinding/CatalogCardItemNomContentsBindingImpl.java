/*
 * Fills a contents row once per bind: the name, a quantity text built from count and unit, the
 * name's colour from the deleted flag, and a start padding that grows with the row's depth.
 * Nothing is observed, so changes show only after rebinding.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;
import java.util.List;
import kotlin.Unit;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils;

/**
 * Binds a contents row: name (greyed when deleted), quantity with unit, indented by depth.
 */
public class CatalogCardItemNomContentsBindingImpl extends CatalogCardItemNomContentsBinding {

    public CatalogCardItemNomContentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 1 is the name view and slot 2 the quantity view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardItemNomContentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]);
        takeViews(root, bindings);
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.ContentsNomenclatureVm viewModel) {
        // A null model leaves text, colour and padding as they were.
        if (viewModel != null) {
            this.catalogCardName.setText(viewModel.getNomenclatureName());
            Double qty = viewModel.getQty();
            String unit = viewModel.getMeasurementUnitName();
            // A null quantity clears the text; a null unit gives the count alone; otherwise a
            // space and the unit follow the count, such as the formatted 2.0 then " kg".
            this.catalogCardQuantity.setText(qty == null ? null : TextFormatUtils.INSTANCE.formattingCountInList(qty) + (unit == null ? "" : " " + unit));
            // The deleted flag goes to contentColor, which styles the name view.
            BindingAdaptersKt.contentColor(this.catalogCardName, viewModel.getNomenclatureDeleted());
            // Start padding is the dimension times depth, so with a 16 px dimension depth 0 gives
            // 0 and depth 2 gives 32; it is replaced on each bind, so recycled rows do not add up
            // indentation, and top, end and bottom keep their values.
            getRoot().setPaddingRelative(getRoot().getResources().getDimensionPixelSize(R.dimen.catalog_card_group_params_margin) * viewModel.getDepth(),
                getRoot().getPaddingTop(), getRoot().getPaddingEnd(), getRoot().getPaddingBottom());
        }
    }
}
