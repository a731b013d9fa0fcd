/*
 * Binds the business_item_breadcrumbs layout, which exposes one TextView, productPath, and takes a
 * BreadCrumbsVm as its only bindable variable. The static inflate and bind methods all funnel into
 * the component-taking overloads, which either inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an already inflated view.
 * BusinessItemBreadcrumbsBindingImpl supplies setViewModel and the actual rebinding.
 */
package ru.gardetra.sbis.business.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.business.common.R;
import ru.gardetra.sbis.business.common.ui.viewmodel.BreadCrumbsVm;

@SuppressWarnings("all")
public abstract class BusinessItemBreadcrumbsBinding extends ViewDataBinding {
    @NonNull
    public final TextView productPath;
    /**
     * Null until setViewModel runs; executeBindings in the subclass reads the breadcrumbs and
     * style from it.
     */
    @Bindable
    protected BreadCrumbsVm mViewModel;

    public BusinessItemBreadcrumbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView productPath) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productPath = productPath;
    }

    /**
     * The implementation registers the model for change notifications, stores it and schedules a
     * rebind, so writing mViewModel directly would skip both the registration and the rebind.
     */
    public abstract void setViewModel(@Nullable BreadCrumbsVm viewModel);

    @Nullable
    public BreadCrumbsVm getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BusinessItemBreadcrumbsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BusinessItemBreadcrumbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view must be the root of a business_item_breadcrumbs
     * layout.
     */
    public static BusinessItemBreadcrumbsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BusinessItemBreadcrumbsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BusinessItemBreadcrumbsBinding>inflateInternal(inflater, R.layout.business_item_breadcrumbs, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BusinessItemBreadcrumbsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BusinessItemBreadcrumbsBinding>inflateInternal(inflater, R.layout.business_item_breadcrumbs, null, false, component);
    }

    @Deprecated
    public static BusinessItemBreadcrumbsBinding bind(@NonNull View view, @Nullable Object component) {
        return (BusinessItemBreadcrumbsBinding)bind(component, view, R.layout.business_item_breadcrumbs);
    }
}
