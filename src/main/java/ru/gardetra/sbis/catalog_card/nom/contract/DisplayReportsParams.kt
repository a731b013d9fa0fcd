package ru.gardetra.sbis.catalog_card.nom.contract

/**
 * Показ отчётов на карточке номенклатуры.
 *
 * @property needDisplayReports показывать отчёты
 * @property hasBalanceRights есть права на просмотр остатков в отчётах
 */
data class DisplayReportsParams(
    val needDisplayReports: Boolean,
    val hasBalanceRights: Boolean
)
