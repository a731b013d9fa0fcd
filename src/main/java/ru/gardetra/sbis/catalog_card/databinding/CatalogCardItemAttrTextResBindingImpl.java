/*
 * Binds one text attribute row of a catalog card: a label taken from a string resource and a value
 * text, with a width, a start padding and a tap that calls the view model's changeExpand. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and pushes to the views only the parts whose bits are set. Two
 * observables are watched: the width ObservableInt in slot 0 and the view model's expand
 * ObservableBoolean in slot 1.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.BR;

public class CatalogCardItemAttrTextResBindingImpl extends CatalogCardItemAttrTextResBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone, so mapBindings collects
        // just the root and its two tagged children.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private CatalogCardItemAttrTextResBindingImpl.Function0Impl mViewModelChangeExpandKotlinJvmFunctionsFunction0;

    public CatalogCardItemAttrTextResBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 3 views from the inflated root into an array: index 0 is the ConstraintLayout root,
        // 1 is the label and 2 is the value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CatalogCardItemAttrTextResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used by updateRegistration, which matches cases 0
        // and 1 of onFieldChange.
        super(bindingComponent, root, 2
            , (ru.gardetra.sbis.catalog_card.nom.view.TextViewWithDots) bindings[1]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]
            );
        // Clears the tags that were used to find these views during mapBindings.
        this.catalogCardLabel.setTag(null);
        this.catalogCardValue.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and every mask in executeBindings includes it, so the next pass
                // rewrites all views; it also replaces the all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because mDirtyFlags
            // starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id and returns false, changing nothing, for ids this layout does
     * not declare; a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.padding == variableId) {
            setPadding((java.lang.Float) variable);
        }
        else if (BR.width == variableId) {
            setWidth((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.TextRes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null padding is turned into 0f by safeUnbox when it is bound.
     */
    public void setPadding(@Nullable java.lang.Float Padding) {
        this.mPadding = Padding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.padding);
        super.requestRebind();
    }
    public void setWidth(@Nullable androidx.databinding.ObservableInt Width) {
        // Moves the slot 0 listener from the previous ObservableInt to this one, so later changes
        // to it mark flag 0 again.
        updateRegistration(0, Width);
        this.mWidth = Width;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.width);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.TextRes ViewModel) {
        // Flag 3 (0x8) is part of masks 0x18 and 0x1a, so the label, the value, the click action
        // and the expand state are all re-read from the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; any unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelExpand((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWidth(androidx.databinding.ObservableInt Width, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpand(androidx.databinding.ObservableBoolean ViewModelExpand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float padding = mPadding;
        int width = 0;
        float androidxDatabindingViewDataBindingSafeUnboxPadding = 0f;
        CatalogCardItemAttrTextResBindingImpl.Function0Impl viewModelChangeExpandViewModel = null;
        java.lang.Integer viewModelLabelAfter = null;
        java.lang.String viewModelValue = null;
        int viewModelName = 0;
        boolean viewModelExpandGet = false;
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.TextRes viewModel = mViewModel;
        androidx.databinding.ObservableInt widthAndroidxDatabindingObservableIntWidth = mWidth;
        androidx.databinding.ObservableBoolean viewModelExpandBoolean = null;

        // 0x14 is padding (0x4) or full rebind (0x10). Example: after setPadding(8f) only 0x4 is
        // set, so only the padding is unboxed and applied; masks 0x11, 0x18 and 0x1a give zero,
        // and those views keep their state.
        if ((dirtyFlags & 0x14L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(padding)
                androidxDatabindingViewDataBindingSafeUnboxPadding = androidx.databinding.ViewDataBinding.safeUnbox(padding);
        }
        if ((dirtyFlags & 0x11L) != 0) {



                // A null ObservableInt leaves width at 0.
                if (widthAndroidxDatabindingObservableIntWidth != null) {
                    // read width.get()
                    width = widthAndroidxDatabindingObservableIntWidth.get();
                }
        }
        // 0x1a joins expand (0x2), viewModel (0x8) and full rebind (0x10), because a new view
        // model can carry a different expand observable.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.expand
                    viewModelExpandBoolean = viewModel.getExpand();
                }
                // Re-registers slot 1 on the current expand observable and drops the previous one;
                // with a null view model it registers null, and expand reads as false.
                updateRegistration(1, viewModelExpandBoolean);


                if (viewModelExpandBoolean != null) {
                    // read viewModel.expand.get()
                    viewModelExpandGet = viewModelExpandBoolean.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // The listener object is created once and reused; setValue only swaps the view
                // model it targets.
                if (viewModel != null) {
                    // read viewModel::changeExpand
                    viewModelChangeExpandViewModel = (((mViewModelChangeExpandKotlinJvmFunctionsFunction0 == null) ? (mViewModelChangeExpandKotlinJvmFunctionsFunction0 = new CatalogCardItemAttrTextResBindingImpl.Function0Impl()) : mViewModelChangeExpandKotlinJvmFunctionsFunction0).setValue(viewModel));
                    // read viewModel.labelAfter
                    viewModelLabelAfter = viewModel.getLabelAfter();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setBindingLayoutWidth(this.catalogCardLabel, width);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.catalogCardLabel, androidxDatabindingViewDataBindingSafeUnboxPadding);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.catalogCardLabel.setText(viewModelName);
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setTextWithLabel(this.catalogCardValue, viewModelValue, viewModelLabelAfter);
            // With a null view model this branch leaves the action null, so the root gets a null
            // action.
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.mboundView0, viewModelChangeExpandViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the expand state to expandMaxLines with 5 as its line count argument.
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.expandMaxLines(this.catalogCardValue, viewModelExpandGet, 5);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The target of the tap, replaced on each view model change so no new listener has to be
         * allocated.
         */
        private ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.TextRes value;
        public Function0Impl setValue(ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.TextRes value) {
            this.value = value;
            // Returns null for a null target, so no callable action is passed on.
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // Calls changeExpand on the stored view model; if that changes the expand observable,
            // onChangeViewModelExpand sets 0x2 and the value lines are rebound.
            this.value.changeExpand();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): width
        flag 1 (0x2L): viewModel.expand
        flag 2 (0x4L): padding
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
