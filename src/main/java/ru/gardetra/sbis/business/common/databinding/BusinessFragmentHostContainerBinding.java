/*
 * Binds the business_fragment_host_container layout, exposing a FragmentContainerView, a
 * ConstraintLayout and an included toolbar whose own binding is kept, with a ToolbarContract as
 * the single bindable variable. Callers get an instance from an inflate overload or from bind on
 * an existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the actual inflating or
 * binding. The concrete subclass implements setViewModel and keeps mViewModel in step with it.
 */
package ru.gardetra.sbis.business.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ru.gardetra.sbis.business.common.R;
import ru.gardetra.sbis.business.common.ui.base.contract.ToolbarContract;

@SuppressWarnings("all")
public abstract class BusinessFragmentHostContainerBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView container;
    @NonNull
    public final ConstraintLayout hostContainer;
    /**
     * Binding of the included toolbar layout, so the toolbar's views are reached through this
     * object rather than directly on this class.
     */
    @NonNull
    public final BusinessToolbarViewBinding toolbarContainer;
    /**
     * Written only by the subclass's setViewModel; getViewModel just reads it, so it stays null
     * until a model is set.
     */
    @Bindable
    protected ToolbarContract mViewModel;

    /**
     * Only stores the view references; _localFieldCount is the number of observable objects this
     * binding can track, and it is handed on to ViewDataBinding.
     */
    public BusinessFragmentHostContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView container, ConstraintLayout hostContainer,
            BusinessToolbarViewBinding toolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.hostContainer = hostContainer;
        this.toolbarContainer = toolbarContainer;
    }

    public abstract void setViewModel(@Nullable ToolbarContract viewModel);

    @Nullable
    public ToolbarContract getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BusinessFragmentHostContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BusinessFragmentHostContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BusinessFragmentHostContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BusinessFragmentHostContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BusinessFragmentHostContainerBinding>inflateInternal(inflater, R.layout.business_fragment_host_container, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BusinessFragmentHostContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BusinessFragmentHostContainerBinding>inflateInternal(inflater, R.layout.business_fragment_host_container, null, false, component);
    }

    @Deprecated
    public static BusinessFragmentHostContainerBinding bind(@NonNull View view, @Nullable Object component) {
        return (BusinessFragmentHostContainerBinding)bind(component, view, R.layout.business_fragment_host_container);
    }
}
