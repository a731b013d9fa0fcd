/*
 * Wraps the retail type list layout with the RetailListBinding views plus a breadcrumbs header.
 * All are looked up once at construction, and a missing id throws.
 */
package ru.gardetra.sbis.catalog_screens.databinding

import android.view.View
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.widget.breadcrumbs.BreadcrumbsHeaderView

/** Привязка разметки R.layout.catalog_screens_fragment_type_retail. */
class CatalogScreensFragmentTypeRetailBinding private constructor(root: View) : RetailListBinding(root) {
    val header: BreadcrumbsHeaderView = root.findViewById(R.id.header)!!

    companion object : Factory<CatalogScreensFragmentTypeRetailBinding>(R.layout.catalog_screens_fragment_type_retail, ::CatalogScreensFragmentTypeRetailBinding)
}
