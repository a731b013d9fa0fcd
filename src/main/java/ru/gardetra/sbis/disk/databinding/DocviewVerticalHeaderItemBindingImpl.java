package ru.gardetra.sbis.disk.databinding;

/** Binding of docview_vertical_header_item: the app sets none of its variables. */
public class DocviewVerticalHeaderItemBindingImpl extends ru.gardetra.sbis.design.databinding.UnboundLayoutBinding {
    public DocviewVerticalHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
