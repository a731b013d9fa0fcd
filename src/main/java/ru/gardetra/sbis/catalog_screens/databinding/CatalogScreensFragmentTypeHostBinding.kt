/*
 * Wraps the type host layout, which has no views of its own, and exposes only its root. It is
 * created through the companion Factory.
 */
package ru.gardetra.sbis.catalog_screens.databinding

import android.view.View
import ru.gardetra.sbis.catalog_screens.R

/** Привязка разметки R.layout.catalog_screens_fragment_type_host. */
class CatalogScreensFragmentTypeHostBinding private constructor(root: View) : LayoutBinding(root) {

    companion object : Factory<CatalogScreensFragmentTypeHostBinding>(R.layout.catalog_screens_fragment_type_host, ::CatalogScreensFragmentTypeHostBinding)
}
