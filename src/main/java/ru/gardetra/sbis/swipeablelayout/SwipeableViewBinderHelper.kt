package ru.gardetra.sbis.swipeablelayout

/**
 * Помнит, у каких элементов списка открыто меню, по ключу элемента [T], и восстанавливает это при
 * переиспользовании [SwipeableLayout] другим элементом.
 */
class SwipeableViewBinderHelper<T> {

    private val opened = mutableSetOf<T>()
    private val layouts = mutableMapOf<T, SwipeableLayout>()

    /** Привязать [layout] к элементу [key]. */
    fun bind(layout: SwipeableLayout, key: T) {
        layouts.entries.removeAll { it.value === layout }
        layouts[key] = layout
        layout.onStateChanged = { isOpened -> if (isOpened) opened += key else opened -= key }
        if (key in opened) layout.open() else layout.close()
    }

    /** Закрыть меню элемента [key]. */
    fun close(key: T) {
        layouts[key]?.close()
        opened -= key
    }

    /** Закрыть все меню. */
    fun closeAll() {
        layouts.values.forEach(SwipeableLayout::close)
        opened.clear()
    }

    /** Забыть элемент [key]. */
    fun removeEntry(key: T) {
        layouts.remove(key)
        opened -= key
    }

    /** Забыть все элементы. */
    fun clearEntries() {
        layouts.clear()
        opened.clear()
    }
}
