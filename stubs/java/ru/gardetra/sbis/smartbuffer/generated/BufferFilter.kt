// Stand-in for the native core's binding (smart buffer module): the filter of a buffer list request.
package ru.gardetra.sbis.smartbuffer.generated

/**
 * Фильтр списка буфера; null не ограничивает выборку.
 *
 * @property recentlyAdded только недавно добавленные
 * @property folder true - только папки, false - только файлы
 */
class BufferFilter {
    var recentlyAdded: Boolean? = null
    var folder: Boolean? = null
}
