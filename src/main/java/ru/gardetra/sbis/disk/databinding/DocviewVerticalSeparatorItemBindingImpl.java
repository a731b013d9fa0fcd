package ru.gardetra.sbis.disk.databinding;

/** Binding of docview_vertical_separator_item: the app sets none of its variables. */
public class DocviewVerticalSeparatorItemBindingImpl extends ru.gardetra.sbis.design.databinding.UnboundLayoutBinding {
    public DocviewVerticalSeparatorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
