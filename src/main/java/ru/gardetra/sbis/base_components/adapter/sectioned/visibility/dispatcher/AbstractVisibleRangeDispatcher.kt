package ru.gardetra.sbis.base_components.adapter.sectioned.visibility.dispatcher

/**
 * Сообщает наблюдателям диапазон видимых элементов списка.
 */
abstract class AbstractVisibleRangeDispatcher {

    /** Наблюдатель диапазона видимых элементов. */
    fun interface Observer {
        /** Видны элементы с [first] по [last] включительно. */
        fun onVisibleRangeChanged(first: Int, last: Int)
    }

    private val observers = mutableListOf<Observer>()

    fun addObserver(observer: Observer) {
        observers += observer
    }

    /** Разослать наблюдателям диапазон [first]..[last]. */
    protected fun dispatch(first: Int, last: Int) = observers.forEach { it.onVisibleRangeChanged(first, last) }
}
