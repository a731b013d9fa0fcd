package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.BR;
import ru.gardetra.sbis.catalog_card.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState;
import ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ContentsNomenclatureVm;
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel;
import ru.gardetra.sbis.catalog_common.data.NomenclatureVatRate;
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils;

/**
 * Binds serial number entry of a sale line: the field both ways, adding, the entered numbers with removal, and their count.
 */
public class CatalogCardSerialNumberInputBindingImpl extends CatalogCardSerialNumberInputBinding {

    private boolean mDirty = true;

    public CatalogCardSerialNumberInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private CatalogCardSerialNumberInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[4]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (ru.gardetra.sbis.catalog_card.nom.view.SerialNumbersView) bindings[6]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[5]);
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        TextViewBindingAdapter.setTextWatcher(this.catalogCardSerialNumberInputField, null, null, null, () -> {
            SaleNomenclatureViewState viewModel = mViewModel;
            if (viewModel != null) {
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirty) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        SaleNomenclatureViewState viewModel = mViewModel;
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
        ExtensionKt.visible(getRoot(), snControl != null && snControl.get());
        TextViewBindingAdapter.setText(this.catalogCardSerialNumberInputField, input == null ? null : input.get());
        List<String> shown = new ArrayList<>();
        if (serialNumbers != null) {
            for (String number : serialNumbers) {
                if (number != null) {
                    shown.add(number);
                }
            }
        }
        this.catalogCardSerialNumbers.setData(shown);
        BindingAdaptersKt.setCountSerialNumbers(this.catalogCardSerialNumbersCount, shown.size(), quantity == null ? null : quantity.get(),
            viewModel == null ? null : viewModel.getBodyViewState().getNomenclatureType().get());
        ExtensionKt.visible(this.catalogCardSerialNumbersCount, countVisible != null && countVisible.get());
    }
}
