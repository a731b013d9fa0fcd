package ru.gardetra.sbis.disk.diskmain.v2.list_component.params

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Поисковый фильтр по файлам дисков.
 *
 * @property query поисковый запрос.
 */
@Parcelize
internal data class DiskSearchFilter(val query: String) : Parcelable {

    companion object {

        /** Фильтр по запросу [query]; пустой запрос — поиска нет (null). */
        fun build(query: String): DiskSearchFilter? = query.takeIf { it.isNotBlank() }?.let(::DiskSearchFilter)
    }
}
