package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the wide-screen variant of this layout; the res tree holds only the default layout, so it binds as that one does.
 */
public class CatalogCardItemBodyRetailBindingW720dpLandImpl extends CatalogCardItemBodyRetailBindingImpl {

    public CatalogCardItemBodyRetailBindingW720dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
