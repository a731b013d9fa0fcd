package ru.gardetra.sbis.catalog_item_details.contract

import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.AdditionalNomenclaturesFragmentProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartContentCreatorProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.ModifierListFragmentProvider

/**
 * Внешние зависимости модуля детальной страницы товара.
 */
interface CatalogItemDetailsDependency :
    AdditionalNomenclaturesFragmentProvider,
    CartContentCreatorProvider,
    ModifierListFragmentProvider,
    CatalogFeature
