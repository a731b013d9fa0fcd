package ru.gardetra.sbis.design.gallery.databinding;

/** Binding of design_gallery_storage_stub: the app sets none of its variables. */
public class DesignGalleryStorageStubBindingImpl extends ru.gardetra.sbis.design.databinding.UnboundLayoutBinding {
    public DesignGalleryStorageStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
