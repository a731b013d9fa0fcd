package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

/**
 * Нажатие на изменение количества позиции меню.
 *
 * @property id идентификатор позиции
 * @property quantity текущее количество
 * @property newQuantity новое количество
 * @property name название позиции
 * @property isKit комплект ли позиция
 * @property catalogType тип каталога (ordinal)
 * @property orderFlowType тип флоу заказа (ordinal)
 */
data class MenuListClickModel(
    val id: String,
    val quantity: Int,
    val newQuantity: Int,
    val name: String,
    val isKit: Boolean,
    val catalogType: Int?,
    val orderFlowType: Int?
)
