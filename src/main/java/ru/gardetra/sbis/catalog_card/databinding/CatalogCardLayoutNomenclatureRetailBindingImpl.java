package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the default retail goods card layout, which holds the same views as the wide-screen one and binds as it does.
 */
public class CatalogCardLayoutNomenclatureRetailBindingImpl extends CatalogCardLayoutNomenclatureRetailBindingW720dpLandImpl {

    public CatalogCardLayoutNomenclatureRetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots);
    }
}
