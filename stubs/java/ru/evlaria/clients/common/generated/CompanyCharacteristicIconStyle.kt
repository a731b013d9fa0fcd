// Stand-in for the native core's icon style enum of a company characteristic (binding
// ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Стиль иконки характеристики. */
enum class CompanyCharacteristicIconStyle {
    DEFAULT,
    ACCENT
}
