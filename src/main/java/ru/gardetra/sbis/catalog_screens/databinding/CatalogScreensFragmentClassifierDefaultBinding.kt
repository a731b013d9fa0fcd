/*
 * Wraps the default classifier layout. The toolbar, current folder, search and list come from
 * DefaultListBinding, and a missing id fails construction with NullPointerException.
 */
package ru.gardetra.sbis.catalog_screens.databinding

import android.view.View
import ru.gardetra.sbis.catalog_screens.R

/** Привязка разметки R.layout.catalog_screens_fragment_classifier_default. */
class CatalogScreensFragmentClassifierDefaultBinding private constructor(root: View) : DefaultListBinding(root) {

    companion object : Factory<CatalogScreensFragmentClassifierDefaultBinding>(R.layout.catalog_screens_fragment_classifier_default, ::CatalogScreensFragmentClassifierDefaultBinding)
}
