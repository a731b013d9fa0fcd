package ru.gardetra.sbis.design.gallery.databinding;

/** Binding of design_gallery_camera_preview_item: the app sets none of its variables. */
public class DesignGalleryCameraPreviewItemBindingImpl extends ru.gardetra.sbis.design.databinding.UnboundLayoutBinding {
    public DesignGalleryCameraPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
