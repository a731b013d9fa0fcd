/*
 * Wraps the default type list layout. Its views come from DefaultListBinding, and the companion
 * Factory is the only way to create it.
 */
package ru.gardetra.sbis.catalog_screens.databinding

import android.view.View
import ru.gardetra.sbis.catalog_screens.R

/** Привязка разметки R.layout.catalog_screens_fragment_type_default. */
class CatalogScreensFragmentTypeDefaultBinding private constructor(root: View) : DefaultListBinding(root) {

    companion object : Factory<CatalogScreensFragmentTypeDefaultBinding>(R.layout.catalog_screens_fragment_type_default, ::CatalogScreensFragmentTypeDefaultBinding)
}
