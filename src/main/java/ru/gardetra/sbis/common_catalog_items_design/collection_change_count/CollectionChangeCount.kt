package ru.gardetra.sbis.common_catalog_items_design.collection_change_count

/**
 * Счётчик позиции каталога: количество [count] и цена [price] (пустые - не показываются), кнопка
 * «+» ([addButtonVisible], выделенная - [addButtonActivated]) и кнопка «−» ([removeButtonVisible]).
 */
class CollectionChangeCount(
    val count: String,
    val price: String,
    val addButtonVisible: Boolean,
    val addButtonActivated: Boolean = false,
    val removeButtonVisible: Boolean = false,
    val onAddButtonClick: () -> Unit = {},
    val onRemoveButtonClick: () -> Unit = {}
)
