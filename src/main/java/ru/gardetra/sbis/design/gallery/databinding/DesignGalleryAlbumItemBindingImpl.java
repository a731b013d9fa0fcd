package ru.gardetra.sbis.design.gallery.databinding;

/** Binding of design_gallery_album_item: the app sets none of its variables. */
public class DesignGalleryAlbumItemBindingImpl extends ru.gardetra.sbis.design.databinding.UnboundLayoutBinding {
    public DesignGalleryAlbumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
