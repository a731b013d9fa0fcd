package ru.gardetra.sbis.catalog_item_details.contract

import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider

/**
 * Реализация [CatalogItemDetailsFragmentProvider] модуля детальной страницы товара.
 */
internal class CatalogItemDetailsFeature : CatalogItemDetailsFragmentProvider
