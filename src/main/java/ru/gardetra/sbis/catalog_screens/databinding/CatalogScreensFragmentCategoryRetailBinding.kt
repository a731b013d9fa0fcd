/*
 * Wraps the retail category layout. Its views come from RetailListBinding, whose lookups throw
 * NullPointerException if the layout lacks any of them.
 */
package ru.gardetra.sbis.catalog_screens.databinding

import android.view.View
import ru.gardetra.sbis.catalog_screens.R

/** Привязка разметки R.layout.catalog_screens_fragment_category_retail. */
class CatalogScreensFragmentCategoryRetailBinding private constructor(root: View) : RetailListBinding(root) {

    companion object : Factory<CatalogScreensFragmentCategoryRetailBinding>(R.layout.catalog_screens_fragment_category_retail, ::CatalogScreensFragmentCategoryRetailBinding)
}
