package ru.obnera.models.model.company_characteristic

/**
 * Маппер для преобразования характеристики компании
 * по обмену из [ru.evlaria.clients.common.generated.CompanyCharacteristic]
 * в модель [CompanyCharacteristic].
 */
fun ru.evlaria.clients.common.generated.CompanyCharacteristic.map(parentId: String): CompanyCharacteristic = CompanyCharacteristic(
    id,
    title,
    icon ?: "",
    iconStyle.map(),
    image ?: "",
    type.map(),
    selected,
    parentId
)

/**
 * Маппер для преобразования характеристики компании из модели [CompanyCharacteristic]
 * по обмену в [ru.evlaria.clients.common.generated.CompanyCharacteristic].
 */
fun CompanyCharacteristic.map(): ru.evlaria.clients.common.generated.CompanyCharacteristic
    = ru.evlaria.clients.common.generated.CompanyCharacteristic(
    id = id,
    title = title,
    icon = icon.takeIf(String::isNotBlank),
    iconStyle = iconStyle.map(),
    image = image.takeIf(String::isNotBlank),
    type = type.map(),
    selected = selected,
    readonly = true
)
