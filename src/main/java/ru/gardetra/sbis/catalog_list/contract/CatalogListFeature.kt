/*
 * Supplies the catalog list screen: each call builds a new CatalogListFragment from the given list
 * parameters.
 */
package ru.gardetra.sbis.catalog_list.contract

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog_list.presentation.view.CatalogListFragment
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogListFragmentProvider

/**
 * Реализация [CatalogListFragmentProvider] модуля списка каталога.
 */
internal class CatalogListFeature : CatalogListFragmentProvider {

    /**
     * A new fragment is created on every call, and the parameters go through newInstance.
     */
    override fun getCatalogListFragment(params: CatalogListParams): Fragment = CatalogListFragment.newInstance(params)
}
