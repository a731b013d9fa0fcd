package ru.gardetra.sbis.design.skeleton_view

/** Заглушка-скелет на время загрузки содержимого. */
interface Skeleton {

    /** Показывает скелет вместо содержимого. */
    fun showSkeleton()

    /** Скрывает скелет и возвращает содержимое. */
    fun hideSkeleton()
}
