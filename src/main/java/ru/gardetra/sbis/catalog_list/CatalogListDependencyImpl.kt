package ru.gardetra.sbis.catalog_list

import ru.gardetra.sbis.catalog_list.contract.CatalogListDependency
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider
import ru.gardetra.sbis.price_filter_decl.PriceFilterContentCreatorProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Реализация [CatalogListDependency] из фич, полученных плагином.
 */
internal class CatalogListDependencyImpl(
    override val catalogItemDetailsFragmentProvider: CatalogItemDetailsFragmentProvider,
    override val priceFilterContentCreatorProvider: PriceFilterContentCreatorProvider?,
    override val globalInformerInterface: GlobalInformerInterface
) : CatalogListDependency
