package ru.gardetra.sbis.disk.databinding;

/** Binding of docview_sabydoc_viewer_host_fragment: the app sets none of its variables. */
public class DocviewSabydocViewerHostFragmentBindingImpl extends ru.gardetra.sbis.design.databinding.UnboundLayoutBinding {
    public DocviewSabydocViewerHostFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
