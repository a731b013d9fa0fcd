/*
 * Implements the sort choice binding. Setters store the sort type or listener, set a dirty bit and
 * request a rebind, and executeBindings later applies only the parts whose bits are set. Flag 0x1
 * marks the sort type, 0x2 the listener and 0x4 a full refresh from invalidateAll.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListSortType;
import ru.gardetra.sbis.disk.BR;
import ru.gardetra.sbis.disk.R;
import ru.gardetra.sbis.disk.diskmain.ui.sort.DiskSortTypeChangingListener;

/**
 * Sort type choice: the item of the current type is selected, a click on an item hands its type to
 * the changing listener.
 */
public class DocviewFragmentChangeDiskFilterBindingImpl extends DocviewFragmentChangeDiskFilterBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each row id to its slot in the bindings array that mapBindings fills; slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.docview_change_filter_by_date_item, 1);
        sViewsWithIds.put(R.id.docview_change_filter_by_name_item, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final View mByDateItem;
    @NonNull
    private final View mByNameItem;

    public DocviewFragmentChangeDiskFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two rows registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DocviewFragmentChangeDiskFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mByDateItem = (View) bindings[1];
        this.mByNameItem = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches both masks in executeBindings, so
                // every part is reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these two leave variableSet false, telling the caller that the variable
        // does not belong to this layout.
        if (BR.currentSortType == variableId) {
            setCurrentSortType((AttachmentListSortType) variable);
        }
        else if (BR.changingListener == variableId) {
            setChangingListener((DiskSortTypeChangingListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCurrentSortType(@Nullable AttachmentListSortType CurrentSortType) {
        this.mCurrentSortType = CurrentSortType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property before scheduling the rebind that applies
        // it.
        notifyPropertyChanged(BR.currentSortType);
        super.requestRebind();
    }
    public void setChangingListener(@Nullable DiskSortTypeChangingListener ChangingListener) {
        this.mChangingListener = ChangingListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.changingListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means that a setter called while
            // bindings run sets its bit again, and its change is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies let the click lambdas capture the listener as it was during this pass.
        AttachmentListSortType currentSortType = mCurrentSortType;
        final DiskSortTypeChangingListener changingListener = mChangingListener;
        // Mask 0x5 covers a sort type change or a full refresh. For example, after only
        // setCurrentSortType(BY_NAME) the flags are 0x1, so the name row becomes selected, the
        // date row becomes unselected and the 0x6 block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            mByDateItem.setSelected(currentSortType == AttachmentListSortType.BY_DATE);
            mByNameItem.setSelected(currentSortType == AttachmentListSortType.BY_NAME);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener removes the click handlers, so the rows stop reporting taps.
            mByDateItem.setOnClickListener(changingListener == null ? null
                : v -> changingListener.onSortTypeChanged(AttachmentListSortType.BY_DATE));
            mByNameItem.setOnClickListener(changingListener == null ? null
                : v -> changingListener.onSortTypeChanged(AttachmentListSortType.BY_NAME));
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentSortType
        flag 1 (0x2L): changingListener
        flag 2 (0x4L): null
    flag mapping end*/
}
