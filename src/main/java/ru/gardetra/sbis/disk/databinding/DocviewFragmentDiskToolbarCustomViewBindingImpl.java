/*
 * Concrete binding for the toolbar custom view. mapBindings fills a six-slot array: slot 1 holds
 * the binding of the included docview_doc_list_toolbar_menu layout, and slots 2 to 5 hold the
 * id-mapped views. The included binding is registered as contained, and invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to it. Two dirty bits are used: flag
 * 0 (0x1L) is set when the included binding reports a BR._all change, and flag 1 (0x2L) is set by
 * invalidateAll. There are no variables or expressions here, so executeBindings clears the flags
 * and then runs the included binding.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.disk.BR;
import ru.gardetra.sbis.disk.R;

public class DocviewFragmentDiskToolbarCustomViewBindingImpl extends DocviewFragmentDiskToolbarCustomViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root at 0, the include at 1, and the four id views at 2 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view at index 0, the root ConstraintLayout. Its binding is
        // stored in slot 1 and built from R.layout.docview_doc_list_toolbar_menu.
        sIncludes.setIncludes(0, 
            new String[] {"docview_doc_list_toolbar_menu"},
            new int[] {1},
            new int[] { R.layout.docview_doc_list_toolbar_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.docViewDiskToolbarBackBtn, 2);
        sViewsWithIds.put(R.id.docViewDiskToolbarTabs, 3);
        sViewsWithIds.put(R.id.docViewDiskToolbarCurrentFolderView, 4);
        sViewsWithIds.put(R.id.docViewDiskToolbarConfirmAddBtn, 5);
    }
    /**
     * The root ConstraintLayout from slot 0. The parent class has no field for it, so it is kept
     * here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DocviewFragmentDiskToolbarCustomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DocviewFragmentDiskToolbarCustomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single case 0 that onFieldChange handles for the included
        // binding.
        super(bindingComponent, root, 1
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]
            , (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[5]
            , (ru.gardetra.sbis.design.breadcrumbs.CurrentFolderView) bindings[4]
            , (ru.gardetra.sbis.disk.databinding.DocviewDocListToolbarMenuBinding) bindings[1]
            , (ru.gardetra.sbis.design.toolbar.ToolbarTabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so that its rebind requests run through this
        // binding.
        setContainedBinding(this.docViewDiskToolbarSortSwitcher);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only. The included binding is invalidated on its own line, so both
                // are dirty for the next pass.
                mDirtyFlags = 0x2L;
        }
        docViewDiskToolbarSortSwitcher.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included binding has any, even if this binding's own flags
        // are clear.
        if (docViewDiskToolbarSortSwitcher.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner, so its observers follow the same
        // host.
        docViewDiskToolbarSortSwitcher.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDocViewDiskToolbarSortSwitcher((ru.gardetra.sbis.disk.databinding.DocviewDocListToolbarMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDocViewDiskToolbarSortSwitcher(ru.gardetra.sbis.disk.databinding.DocviewDocListToolbarMenuBinding DocViewDiskToolbarSortSwitcher, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0 and returns true. Any other field id
        // is ignored and returns false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass after this binding's own flags are reset, because the
        // included binding tracks its own dirty state.
        executeBindingsOn(docViewDiskToolbarSortSwitcher);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): docViewDiskToolbarSortSwitcher
        flag 1 (0x2L): null
    flag mapping end*/
}
