package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

/**
 * Нажатие на позицию меню каталога.
 *
 * @property catalogType тип каталога (ordinal)
 * @property orderFlowType тип флоу заказа (ordinal)
 * @property createOrderAvailable доступно ли оформление заказа
 * @property elementId идентификатор позиции
 */
data class CatalogClickParams(
    val catalogType: Int,
    val orderFlowType: Int?,
    val createOrderAvailable: Boolean,
    val elementId: String?
)
