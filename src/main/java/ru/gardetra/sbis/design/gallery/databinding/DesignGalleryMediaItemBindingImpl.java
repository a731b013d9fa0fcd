package ru.gardetra.sbis.design.gallery.databinding;

/** Binding of design_gallery_media_item: the app sets none of its variables. */
public class DesignGalleryMediaItemBindingImpl extends ru.gardetra.sbis.design.databinding.UnboundLayoutBinding {
    public DesignGalleryMediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
