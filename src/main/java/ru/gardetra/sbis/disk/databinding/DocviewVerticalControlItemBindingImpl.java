package ru.gardetra.sbis.disk.databinding;

/** Binding of docview_vertical_control_item: the app sets none of its variables. */
public class DocviewVerticalControlItemBindingImpl extends ru.gardetra.sbis.design.databinding.UnboundLayoutBinding {
    public DocviewVerticalControlItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
