package ru.obnera.models.model.company_characteristic

import ru.evlaria.clients.common.generated.CompanyCharacteristicType as CoreCharacteristicType

/**
 * Вид характеристики компании.
 */
enum class CompanyCharacteristicType {
    /** Удобство. */
    FEATURE,

    /** Услуга. */
    SERVICE
}

/** Вид характеристики из модели ядра. */
fun CoreCharacteristicType.map(): CompanyCharacteristicType = when (this) {
    CoreCharacteristicType.FEATURE -> CompanyCharacteristicType.FEATURE
    CoreCharacteristicType.SERVICE -> CompanyCharacteristicType.SERVICE
}

/** Вид характеристики для модели ядра. */
fun CompanyCharacteristicType.map(): CoreCharacteristicType = when (this) {
    CompanyCharacteristicType.FEATURE -> CoreCharacteristicType.FEATURE
    CompanyCharacteristicType.SERVICE -> CoreCharacteristicType.SERVICE
}
