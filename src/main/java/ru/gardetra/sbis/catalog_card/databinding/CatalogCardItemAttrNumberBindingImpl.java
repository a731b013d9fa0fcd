/*
 * Binds one numeric attribute row. The label shows the view model's name, the value view shows its
 * number, and a tap on the row calls the view model's changeExpand. Each setter stores its
 * variable, sets its bit in mDirtyFlags and requests a rebind. Changes to the observed width and
 * expand objects set bits through onFieldChange. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose inputs changed. The expand observable is
 * registered again on every view model change, so a later toggle updates the value's line limit.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.BR;

public class CatalogCardItemAttrNumberBindingImpl extends CatalogCardItemAttrNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // listeners
    private Function0Impl mViewModelChangeExpandKotlinJvmFunctionsFunction0;

    public CatalogCardItemAttrNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root ConstraintLayout, 1 is the label
        // and 2 is the value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CatalogCardItemAttrNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can listen to. Slot 0 is width and
        // slot 1 is the view model's expand flag, matching the ids used in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ru.gardetra.sbis.catalog_card.nom.view.TextViewWithDots) bindings[1]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]
            );
        this.catalogCardLabel.setTag(null);
        this.catalogCardValue.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The single 0x10 bit is in every mask tested in
                // executeBindings, so it alone makes all branches run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not use. A value of the wrong type fails the cast
     * with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.padding == variableId) {
            setPadding((java.lang.Float) variable);
        }
        else if (BR.width == variableId) {
            setWidth((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.Number) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPadding(@Nullable java.lang.Float Padding) {
        this.mPadding = Padding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.padding);
        super.requestRebind();
    }
    public void setWidth(@Nullable androidx.databinding.ObservableInt Width) {
        // Registers the ObservableInt in slot 0 so that its later changes reach onChangeWidth
        // through onFieldChange. Any earlier registration in that slot is replaced.
        updateRegistration(0, Width);
        this.mWidth = Width;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.width);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.Number ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelExpand((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWidth(androidx.databinding.ObservableInt Width, int fieldId) {
        // Only a whole-object change (BR._all) marks width dirty. Other field ids are ignored and
        // return false.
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
            // Copying and zeroing the flags inside the lock means a change that arrives while
            // views are being set adds a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float Padding = mPadding;
        androidx.databinding.ObservableInt Width = mWidth;
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.Number ViewModel = mViewModel;
        java.lang.String ViewModelName = null;
        double ViewModelValue = 0.0;
        androidx.databinding.ObservableBoolean ViewModelExpand = null;
        Function0Impl ViewModelChangeExpand = null;
        boolean ViewModelExpandGet = false;
        int WidthGet = 0;
        float padding = 0.0f;

        // 0x14 is padding or full invalidation. A null Padding unboxes to 0.
        if ((dirtyFlags & 0x14L) != 0) {
                // read padding
                padding = androidx.databinding.ViewDataBinding.safeUnbox(Padding);
        }
        // 0x11 is width or full invalidation. A null width gives 0.
        if ((dirtyFlags & 0x11L) != 0) {
                // read width.get()
                WidthGet = Width != null ? Width.get() : 0;
        }
        // 0x1a covers expand, view model and full invalidation. For example, toggling expand sets
        // only 0x2, so this block runs but the inner 0x18 test fails and name, value and listener
        // are not read. Only the max-lines call below then runs.
        if ((dirtyFlags & 0x1aL) != 0) {
            // With a null view model, the name, value and listener keep their defaults of null,
            // 0.0 and null, and those defaults are what the views receive.
            if ((dirtyFlags & 0x18L) != 0 && ViewModel != null) {
                // reuse the cached click listener for viewModel::changeExpand
                if (mViewModelChangeExpandKotlinJvmFunctionsFunction0 == null) {
                    mViewModelChangeExpandKotlinJvmFunctionsFunction0 = new Function0Impl();
                }
                // One listener object is reused and pointed at the current view model instead of a
                // new one being made on each pass.
                ViewModelChangeExpand = mViewModelChangeExpandKotlinJvmFunctionsFunction0.setValue(ViewModel);
                // read viewModel.getName()
                ViewModelName = ViewModel.getName();
                // read viewModel.getValue()
                ViewModelValue = ViewModel.getValue();
            }
                // read viewModel.getExpand()
                ViewModelExpand = ViewModel != null ? ViewModel.getExpand() : null;
                // Registering again moves slot 1 from the old view model's expand flag to the new
                // one. With a null view model the slot is given null.
                updateRegistration(1, ViewModelExpand);


                // read viewModel.getExpand().get()
                ViewModelExpandGet = ViewModelExpand != null ? ViewModelExpand.get() : false;
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // The label's width comes from the width observable, or 0 when none is set.
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setBindingLayoutWidth(this.catalogCardLabel, WidthGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.catalogCardLabel, padding);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catalogCardLabel, ViewModelName);
            ru.gardetra.sbis.catalog_common.ExtensionKt.catalogNomSetNumberFormatDecimal(this.catalogCardValue, ViewModelValue, 0.0f);
            // The click action is the listener from above, or null when there is no view model.
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.boundView0, ViewModelChangeExpand);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The value view's line limit follows the expand flag, with 5 passed as the third
            // argument.
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.expandMaxLines(this.catalogCardValue, ViewModelExpandGet, 5);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.Number value;
        /**
         * Returning null for a null view model means no listener is handed out that would call
         * changeExpand on null.
         */
        public Function0Impl setValue(ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.Number value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // executeBindings calls setValue only with a non-null view model, so value is set
            // whenever this listener is reachable.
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
