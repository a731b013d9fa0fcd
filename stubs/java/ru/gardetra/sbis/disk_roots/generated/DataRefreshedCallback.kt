// Stand-in for the native core's binding (disk roots module): the callback of the roots-refreshed
// event.
package ru.gardetra.sbis.disk_roots.generated

/** Обработчик события обновления списка корней. */
abstract class DataRefreshedCallback {

    abstract fun onEvent()
}
