package ru.gardetra.sbis.catalog_list.contract

import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider
import ru.gardetra.sbis.price_filter_decl.PriceFilterContentCreatorProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Внешние фичи, которыми пользуются экраны списка каталога.
 */
interface CatalogListDependency {

    /** Экран детальной страницы позиции. */
    val catalogItemDetailsFragmentProvider: CatalogItemDetailsFragmentProvider

    /** Панель фильтрации по цене; null, если ни один плагин её не поставляет. */
    val priceFilterContentCreatorProvider: PriceFilterContentCreatorProvider?

    /** Глобальные информеры приложения. */
    val globalInformerInterface: GlobalInformerInterface
}
