package ru.gardetra.sbis.catalog.presentation.module.base.list.viewmodel

/**
 * Состояние вида списка каталога, общее для всех его строк.
 *
 * @property showImages показывать изображения номенклатуры и папок
 */
data class CatalogViewState(
    val showImages: Boolean
)
