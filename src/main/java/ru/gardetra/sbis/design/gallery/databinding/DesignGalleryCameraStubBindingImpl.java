package ru.gardetra.sbis.design.gallery.databinding;

/** Binding of design_gallery_camera_stub: the app sets none of its variables. */
public class DesignGalleryCameraStubBindingImpl extends ru.gardetra.sbis.design.databinding.UnboundLayoutBinding {
    public DesignGalleryCameraStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
