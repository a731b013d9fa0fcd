/*
 * Wraps the classifier host layout and exposes only its root. It is created through the companion
 * Factory, since the constructor is private.
 */
package ru.gardetra.sbis.catalog_screens.databinding

import android.view.View
import ru.gardetra.sbis.catalog_screens.R

/** Привязка разметки R.layout.catalog_screens_fragment_classifier_host. */
class CatalogScreensFragmentClassifierHostBinding private constructor(root: View) : LayoutBinding(root) {

    companion object : Factory<CatalogScreensFragmentClassifierHostBinding>(R.layout.catalog_screens_fragment_classifier_host, ::CatalogScreensFragmentClassifierHostBinding)
}
