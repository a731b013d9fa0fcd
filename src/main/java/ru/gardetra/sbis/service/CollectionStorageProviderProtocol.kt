package ru.gardetra.sbis.service

/** Создаёт хранилища иерархических коллекций ядра. */
interface CollectionStorageProviderProtocol {

    /** Хранилище с фильтром [filter] и первой страницей [paginationAnchor]; null - не создано. */
    fun get(filter: Any, paginationAnchor: Any): CollectionStorageProtocol<*, *, *, *>?
}
