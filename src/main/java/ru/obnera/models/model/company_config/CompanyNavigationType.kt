package ru.obnera.models.model.company_config

/**
 * Вид навигации главного экрана.
 */
enum class CompanyNavigationType {
    /** Нижнее меню. */
    BOTTOM,

    /** Боковое меню (аккордеон). */
    ACCORDION
}

/** Вид навигации из записи ядра. */
fun ru.evlaria.clients.common.generated.CompanyNavigationType.map(): CompanyNavigationType =
    CompanyNavigationType.valueOf(name)
