package ru.obnera.models.model.company_config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.obnera.models.model.catalog.map

/** Конфигурация экрана компании. */
@Parcelize
data class CompanyConfig(
    val qrButtonEnabled: Boolean,
    val orderButtonsEnabled: Boolean,
    val navigationType: CompanyNavigationType,
    val navigationModules: List<CompanyNavigationModuleType>,
    val widgets: List<CompanyWidget>,
    val mainPriceType: MenuListPriceType,
    val catalogPriceType: MenuListPriceType,
    val deliveryPriceType: MenuListPriceType
) : Parcelable

/**
 * Маппер для преобразования из [ru.evlaria.clients.common.generated.CompanyConfig]
 * в модель [CompanyConfig].
 */
fun ru.evlaria.clients.common.generated.CompanyConfig.map(): CompanyConfig = CompanyConfig(
    qrButtonEnabled = qrButtonEnabled,
    orderButtonsEnabled = orderButtonsEnabled,
    navigationType = navigationType.map(),
    navigationModules = navigationModules.map { it.map() },
    widgets = widgets.map { it.map() },
    mainPriceType = mainPriceType.map(),
    catalogPriceType = catalogPriceType.map(),
    deliveryPriceType = deliveryPriceType.map()
)
