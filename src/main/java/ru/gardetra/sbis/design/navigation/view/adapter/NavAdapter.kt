package ru.gardetra.sbis.design.navigation.view.adapter

import ru.gardetra.sbis.design.navigation.view.model.NavigationCounters
import ru.gardetra.sbis.design.navigation.view.model.NavigationItem

/**
 * Адаптер пунктов навигации: один набор пунктов, их видимость, выбор и счётчики для всех
 * подключённых меню (нижнего [TabNavView][ru.gardetra.sbis.design.navigation.view.view.tabmenu.TabNavView]
 * и бокового [NavView][ru.gardetra.sbis.design.navigation.view.view.NavView]).
 *
 * @param menus меню, которые показывают пункты адаптера.
 */
class NavAdapter<T : NavigationItem>(menus: List<NavMenu>) {

    /** Меню, которое перерисовывается при изменении адаптера. */
    interface NavMenu {
        /** Подключить меню к адаптеру и показать его пункты. */
        fun attach(adapter: NavAdapter<*>)

        /** Пункты, видимость, выбор или счётчики изменились. */
        fun onNavItemsChanged()
    }

    private val menus = menus.toList()
    private val items = mutableListOf<T>()
    private val hidden = mutableSetOf<T>()
    private val counters = mutableMapOf<T, NavigationCounters>()

    /** Выбранный пункт. */
    var selectedItem: T? = null
        private set

    /** Обработчик нажатия на пункт меню. */
    var onItemClickListener: ((T) -> Unit)? = null

    /** Видимые пункты в порядке добавления. */
    val visibleItems: List<T>
        get() = items.filterNot { it in hidden }

    init {
        this.menus.forEach { it.attach(this) }
    }

    /** Добавить пункт [item] в конец, если его ещё нет, с начальными счётчиками [counters]. */
    fun add(item: T, counters: NavigationCounters?) {
        if (item !in items) items.add(item)
        counters?.let { this.counters[item] = it }
        notifyChanged()
    }

    /** Убрать пункт [item]. */
    fun remove(item: T) {
        items.remove(item)
        hidden.remove(item)
        counters.remove(item)
        notifyChanged()
    }

    /** Показать пункт [item]. */
    fun show(item: T) {
        if (hidden.remove(item)) notifyChanged()
    }

    /** Скрыть пункт [item]. */
    fun hide(item: T) {
        if (hidden.add(item)) notifyChanged()
    }

    /** Отметить пункт [item] выбранным; обработчик нажатия не вызывается. */
    fun setSelected(item: T?) {
        selectedItem = item
        notifyChanged()
    }

    /** Заменить счётчики пунктов: у пунктов, которых нет в [counters], счётчиков не остаётся. */
    fun updateCounters(counters: Map<out T, NavigationCounters>) {
        this.counters.clear()
        this.counters.putAll(counters)
        notifyChanged()
    }

    /** Счётчики пункта [item]. */
    fun getCounters(item: NavigationItem): NavigationCounters? = counters[item]

    /** Нажатие на пункт [item] в одном из меню. */
    fun onItemClicked(item: NavigationItem) {
        items.firstOrNull { it == item }?.let { onItemClickListener?.invoke(it) }
    }

    private fun notifyChanged() = menus.forEach { it.onNavItemsChanged() }
}
