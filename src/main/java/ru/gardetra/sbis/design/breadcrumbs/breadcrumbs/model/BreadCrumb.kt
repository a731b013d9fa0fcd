package ru.gardetra.sbis.design.breadcrumbs.breadcrumbs.model

/**
 * Элемент хлебных крошек.
 *
 * @property id идентификатор папки
 * @property title название папки
 */
data class BreadCrumb(
    val id: String,
    val title: String
)
