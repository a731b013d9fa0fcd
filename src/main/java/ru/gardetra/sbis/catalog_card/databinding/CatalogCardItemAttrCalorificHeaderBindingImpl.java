package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.BR;
import ru.gardetra.sbis.catalog_card.R;
import kotlin.Unit;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;

/**
 * Binds the nutrition header row: its title and the value shown beside it.
 */
public class CatalogCardItemAttrCalorificHeaderBindingImpl extends CatalogCardItemAttrCalorificHeaderBinding {

    private boolean mDirty = true;

    public CatalogCardItemAttrCalorificHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardItemAttrCalorificHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]);
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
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
        if (BR.padding == variableId) {
            setPadding((java.lang.Float) variable);
        } else if (BR.width == variableId) {
            setWidth((androidx.databinding.ObservableInt) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.CalorificHeader) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPadding(@Nullable java.lang.Float padding) {
        this.mPadding = padding;
        invalidateAll();
        notifyPropertyChanged(BR.padding);
    }

    @Override
    public void setWidth(@Nullable androidx.databinding.ObservableInt width) {
        this.mWidth = width;
        invalidateAll();
        notifyPropertyChanged(BR.width);
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.CalorificHeader viewModel) {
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
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.CalorificHeader viewModel = mViewModel;
        ObservableInt width = mWidth;
        updateRegistration(0, width);
        ObservableBoolean expand = viewModel == null ? null : viewModel.getExpand();
        updateRegistration(1, expand);
        if (width != null) {
            BindingAdaptersKt.setBindingLayoutWidth(this.catalogCardLabel, width.get());
        }
        ViewBindingAdapter.setPaddingStart(this.catalogCardLabel, safeUnbox(mPadding));
        if (viewModel != null) {
            this.catalogCardLabel.setText(R.string.catalog_card_calorific_header);
            TextViewBindingAdapter.setText(this.catalogCardValue, viewModel.getValue());
            BindingUtilsKtKt.setActionOnClick(getRoot(), () -> {
                viewModel.changeExpand();
                return Unit.INSTANCE;
            });
        }
    }
}
