/*
 * Declares the binding type for the text-resource attribute row. It holds the label and value
 * views, the three bindable inputs (padding, width and view model), and static factories that
 * inflate or bind the catalog_card_item_attr_text_res layout. Subclasses implement the three
 * setters. The getters only return the stored field and may return null before a setter has run.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import ru.gardetra.sbis.catalog_card.R;

public abstract class CatalogCardItemAttrTextResBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ru.gardetra.sbis.catalog_card.nom.view.TextViewWithDots catalogCardLabel;
    @NonNull
    public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardValue;

    /**
     * A Float object, so it may be null until setPadding is called.
     */
    @Bindable
    protected java.lang.Float mPadding;
    /**
     * Held as an ObservableInt rather than a plain int, so its value can change while the same
     * object stays set.
     */
    @Bindable
    protected androidx.databinding.ObservableInt mWidth;
    @Bindable
    protected ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.TextRes mViewModel;

    /**
     * _localFieldCount is passed straight to the base class. The two views are stored as given and
     * cannot be replaced afterwards.
     */
    public CatalogCardItemAttrTextResBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.gardetra.sbis.catalog_card.nom.view.TextViewWithDots catalogCardLabel
        , ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catalogCardLabel = catalogCardLabel;
        this.catalogCardValue = catalogCardValue;
    }
    public abstract void setPadding(@Nullable java.lang.Float Padding);
    @Nullable
    public java.lang.Float getPadding() {
        return mPadding;
    }
    public abstract void setWidth(@Nullable androidx.databinding.ObservableInt Width);
    @Nullable
    public androidx.databinding.ObservableInt getWidth() {
        return mWidth;
    }
    public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.TextRes ViewModel);
    @Nullable
    public ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.TextRes getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is false, root only provides layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static CatalogCardItemAttrTextResBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CatalogCardItemAttrTextResBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static CatalogCardItemAttrTextResBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CatalogCardItemAttrTextResBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the next method, with the layout id fixed to this
        // row's layout.
        return androidx.databinding.ViewDataBinding.<CatalogCardItemAttrTextResBinding>inflateInternal(inflater, R.layout.catalog_card_item_attr_text_res, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CatalogCardItemAttrTextResBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view to a hierarchy
        // itself.
        return androidx.databinding.ViewDataBinding.<CatalogCardItemAttrTextResBinding>inflateInternal(inflater, R.layout.catalog_card_item_attr_text_res, null, false, component);
    }
    @Deprecated
    public static CatalogCardItemAttrTextResBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind result is cast to this type for the caller.
        return (CatalogCardItemAttrTextResBinding)bind(component, view, R.layout.catalog_card_item_attr_text_res);
    }
}
