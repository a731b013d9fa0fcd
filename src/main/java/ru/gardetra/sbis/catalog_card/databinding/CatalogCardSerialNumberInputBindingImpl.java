/*
 * Connects a sale line's serial number entry to SaleNomenclatureViewState. The constructor
 * installs the listeners once: a text watcher copies the field text into serialNumberInput, the
 * add button calls onClickAddSerialnumber, and the list's remove callback passes the index to
 * onClickRemoveSerialNumber. bind registers five observables and uses them to set visibility, the
 * field text, the shown numbers and the count label.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;
import java.util.ArrayList;
import java.util.List;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState;
import ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState;

/**
 * Binds serial number entry of a sale line: the field both ways, adding, the entered numbers with removal, and their count.
 */
public class CatalogCardSerialNumberInputBindingImpl extends CatalogCardSerialNumberInputBinding {

    public CatalogCardSerialNumberInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private CatalogCardSerialNumberInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7-slot array maps 4 to the add button, 1 to the label, 3 to the field, 2 to the row,
        // 6 to the list and 5 to the count; 5 local fields match registrations 0 to 4.
        super(bindingComponent, root, 5, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[4], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1], (android.widget.EditText) bindings[3], (android.widget.LinearLayout) bindings[2], (ru.gardetra.sbis.catalog_card.nom.view.SerialNumbersView) bindings[6], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[5]);
        takeViews(root, bindings);
        TextViewBindingAdapter.setTextWatcher(this.catalogCardSerialNumberInputField, null, null, null, () -> {
            // Each listener reads mViewModel when the event fires, so it follows the latest bound
            // view model and does nothing while none is bound.
            SaleNomenclatureViewState viewModel = mViewModel;
            if (viewModel != null) {
                // TextViewBindingAdapter.setText in bind skips text equal to the current content,
                // so the value echoed back through serialNumberInput does not reset the field
                // while typing.
                viewModel.getSerialNumberInput().set(TextViewBindingAdapter.getTextString(this.catalogCardSerialNumberInputField));
            }
        });
        this.catalogCardBtnAddSerialNumber.setOnClickListener(view -> {
            SaleNomenclatureViewState viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onClickAddSerialnumber();
            }
        });
        this.catalogCardSerialNumbers.setOnClickRemoveListener(index -> {
            SaleNomenclatureViewState viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onClickRemoveSerialNumber(index);
            }
        });
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel) {
        ObservableBoolean snControl = viewModel == null ? null : viewModel.isSnControl();
        updateRegistration(0, snControl);
        ObservableField<String> input = viewModel == null ? null : viewModel.getSerialNumberInput();
        updateRegistration(1, input);
        ObservableList<String> serialNumbers = viewModel == null ? null : viewModel.getSerialNumbers();
        updateRegistration(2, serialNumbers);
        ObservableField<String> quantity = viewModel == null ? null : viewModel.getQuantitySelling();
        updateRegistration(3, quantity);
        ObservableBoolean countVisible = viewModel == null ? null : viewModel.isSnLabelCountVisible();
        updateRegistration(4, countVisible);
        // The whole block shows only when snControl is true; a null view model or field hides it.
        ExtensionKt.visible(getRoot(), snControl != null && snControl.get());
        TextViewBindingAdapter.setText(this.catalogCardSerialNumberInputField, input == null ? null : input.get());
        // Null entries are dropped before display and counting: for ["A", null, "B"] the list
        // shows two numbers and the count gets 2.
        List<String> shown = new ArrayList<>();
        if (serialNumbers != null) {
            for (String number : serialNumbers) {
                if (number != null) {
                    shown.add(number);
                }
            }
        }
        this.catalogCardSerialNumbers.setData(shown);
        // The count label gets the number of shown entries, the quantity sold as text and the
        // nomenclature type from the body view state; with no view model the quantity and type are
        // null.
        BindingAdaptersKt.setCountSerialNumbers(this.catalogCardSerialNumbersCount, shown.size(), quantity == null ? null : quantity.get(),
            viewModel == null ? null : viewModel.getBodyViewState().getNomenclatureType().get());
        // The count label's visibility is separate from the block's: it shows only when
        // isSnLabelCountVisible is true.
        ExtensionKt.visible(this.catalogCardSerialNumbersCount, countVisible != null && countVisible.get());
    }
}
