package ru.gardetra.sbis.news.ui

/**
 * Экран, показывающий вложенное содержимое (например, карточку новости на планшете).
 */
interface SubContentProvider {

    /** Убрать вложенное содержимое. */
    fun removeSubContent()
}
