package ru.gardetra.sbis.common_catalog_items_design.catalog

/**
 * Данные плитки папки каталога.
 *
 * @property title название папки.
 * @property image ссылка на изображение папки, пустая - без изображения.
 * @property countSize размер текста названия, в пикселях.
 */
data class CatalogFolder(
    val title: String,
    val image: String,
    val countSize: Float
)
