package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the wide-screen variant of this layout; the res tree holds only the default layout, so it binds as that one does.
 */
public class CatalogCardItemNomContentsBindingSw600dpImpl extends CatalogCardItemNomContentsBindingImpl {

    public CatalogCardItemNomContentsBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
