package ru.obnera.models.model.company_config

import ru.obnera.models.model.catalog.map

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
