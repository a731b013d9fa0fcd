package ru.gardetra.sbis.crud4.hierarchy_storage

import android.os.Bundle

/**
 * Создаёт для [HierarchyListFragment] фрагмент списка и хранилище его коллекции.
 * Реализация передаётся в аргументах фрагмента, поэтому должна быть Parcelable.
 */
interface ListComponentProvider<PATH_MODEL, COLLECTION, IDENTIFIER, FILTER> {

    /** Фрагмент списка папки [currentPath] (null - корень) с аргументами [nestedArgs]. */
    fun create(nestedArgs: Bundle?, currentPath: PATH_MODEL?): ListComponentFragment<COLLECTION, FILTER, PATH_MODEL, IDENTIFIER>

    /** Новое хранилище коллекции. */
    fun createStorage(): CollectionStorage<COLLECTION, PATH_MODEL, IDENTIFIER, FILTER>
}
