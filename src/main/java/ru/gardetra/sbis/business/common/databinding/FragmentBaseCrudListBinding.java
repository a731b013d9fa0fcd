/*
 * Binds the fragment_base_crud_list layout, exposing its app bar, collapsing toolbar, coordinator,
 * content and refresh views as final fields, with a ScreenContract as its bindable variable.
 * Included layouts, namely the list, the progress view and the toolbar, arrive as their own
 * bindings. optionalContent wraps a ViewStub that is not inflated with the rest of the layout.
 * Instances come from the static inflate and bind methods, which forward the default component to
 * the deprecated overloads; the subclass that implements setViewModel does the actual rebinding.
 */
package ru.gardetra.sbis.business.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.gardetra.sbis.business.common.R;
import ru.gardetra.sbis.business.common.ui.base.contract.ScreenContract;
import ru.gardetra.sbis.design.progress.SbisPullToRefresh;

@SuppressWarnings("all")
public abstract class FragmentBaseCrudListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    public final ConstraintLayout content;
    /**
     * Nested binding of the included list layout; the list's views are reached through it.
     */
    @NonNull
    public final ListViewBinding listContainer;
    /**
     * Wraps a ViewStub, so its view and binding exist only after the stub is inflated, and code
     * using them must check for or trigger that first.
     */
    @NonNull
    public final ViewStubProxy optionalContent;
    /**
     * Nested binding of the included progress layout.
     */
    @NonNull
    public final BusinessProgressViewBinding progressView;
    @NonNull
    public final SbisPullToRefresh refresh;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout toolbarBottomContainer;
    @NonNull
    public final BusinessToolbarViewBinding toolbarContainer;
    /**
     * Stays null until the subclass's setViewModel stores a model; getViewModel returns it as is.
     */
    @Bindable
    protected ScreenContract mViewModel;

    /**
     * Only stores the views and nested bindings it receives. The arguments are positional, so
     * swapping two of the same type, such as the two ConstraintLayouts, would still compile but
     * expose the wrong views.
     */
    public FragmentBaseCrudListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout container,
            ConstraintLayout content, ListViewBinding listContainer, ViewStubProxy optionalContent,
            BusinessProgressViewBinding progressView, SbisPullToRefresh refresh, ConstraintLayout rootLayout,
            FrameLayout toolbarBottomContainer, BusinessToolbarViewBinding toolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.container = container;
        this.content = content;
        this.listContainer = listContainer;
        this.optionalContent = optionalContent;
        this.progressView = progressView;
        this.refresh = refresh;
        this.rootLayout = rootLayout;
        this.toolbarBottomContainer = toolbarBottomContainer;
        this.toolbarContainer = toolbarContainer;
    }

    public abstract void setViewModel(@Nullable ScreenContract viewModel);

    @Nullable
    public ScreenContract getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBaseCrudListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseCrudListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBaseCrudListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBaseCrudListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBaseCrudListBinding>inflateInternal(inflater, R.layout.fragment_base_crud_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBaseCrudListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBaseCrudListBinding>inflateInternal(inflater, R.layout.fragment_base_crud_list, null, false, component);
    }

    @Deprecated
    public static FragmentBaseCrudListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBaseCrudListBinding)bind(component, view, R.layout.fragment_base_crud_list);
    }
}
