/*
 * Binds a list-screen layout to a ScreenContract view model: the toolbar, list and progress
 * layouts included in it, a pull-to-refresh view and a lazily inflated optional stub. setViewModel
 * and the change callbacks for observed fields set bits in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits, re-reads and re-observes only the view model
 * observables whose bits are set, and pushes their values into the views. It then runs the
 * included bindings. One refresh listener instance is reused across passes and forwards a swipe to
 * refreshForceUpdate on the current view model.
 */
package ru.gardetra.sbis.business.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.business.common.BR;
import ru.gardetra.sbis.business.common.R;

/**
 * Binding for the layout; the ScreenContract is its only settable variable, and bits 0 to 8 of
 * mDirtyFlags track which inputs changed since the last pass.
 */
public class FragmentBaseCrudListBindingImpl extends FragmentBaseCrudListBinding {

    /**
     * Describes which layout is included into which parent slot of the bindings array, and at
     * which index its child binding is stored.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven matches the slot count passed to mapBindings, covering indexes 0 to 10 read by
        // the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Root layout (slot 0) hosts the toolbar include, whose binding lands at index 3.
        sIncludes.setIncludes(0, 
            new String[] {"business_toolbar_view"},
            new int[] {3},
            new int[] {R.layout.business_toolbar_view});
        // Content layout (slot 1) hosts the progress include, stored at index 5.
        sIncludes.setIncludes(1, 
            new String[] {"business_progress_view"},
            new int[] {5},
            new int[] {R.layout.business_progress_view});
        // Refresh view (slot 2) hosts the list include, stored at index 4.
        sIncludes.setIncludes(2, 
            new String[] {"list_view"},
            new int[] {4},
            new int[] {R.layout.list_view});
        // Views found only by id, with no expressions of their own, placed at indexes 6 to 10 so
        // the constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_bottom_container, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 9);
        sViewsWithIds.put(R.id.optional_content, 10);
    }
    // listeners
    private OnRefreshListenerImpl mViewModelRefreshForceUpdateAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener;

    /**
     * mapBindings walks the root view once and fills an 11-element array that the private
     * constructor unpacks by index.
     */
    public FragmentBaseCrudListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Seven is the number of locally observed fields, matching cases 0 to 6 in onFieldChange;
     * index 10 holds a ViewStub, so it is wrapped in a ViewStubProxy to allow later inflation.
     */
    private FragmentBaseCrudListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ru.gardetra.sbis.business.common.databinding.ListViewBinding) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (ru.gardetra.sbis.business.common.databinding.BusinessProgressViewBinding) bindings[5]
            , (ru.gardetra.sbis.design.progress.SbisPullToRefresh) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (ru.gardetra.sbis.business.common.databinding.BusinessToolbarViewBinding) bindings[3]
            );
        this.content.setTag(null);
        // Registers each included binding as a child so its invalidation reaches this binding
        // through onFieldChange.
        setContainedBinding(this.listContainer);
        // The stub's binding does not exist until inflation, so the proxy is told its parent now
        // and executeBindings runs it only once it is present.
        this.optionalContent.setContainingBinding(this);
        setContainedBinding(this.progressView);
        this.refresh.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarContainer);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 8 is part of every mask tested in executeBindings, so this one bit forces a
                // full pass; assigning rather than OR-ing loses nothing for that reason.
                mDirtyFlags = 0x100L;
        }
        // Included bindings are invalidated too, so they also refresh fully.
        toolbarContainer.invalidateAll();
        listContainer.invalidateAll();
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the child checks run outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        if (listContainer.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows the
        // variable is unsupported, and a value of the wrong type fails on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.business.common.ui.base.contract.ScreenContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.business.common.ui.base.contract.ScreenContract ViewModel) {
        // Flag 7 (0x80) is in every mask except the one for flag 8 alone, so a new view model
        // re-reads all four observables and re-wires the listener and children.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that viewModel changed, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the three included bindings; the optional stub binding does not
        // receive it here.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
        listContainer.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0, 1 and 5 for child bindings set up in
        // the constructor, and 2, 3, 4 and 6 for the observables registered in executeBindings.
        // Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressView((ru.gardetra.sbis.business.common.databinding.BusinessProgressViewBinding) object, fieldId);
            case 1 :
                return onChangeListContainer((ru.gardetra.sbis.business.common.databinding.ListViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelToolbarVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefresh((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefreshEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeToolbarContainer((ru.gardetra.sbis.business.common.databinding.BusinessToolbarViewBinding) object, fieldId);
            case 6 :
                return onChangeViewModelShowInitialProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressView(ru.gardetra.sbis.business.common.databinding.BusinessProgressViewBinding ProgressView, int fieldId) {
        // Only a whole-object change (BR._all) counts; bit 0 is not tested by any mask in
        // executeBindings, so it only leads to a pass that runs the included bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListContainer(ru.gardetra.sbis.business.common.databinding.ListViewBinding ListContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean.set reports its change as BR._all, so each set of toolbarVisibility
     * reaches this branch and sets bit 2.
     */
    private boolean onChangeViewModelToolbarVisibility(androidx.databinding.ObservableBoolean ViewModelToolbarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefresh(androidx.databinding.ObservableBoolean ViewModelIsRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshEnabled(androidx.databinding.ObservableBoolean ViewModelIsRefreshEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarContainer(ru.gardetra.sbis.business.common.databinding.BusinessToolbarViewBinding ToolbarContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInitialProgress(androidx.databinding.ObservableBoolean ViewModelShowInitialProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelToolbarVisibilityGet = null;
        androidx.databinding.ObservableBoolean viewModelIsRefresh = null;
        boolean viewModelIsRefreshGet = false;
        ru.gardetra.sbis.business.common.ui.base.contract.ScreenContract viewModel = mViewModel;
        OnRefreshListenerImpl viewModelRefreshForceUpdateAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = null;
        boolean viewModelToolbarVisibilityGetValue = false;
        boolean viewModelIsRefreshGetValue = false;
        boolean viewModelIsRefreshEnabledGetValue = false;
        boolean viewModelIsRefreshEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsRefreshEnabled = null;
        androidx.databinding.ObservableBoolean viewModelShowInitialProgressGet = null;
        boolean viewModelShowInitialProgressGetValue = false;

        // 0x1dc covers bits 2, 3, 4, 6, 7 and 8, meaning any input derived from the view model is
        // dirty.
        if ((dirtyFlags & 0x1dcL) != 0) {

                // read viewModel.refresh::forceUpdate
                viewModelRefreshForceUpdateAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = (((dirtyFlags & 0x180L) != 0) && (viewModel != null)) ? (mViewModelRefreshForceUpdateAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener == null) ? (mViewModelRefreshForceUpdateAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener = new OnRefreshListenerImpl()).setValue(viewModel) : mViewModelRefreshForceUpdateAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener.setValue(viewModel) : null;

                // 0x184 is toolbarVisibility, viewModel or a full invalidation.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toolbarVisibility
                            viewModelToolbarVisibilityGet = viewModel.getToolbarVisibility();
                        }
                        // Replaces whatever was observed in slot 2 with the current observable, or
                        // with nothing when it is null, so later changes to it reach
                        // onChangeViewModelToolbarVisibility.
                        updateRegistration(2, viewModelToolbarVisibilityGet);


                        // With a null view model or observable the value stays false.
                        if (viewModelToolbarVisibilityGet != null) {
                            // read viewModel.toolbarVisibility.get()
                            viewModelToolbarVisibilityGetValue = viewModelToolbarVisibilityGet.get();
                        }
                }
                // 0x188 is isRefresh, viewModel or a full invalidation; the same read-register-get
                // sequence follows, using slot 3.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefresh
                            viewModelIsRefresh = viewModel.isRefresh();
                        }
                        updateRegistration(3, viewModelIsRefresh);


                        if (viewModelIsRefresh != null) {
                            // read viewModel.isRefresh.get()
                            viewModelIsRefreshGet = viewModelIsRefresh.get();
                        }
                        // read safeUnbox(viewModel.isRefresh.get())
                        viewModelIsRefreshGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshGet);
                }
                // 0x190 covers isRefreshEnabled using slot 4; 0x1c0 below covers
                // showInitialProgress using slot 6.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefreshEnabled
                            viewModelIsRefreshEnabled = viewModel.isRefreshEnabled();
                        }
                        updateRegistration(4, viewModelIsRefreshEnabled);


                        if (viewModelIsRefreshEnabled != null) {
                            // read viewModel.isRefreshEnabled.get()
                            viewModelIsRefreshEnabledGet = viewModelIsRefreshEnabled.get();
                        }
                        // read safeUnbox(viewModel.isRefreshEnabled.get())
                        viewModelIsRefreshEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshEnabledGet);
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showInitialProgress
                            viewModelShowInitialProgressGet = viewModel.getShowInitialProgress();
                        }
                        updateRegistration(6, viewModelShowInitialProgressGet);


                        if (viewModelShowInitialProgressGet != null) {
                                // read viewModel.showInitialProgress.get()
                                viewModelShowInitialProgressGetValue = viewModelShowInitialProgressGet.get();
                        }
                        // read safeUnbox(viewModel.showInitialProgress.get())
                        viewModelShowInitialProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowInitialProgressGetValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full invalidation, because the refresh view never changes after
            // construction.
            this.listContainer.setRefreshView(this.refresh);
        }
        // 0x180 means the view model was replaced or everything was invalidated; a null view model
        // yields a null listener, which is passed to setSwipeAction as is.
        if ((dirtyFlags & 0x180L) != 0) {

            this.listContainer.setViewModel(viewModel);
            ru.gardetra.sbis.business.common.ui.bind_adapter.BindingAdaptersKt.setSwipeAction(this.refresh, viewModelRefreshForceUpdateAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener);
            this.toolbarContainer.setViewModel(viewModel);
        }
        // Each view update below runs only when its own observable, the view model or flag 8 is
        // dirty, pushing the value computed above.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.progressView.setIsInitialProgress(viewModelShowInitialProgressGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.refresh.setEnabled(viewModelIsRefreshEnabledGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.refresh.setRefreshing(viewModelIsRefreshGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setNotGone(this.toolbarContainer.getRoot(), viewModelToolbarVisibilityGetValue);
        }
        // Children run after this binding has pushed its values, so they see the view model set on
        // them in the same pass.
        executeBindingsOn(toolbarContainer);
        executeBindingsOn(listContainer);
        executeBindingsOn(progressView);
        // The optional stub has a binding only after it has been inflated.
        if (this.optionalContent.getBinding() != null) {
            executeBindingsOn(this.optionalContent.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener{
        /**
         * View model the swipe is forwarded to, replaced on each pass by setValue.
         */
        private ru.gardetra.sbis.business.common.ui.base.contract.ScreenContract value;
        /**
         * Returning null for a null value lets the ternary in executeBindings hand out no listener
         * at all, so onRefresh is only reachable with a non-null value.
         */
        public OnRefreshListenerImpl setValue(ru.gardetra.sbis.business.common.ui.base.contract.ScreenContract value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRefresh() {
            // Each swipe gesture calls refreshForceUpdate on whichever view model was last set.
            value.refreshForceUpdate();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressView
        flag 1 (0x2L): listContainer
        flag 2 (0x4L): viewModel.toolbarVisibility
        flag 3 (0x8L): viewModel.isRefresh
        flag 4 (0x10L): viewModel.isRefreshEnabled
        flag 5 (0x20L): toolbarContainer
        flag 6 (0x40L): viewModel.showInitialProgress
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
