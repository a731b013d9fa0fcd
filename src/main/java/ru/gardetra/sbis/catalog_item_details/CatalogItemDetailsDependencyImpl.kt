/*
 * Bundles the plugin's feature providers into one CatalogItemDetailsDependency by interface
 * delegation, forwarding each call to the object its provider returned.
 */
package ru.gardetra.sbis.catalog_item_details

import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_item_details.contract.CatalogItemDetailsDependency
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.AdditionalNomenclaturesFragmentProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartContentCreatorProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.ModifierListFragmentProvider

/**
 * Delegate expressions are evaluated once at construction, so the four provider fields must
 * already be set when an instance is created.
 */
internal class CatalogItemDetailsDependencyImpl : CatalogItemDetailsDependency,
    AdditionalNomenclaturesFragmentProvider by CatalogItemDetailsPlugin.additionalNomenclaturesFragmentProvider.get(),
    CartContentCreatorProvider by CatalogItemDetailsPlugin.cartContentCreatorProvider.get(),
    ModifierListFragmentProvider by CatalogItemDetailsPlugin.modifierListFragmentProvider.get(),
    CatalogFeature by CatalogItemDetailsPlugin.catalogFeature.get()
