package ru.gardetra.sbis.base_components.adapter.sectioned

/**
 * Секция списка [MultiSectionAdapter] со своим набором элементов. Отсоединённая от view секция
 * ([detachFromView]) элементов не показывает.
 */
abstract class Section<ITEM> {

    private var items: List<ITEM> = emptyList()
    private var attached = true

    /** Адаптер, которому секция сообщает об изменениях. */
    internal var onChanged: (() -> Unit)? = null

    /** Число показываемых элементов. */
    val itemCount: Int
        get() = if (attached) items.size else 0

    /** Элемент секции на позиции [position]. */
    fun getItem(position: Int): ITEM = items[position]

    /** Показывать элементы секции. */
    fun attachToView() {
        if (attached) return
        attached = true
        onChanged?.invoke()
    }

    /** Не показывать элементы секции. */
    fun detachFromView() {
        if (!attached) return
        attached = false
        onChanged?.invoke()
    }

    /** Задать элементы секции. */
    protected fun setItems(items: List<ITEM>) {
        this.items = ArrayList(items)
        onChanged?.invoke()
    }

    /** Видны элементы секции с [first] по [last] (позиции вне секции - за её краями). */
    open fun onVisibleRangeChanged(first: Int, last: Int) = Unit
}
