package ru.gardetra.sbis.catalog.presentation.module.sale

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature

/**
 * API модуля каталога для продажи.
 */
interface CatalogSaleModuleContract {

    /**
     * Экран каталога для продажи с данными [dataParams] и видом [catalogListViewConfig];
     * [forceShowBackBtn] - показывать кнопку «назад», null - по глубине папки.
     */
    fun createFragment(
        dataParams: CatalogFeature.CatalogListDataParams,
        forceShowBackBtn: Boolean?,
        catalogListViewConfig: CatalogFeature.CatalogListViewConfig
    ): Fragment
}
