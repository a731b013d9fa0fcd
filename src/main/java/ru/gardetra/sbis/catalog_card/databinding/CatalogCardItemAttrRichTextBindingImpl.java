/*
 * Binds a rich-text attribute row. The label shows the view model's name, a RichTextView shows its
 * value, a tap on the row calls changeExpand, and the row gets a start padding. The bits are 0x1
 * for expand, 0x2 for padding, 0x4 for the view model and 0x8 for full invalidation, and there is
 * a single observable slot. executeBindings takes and clears the flags under the lock, then reads
 * only the inputs whose bits are set. A change to expand updates only the two line limits. A view
 * model change also resets both texts and the click listener.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.BR;

public class CatalogCardItemAttrRichTextBindingImpl extends CatalogCardItemAttrRichTextBinding {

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
    private final android.widget.LinearLayout boundView0;
    // listeners
    private Function0Impl mViewModelChangeExpandKotlinJvmFunctionsFunction0;

    public CatalogCardItemAttrRichTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three views: index 0 is the root LinearLayout, 1 is the label and 2 is the
        // rich-text value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CatalogCardItemAttrRichTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the view model's expand flag. This layout has no
        // width variable.
        super(bindingComponent, root, 1
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]
            , (ru.gardetra.sbis.richtext.view.RichTextView) bindings[2]
            );
        this.catalogCardLabel.setTag(null);
        this.catalogCardValue.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Starts fully dirty so that the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which is in every mask tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
     * Only padding and viewModel belong to this layout, and any other id returns false. A value of
     * the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.padding == variableId) {
            setPadding((java.lang.Float) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.RichText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPadding(@Nullable java.lang.Float Padding) {
        this.mPadding = Padding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.padding);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.RichText ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpand((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpand(androidx.databinding.ObservableBoolean ViewModelExpand, int fieldId) {
        // Only BR._all counts. For any other field id the expand bit stays clear.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock keeps changes made during the pass as new bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Float Padding = mPadding;
        ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.RichText ViewModel = mViewModel;
        java.lang.String ViewModelName = null;
        java.lang.CharSequence ViewModelValue = null;
        androidx.databinding.ObservableBoolean ViewModelExpand = null;
        Function0Impl ViewModelChangeExpand = null;
        boolean ViewModelExpandGet = false;
        float padding = 0.0f;

        // 0xa is padding or full invalidation. A null padding becomes 0.
        if ((dirtyFlags & 0xaL) != 0) {
                // read padding
                padding = androidx.databinding.ViewDataBinding.safeUnbox(Padding);
        }
        // 0xd is expand, view model or full invalidation. For example, setViewModel sets 0x4, so
        // both this test and the inner 0xc test pass and name, value, listener and expand are all
        // read. An expand toggle sets only 0x1 and skips the inner reads.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && ViewModel != null) {
                // reuse the cached click listener for viewModel::changeExpand
                if (mViewModelChangeExpandKotlinJvmFunctionsFunction0 == null) {
                    mViewModelChangeExpandKotlinJvmFunctionsFunction0 = new Function0Impl();
                }
                ViewModelChangeExpand = mViewModelChangeExpandKotlinJvmFunctionsFunction0.setValue(ViewModel);
                // read viewModel.getName()
                ViewModelName = ViewModel.getName();
                // read viewModel.getValue()
                ViewModelValue = ViewModel.getValue();
            }
                // A null view model leaves expand null. The registration below then puts null in
                // slot 0, and both line limits get false.
                if (ViewModel != null) {
                    // read viewModel.getExpand()
                    ViewModelExpand = ViewModel.getExpand();
                }
                // Moves slot 0 to the current view model's expand flag so that toggling it rebinds
                // this row.
                updateRegistration(0, ViewModelExpand);


                if (ViewModelExpand != null) {
                    // read viewModel.getExpand().get()
                    ViewModelExpandGet = ViewModelExpand.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // The label text is set directly on the view, while the CharSequence value goes
            // through TextViewBindingAdapter.
            this.catalogCardLabel.setText(ViewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catalogCardValue, ViewModelValue);
            ru.gardetra.sbis.common.util.BindingUtilsKtKt.setActionOnClick(this.boundView0, ViewModelChangeExpand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both views take their limit from the same flag, with 3 passed for the label and 10
            // for the value.
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.expandMaxLines(this.catalogCardLabel, ViewModelExpandGet, 3);
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.expandMaxLines(this.catalogCardValue, ViewModelExpandGet, 10);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Here the padding goes on the whole row rather than on the label.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.boundView0, padding);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.RichText value;
        public Function0Impl setValue(ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.RichText value) {
            this.value = value;
            // Returning null for a null view model leaves the row without a click listener, rather
            // than giving it one that would call changeExpand on null.
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // executeBindings passes only a non-null view model to setValue, so value is set
            // whenever this runs.
            this.value.changeExpand();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expand
        flag 1 (0x2L): padding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
