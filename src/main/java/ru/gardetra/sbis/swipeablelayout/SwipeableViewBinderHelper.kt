package ru.gardetra.sbis.swipeablelayout

import android.os.Bundle

/**
 * Помнит, у каких элементов списка открыто меню, по ключу элемента [T], и восстанавливает это при
 * переиспользовании [SwipeableLayout] другим элементом.
 */
class SwipeableViewBinderHelper<T> {

    private companion object {
        const val OPENED_KEY = "SWIPEABLE_OPENED_KEYS"
    }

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

    /** Сохранить, у каких элементов открыто меню (ключи должны сохраняться в [Bundle]). */
    fun saveStates(outState: Bundle) {
        outState.putSerializable(OPENED_KEY, ArrayList(opened.map { it as java.io.Serializable }))
    }

    /** Восстановить, у каких элементов открыто меню. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun restoreStates(savedInstanceState: Bundle) {
        (savedInstanceState.getSerializable(OPENED_KEY) as? ArrayList<T>)?.let { opened.addAll(it) }
    }

    /** Забыть все элементы. */
    fun clearEntries() {
        layouts.clear()
        opened.clear()
    }
}
