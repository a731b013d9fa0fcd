/*
 * Hands the item details screen to other modules: getCatalogItemDetailsFragment passes the given
 * CatalogDetailsBy to CatalogItemDetailsFragment.newInstance, which stores it in the new
 * fragment's arguments.
 */
package ru.gardetra.sbis.catalog_item_details.contract

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog_item_details.presentation.view.CatalogItemDetailsFragment
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider

/**
 * Реализация [CatalogItemDetailsFragmentProvider] модуля детальной страницы товара.
 */
internal class CatalogItemDetailsFeature : CatalogItemDetailsFragmentProvider {

    override fun getCatalogItemDetailsFragment(details: CatalogDetailsBy): Fragment = CatalogItemDetailsFragment.newInstance(details)
}
