package ru.obnera.models.model.company_characteristic

import ru.evlaria.clients.common.generated.CompanyCharacteristicIconStyle as CoreIconStyle

/**
 * Стиль иконки характеристики компании.
 */
enum class CompanyCharacteristicIconStyle {
    /** Обычный. */
    DEFAULT,

    /** Акцентный. */
    ACCENT
}

/** Стиль иконки из модели ядра. */
fun CoreIconStyle.map(): CompanyCharacteristicIconStyle = when (this) {
    CoreIconStyle.DEFAULT -> CompanyCharacteristicIconStyle.DEFAULT
    CoreIconStyle.ACCENT -> CompanyCharacteristicIconStyle.ACCENT
}

/** Стиль иконки для модели ядра. */
fun CompanyCharacteristicIconStyle.map(): CoreIconStyle = when (this) {
    CompanyCharacteristicIconStyle.DEFAULT -> CoreIconStyle.DEFAULT
    CompanyCharacteristicIconStyle.ACCENT -> CoreIconStyle.ACCENT
}
