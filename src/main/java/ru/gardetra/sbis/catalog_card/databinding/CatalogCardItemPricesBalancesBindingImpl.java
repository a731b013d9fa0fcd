package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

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
 * Binds the price of the goods card both ways (editable in change mode), with the balance and units below it.
 */
public class CatalogCardItemPricesBalancesBindingImpl extends CatalogCardItemPricesBalancesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        sIncludes.setIncludes(0,
            new String[] {"catalog_card_item_balance"},
            new int[] {3},
            new int[] {R.layout.catalog_card_item_balance});
    }

    private boolean mDirty = true;

    public CatalogCardItemPricesBalancesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private CatalogCardItemPricesBalancesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CatalogCardItemBalanceBinding) bindings[3]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]
            , (ru.gardetra.sbis.catalog_card.nom.view.InputFieldView) bindings[2]);
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setContainedBinding(this.catalogCardItemBalance);
        setRootTag(root);
        TextViewBindingAdapter.setTextWatcher(this.catalogCardPrice, null, null, null, () -> {
            NomenclatureViewState viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getPrice().set(TextViewBindingAdapter.getTextString(this.catalogCardPrice));
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        catalogCardItemBalance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirty) {
                return true;
            }
        }
        if (catalogCardItemBalance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        catalogCardItemBalance.setLifecycleOwner(lifecycleOwner);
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
        NomenclatureViewState viewModel = mViewModel;
        ObservableField<String> price = viewModel == null ? null : viewModel.getPrice();
        updateRegistration(0, price);
        ObservableBoolean changeMode = viewModel == null ? null : viewModel.getChangeMode();
        updateRegistration(1, changeMode);
        ObservableBoolean priceError = viewModel == null ? null : viewModel.getPriceInputError();
        updateRegistration(2, priceError);
        TextViewBindingAdapter.setText(this.catalogCardPrice, price == null ? null : price.get());
        this.catalogCardPrice.setEnabled(changeMode != null && changeMode.get());
        this.catalogCardPrice.setError(priceError != null && priceError.get()
            ? this.catalogCardPrice.getContext().getString(R.string.catalog_card_error_msg_empty_field) : null);
        this.catalogCardItemBalance.setViewModel(viewModel);
        executeBindingsOn(catalogCardItemBalance);
    }
}
