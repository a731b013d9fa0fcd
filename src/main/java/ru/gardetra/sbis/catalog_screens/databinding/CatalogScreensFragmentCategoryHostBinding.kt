/*
 * Wraps the category host layout without looking up any views. Its companion Factory inflates the
 * layout and passes the view to the private constructor.
 */
package ru.gardetra.sbis.catalog_screens.databinding

import android.view.View
import ru.gardetra.sbis.catalog_screens.R

/** Привязка разметки R.layout.catalog_screens_fragment_category_host. */
class CatalogScreensFragmentCategoryHostBinding private constructor(root: View) : LayoutBinding(root) {

    companion object : Factory<CatalogScreensFragmentCategoryHostBinding>(R.layout.catalog_screens_fragment_category_host, ::CatalogScreensFragmentCategoryHostBinding)
}
