package ru.gardetra.sbis.common.data

/**
 * Отложенный доступ к зависимости: она получается при каждом [get], а не при создании.
 */
fun interface DependencyProvider<T> {

    fun get(): T

    companion object {
        fun <T> create(factory: () -> T): DependencyProvider<T> = DependencyProvider { factory() }
    }
}
