package ru.gardetra.sbis.common_catalog_items_design.collection_change_count

/**
 * Модель виджета изменения количества [CollectionChangeCountView].
 *
 * @property count количество; пустое - не показывается
 * @property price цена; пустая - не показывается
 * @property addButtonVisible показывать кнопку добавления
 * @property removeButtonVisible показывать кнопку уменьшения
 * @property addButtonActivated кнопка добавления активирована (позиция выбрана)
 * @property onAddButtonClick нажатие кнопки добавления
 * @property onRemoveButtonClick нажатие кнопки уменьшения
 */
data class CollectionChangeCount(
    val count: String = "",
    val price: String = "",
    val addButtonVisible: Boolean = false,
    val removeButtonVisible: Boolean = false,
    val addButtonActivated: Boolean = false,
    val onAddButtonClick: () -> Unit = {},
    val onRemoveButtonClick: () -> Unit = {}
)
