package ru.gardetra.sbis.disk.databinding;

/** Binding of docview_vertical_item_file_searched: the app sets none of its variables. */
public class DocviewVerticalItemFileSearchedBindingImpl extends ru.gardetra.sbis.design.databinding.UnboundLayoutBinding {
    public DocviewVerticalItemFileSearchedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
