package ru.gardetra.sbis.catalog.presentation.module.sale

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog.presentation.module.sale.view.fragment.CatalogReservationFragment
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature

/**
 * Модуль каталога для продажи: создаёт экран [CatalogReservationFragment]. Экран сам показывает
 * заголовок папки с возвратом назад, поэтому forceShowBackBtn ему не передаётся.
 */
internal class CatalogSaleModule : CatalogSaleModuleContract {

    override fun createFragment(
        dataParams: CatalogFeature.CatalogListDataParams,
        forceShowBackBtn: Boolean?,
        catalogListViewConfig: CatalogFeature.CatalogListViewConfig
    ): Fragment = CatalogReservationFragment.newInstance(dataParams, catalogListViewConfig)
}
