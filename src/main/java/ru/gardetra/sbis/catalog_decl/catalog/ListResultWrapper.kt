package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Страница списка.
 *
 * @param result элементы страницы; список можно изменять на месте
 * @property haveMore есть ли следующая страница
 * @property metadata метаданные списка
 */
class ListResultWrapper<T>(
    result: List<T>,
    val haveMore: Boolean,
    val metadata: Any? = null
) {
    /** Элементы страницы. */
    val result: MutableList<T> = result.toMutableList()
}
