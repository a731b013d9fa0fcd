package ru.gardetra.sbis.disk.databinding;

/** Binding of docview_vertical_item_folder_searched: the app sets none of its variables. */
public class DocviewVerticalItemFolderSearchedBindingImpl extends ru.gardetra.sbis.design.databinding.UnboundLayoutBinding {
    public DocviewVerticalItemFolderSearchedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
