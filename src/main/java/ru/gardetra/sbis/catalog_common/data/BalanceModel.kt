package ru.gardetra.sbis.catalog_common.data

/**
 * Остаток номенклатуры.
 *
 * @property balance количество на остатке; null — остаток неизвестен
 */
data class BalanceModel(
    val balance: Double?
)
