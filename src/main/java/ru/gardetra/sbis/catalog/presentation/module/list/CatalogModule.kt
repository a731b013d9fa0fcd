package ru.gardetra.sbis.catalog.presentation.module.list

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog.presentation.module.list.view.fragment.CatalogFragment
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature

/**
 * Модуль списка каталога: создаёт экран [CatalogFragment]. Список один для обоих видов и не
 * закрывается свайпом, поэтому [createFragment] не читает вид и swipeBackEnable.
 */
internal class CatalogModule : CatalogModuleContract {

    override fun createFragment(
        dataParams: CatalogFeature.CatalogListDataParams,
        forceShowBackBtn: Boolean?,
        searchText: String?,
        swipeBackEnable: Boolean,
        catalogListViewConfig: CatalogFeature.CatalogListViewConfig
    ): Fragment = CatalogFragment.newInstance(dataParams, forceShowBackBtn, searchText)
}
