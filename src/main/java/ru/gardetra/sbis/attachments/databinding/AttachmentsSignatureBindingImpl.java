/*
 * Binds a SignatureVM to the signature row layout: the author name, the full name, the INN text,
 * and an icon tinted by whether the signature is the user's own. setViewModel sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock and reads the view model once. It then uses higher scratch bits to record
 * which branch of each conditional was taken, before it writes text, visibility and colour to the
 * views. A null view model leaves every text null and keeps the full-name row visible.
 */
package ru.gardetra.sbis.attachments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.attachments.BR;
import ru.gardetra.sbis.attachments.R;

public class AttachmentsSignatureBindingImpl extends AttachmentsSignatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the barrier is located by id, into slot 5; slots 0 to 4 are filled from the
        // layout's bound views, and slot 0 is the root.
        sViewsWithIds.put(R.id.attachments_content_barrier_bottom, 5);
    }
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation; bits 0x4 through
     * 0x200 are set only inside executeBindings, as branch markers.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AttachmentsSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views that the parent constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttachmentsSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[4]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[3]
            , (ru.gardetra.sbis.design.view_ext.AutoScrollSingleLineTextView) bindings[2]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]
            );
        this.attachmentsSignatureAuthorFullName.setTag(null);
        this.attachmentsSignatureAuthorInn.setTag(null);
        this.attachmentsSignatureAuthorName.setTag(null);
        this.attachmentsSignatureIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false, which tells the caller the
        // value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.attachments.signature_list.presentaton.viewmodel.SignatureVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.attachments.signature_list.presentaton.viewmodel.SignatureVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Using OR instead of assignment keeps a pending 0x2 invalidation from being
            // overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed under the lock, a setViewModel call during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every getter below is called on the same view model even if
        // setViewModel replaces it in the meantime.
        ru.gardetra.sbis.attachments.signature_list.presentaton.viewmodel.SignatureVM viewModel = mViewModel;
        java.lang.String viewModelFullName = null;
        java.lang.String viewModelInn = null;
        boolean viewModelMy = false;
        boolean viewModelCompanyNameEmpty = false;
        boolean viewModelFullNameJavaLangStringEmpty = false;
        java.lang.String viewModelCompanyName = null;
        int viewModelMyAttrSecondaryContrastBackgroundColorAttrPrimaryContrastBackgroundColor = 0;

        // Either 0x1 or 0x2 leads here, so any dirty state recomputes every expression.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.my
                    viewModelMy = viewModel.isMy();
                    // read viewModel.fullName
                    viewModelFullName = viewModel.getFullName();
                    // read viewModel.companyName
                    viewModelCompanyName = viewModel.getCompanyName();
                    // read viewModel.inn
                    viewModelInn = viewModel.getInn();
                }
            // Exactly one of 0x20 (own signature) or 0x10 (someone else's) is set on each pass
            // that reaches this point.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelMy) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read (viewModel.companyName).empty
            viewModelCompanyNameEmpty = (viewModelCompanyName != null) ? viewModelCompanyName.isEmpty() : false;
            // 0x40 is set when the company name is null or non-empty, and it gates the full-name
            // emptiness check further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCompanyNameEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Example: isMy() true sets 0x20 and selects secondaryContrastBackgroundColor, and false
        // sets 0x10 and selects primaryContrastBackgroundColor. If neither bit is set the value
        // stays 0, but it is used only in the block guarded by 0x3, and reaching that block always
        // sets one of the two bits.
        if ((dirtyFlags & 0x20L) != 0) {
            viewModelMyAttrSecondaryContrastBackgroundColorAttrPrimaryContrastBackgroundColor = ru.gardetra.sbis.design.R.attr.secondaryContrastBackgroundColor;
        }
        else if ((dirtyFlags & 0x10L) != 0) {
            viewModelMyAttrSecondaryContrastBackgroundColorAttrPrimaryContrastBackgroundColor = ru.gardetra.sbis.design.R.attr.primaryContrastBackgroundColor;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            java.lang.String viewModelCompanyNameEmptyViewModelFullNameViewModelCompanyName = null;
            boolean viewModelCompanyNameEmptyBooleanTrueViewModelFullNameEmpty = false;
            // With an empty company name this check is skipped, because the row is hidden either
            // way.
            if ((dirtyFlags & 0x40L) != 0) {
                if (viewModelFullName != null) {
                    // read viewModel.fullName.empty
                    viewModelFullNameJavaLangStringEmpty = viewModelFullName.isEmpty();
                }
            }
            // the full name row is hidden when it is empty or already shown as the author name
            viewModelCompanyNameEmptyBooleanTrueViewModelFullNameEmpty = ((viewModelCompanyNameEmpty) ? (true) : (viewModelFullNameJavaLangStringEmpty));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCompanyNameEmptyBooleanTrueViewModelFullNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (viewModel.companyName).empty ? viewModel.fullName : viewModel.companyName
                viewModelCompanyNameEmptyViewModelFullNameViewModelCompanyName = ((viewModelCompanyNameEmpty) ? (viewModelFullName) : (viewModelCompanyName));

            // Example: with companyName "" and fullName "X Y", the author name shows "X Y" and the
            // full-name row is GONE. With companyName "ABC" and fullName "X Y", the author name
            // shows "ABC" and the row shows "X Y".
            this.attachmentsSignatureAuthorFullName.setText(viewModelFullName);
            this.attachmentsSignatureAuthorFullName.setVisibility(((viewModelCompanyNameEmptyBooleanTrueViewModelFullNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.attachmentsSignatureAuthorInn.setText(viewModelInn);
            // Goes through the TextViewBindingAdapter instead of calling setText directly; the
            // adapter avoids resetting text that has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachmentsSignatureAuthorName, viewModelCompanyNameEmptyViewModelFullNameViewModelCompanyName);
            // Passes a theme attribute id, not a resolved colour value.
            ru.gardetra.sbis.attachments.details.presentation.BindingAdaptersKt.setTextAttrColor(this.attachmentsSignatureIcon, viewModelMyAttrSecondaryContrastBackgroundColorAttrPrimaryContrastBackgroundColor);
        }
    }
}
