package ru.gardetra.sbis.crud4

import androidx.annotation.AnyThread

/**
 * Интерфейс для сброса и принудительного обновления.
 *
 * @param FILTER   фильтр.
 */
interface ResetableRefreshable<FILTER> {

    /**
     * Reset dataSource using [filter]
     *
     * @param filter dataSource filter
     */
    @AnyThread
    fun reset(filter: FILTER? = null)

    /**
     * Reset dataSource using [filter] and force refresh it.
     *
     * @param filter dataSource filter
     */
    @AnyThread
    fun resetForce(filter: FILTER? = null)

    /**
     * Принудительно обновляет список данных.
     */
    @AnyThread
    fun refresh()
}
